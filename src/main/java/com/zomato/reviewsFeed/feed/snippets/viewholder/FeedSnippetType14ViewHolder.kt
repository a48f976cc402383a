package com.zomato.reviewsFeed.feed.snippets.viewholder

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import java.io.Serializable

/**
 * Feed snippet 14: a left and a right icon of which one is selected ([FeedSnippetDataType14.selectedIcon]);
 * a tap on the right icon selects it and tells [listener].
 */
class FeedSnippetType14ViewHolder(itemView: View, val listener: Listener?) : RecyclerView.ViewHolder(itemView) {
    var currentData: FeedSnippetDataType14? = null
    var leftIconView: ImageView? = null
    var rightIconView: ImageView? = null

    interface Listener {
        fun rightIconClicked()
        fun leftIconClicked()
    }

    /** Marks the selected icon: it shows at full strength, the other dimmed. */
    fun updateIcons() {
        val data = currentData
        // IconData has no equals, so the icons are matched by their code.
        val selectedCode = data?.selectedIcon?.code
        leftIconView?.alpha = if (selectedCode != null && selectedCode == data?.leftIcon?.code) 1f else 0.4f
        rightIconView?.alpha = if (selectedCode != null && selectedCode == data?.rightIcon?.code) 1f else 0.4f
    }
}

/** The snippet's data (from the server): its two icons and the selected one. */
class FeedSnippetDataType14(
    @SerializedName("left_icon") val leftIcon: IconData? = null,
    @SerializedName("right_icon") val rightIcon: IconData? = null,
    @SerializedName("selected_icon") var selectedIcon: IconData? = null
) : Serializable
