package com.zomato.android.zcommons.zStories

import androidx.fragment.app.Fragment
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** A story page that takes taps: a tap tells [interaction] with the page's [storyData]. */
class ZStoryFragmentType5 : Fragment() {
    interface Interaction {
        fun onStoryClicked(data: ZStoryType5Data?)
    }

    var interaction: Interaction? = null
    var storyData: ZStoryType5Data? = null

    /** The page was tapped: [interaction] hears it with the page's story. */
    fun onViewClicked() {
        interaction?.onStoryClicked(storyData)
    }

    /** The page's close button closes the stories (through their parent page when there is one). */
    fun handleCloseClick() {
        (parentFragment as? ZStoriesParentFragment)?.closeStories() ?: activity?.finish()
    }
}

/** A type 5 story page's data. */
class ZStoryType5Data(
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null
) : Serializable
