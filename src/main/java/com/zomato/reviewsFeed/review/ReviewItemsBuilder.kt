/*
 * Builds the renderers for review lists; the list holds one renderer, which draws each review as a
 * vertical column of three text views. createViewHolder fixes the order of the column's children,
 * and bindView reads them back by index, so the two must agree.
 */
package com.zomato.reviewsFeed.review

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalViewRenderer
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The renderers of a review list's items. */
object ReviewItemsBuilder {

    /** A review: who wrote it, its rating and its text. */
    class ReviewItemData(
        @SerializedName("user_name") val userName: TextData? = null,
        @SerializedName("rating") val rating: TextData? = null,
        @SerializedName("review_text") val reviewText: TextData? = null,
    ) : UniversalRvData, Serializable

    /** Shows a review as its author, rating and text, one under the other. */
    class ReviewItemRenderer(private val interactions: ReviewListInteractions) :
        UniversalViewRenderer<ReviewItemData>(ReviewItemData::class.java) {
        override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            val column = LinearLayout(parent.context).apply { orientation = LinearLayout.VERTICAL }
            // Indices 0, 1 and 2 hold the author, the rating and the text; the casts in bindView
            // depend on this count and order.
            repeat(3) { column.addView(ZTextView(parent.context)) }
            return object : RecyclerView.ViewHolder(column) {}
        }

        override fun bindView(item: ReviewItemData, holder: RecyclerView.ViewHolder) {
            // Each bind sets all three children again, since a recycled holder keeps the views of
            // an earlier review.
            val column = holder.itemView as LinearLayout
            (column.getChildAt(0) as ZTextView).setData(item.userName)
            (column.getChildAt(1) as ZTextView).setData(item.rating)
            (column.getChildAt(2) as ZTextView).setData(item.reviewText)
        }
    }

    /**
     * The list is mutable, so callers can add more renderers to it.
     */
    @JvmStatic
    fun build(interactions: ReviewListInteractions): MutableList<UniversalViewRenderer<out UniversalRvData>> =
        mutableListOf(ReviewItemRenderer(interactions))
}
