package com.zomato.reviewsFeed.feed.snippets.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.uitracking.TrackingData

/** A feed post's collage of images; a tap on the collage tells [listener] with the post's id. */
class ImageCollageSnippetVH(itemView: View, val listener: Listener?) : RecyclerView.ViewHolder(itemView) {
    interface Listener {
        fun onCollageImageLayoutClicked(postId: String, trackingDataList: List<TrackingData>?)
    }

    /** The post the collage belongs to. */
    class CollageData(val postId: String? = null, val feedPostTrackingDataList: List<TrackingData>? = null)

    var collageData: CollageData? = null
}
