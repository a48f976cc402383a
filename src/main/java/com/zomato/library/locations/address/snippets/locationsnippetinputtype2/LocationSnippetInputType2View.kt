package com.zomato.library.locations.address.snippets.locationsnippetinputtype2

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** A location input row (type 2) showing [item]; its right button's action goes to [interaction]. */
class LocationSnippetInputType2View @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    var item: LocationSnippetInputType2Data? = null
    var interaction: Interaction? = null

    interface Interaction {
        fun onLocationSnippetInputType2Action(action: ActionItemData?)
    }

    fun handleClickAction(action: ActionItemData?) {
        interaction?.onLocationSnippetInputType2Action(action)
    }
}

/** A location input row's data: its right button. */
class LocationSnippetInputType2Data(
    @SerializedName("right_button")
    val rightButtonData: ButtonData? = null
) : Serializable
