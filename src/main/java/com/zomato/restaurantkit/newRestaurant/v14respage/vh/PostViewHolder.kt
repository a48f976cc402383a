package com.zomato.restaurantkit.newRestaurant.v14respage.vh

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A post on the restaurant page; a tap on its rating info goes to [interaction]. */
class PostViewHolder(itemView: View, val interaction: Interaction) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        fun onRatingInfoClicked(actionItemData: ActionItemData)
    }

    /** A screen of posts: it also hears of a selected post (its key) and of a post's action. */
    interface ActionListener : Interaction {
        fun onPostSelected(postKey: String)
        fun onActionItemClicked(actionItemData: ActionItemData)
    }

    /** Told of a tap on a post's key (its id), set by the list that shows the post. */
    lateinit var listener: PostKeyListener

    interface PostKeyListener {
        fun onPostKeyClicked(postKey: String)

        /** The post's photo was tapped. */
        fun onPhotoClicked()
    }
}
