/*
 * Renders an add-rating row: a vertical LinearLayout with a title above a star bar.
 * createViewHolder builds the views and attaches the rating listener once. bindView stores the
 * current item in the holder, so the listener always writes into the item shown now, not the one
 * the holder was first bound to. A star tap puts the rating into the item's starRating and sets
 * isRatingChanged, so the data, not the view, carries the user's choice across rebinds.
 */
package com.zomato.ui.lib.organisms.snippets.addRatingSnippets.addRatingSnippetType1

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.FeedbackRatingBar
import com.zomato.ui.atomiclib.snippets.FeedbackRatingBarData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalViewRenderer

/**
 * Draws an [AddRatingSnippetType1Data] row: its title over a [FeedbackRatingBar]; a tap on a star
 * keeps the rating in the item's star rating and marks it changed.
 */
class AddRatingSnippetType1VR : UniversalViewRenderer<AddRatingSnippetType1Data>(AddRatingSnippetType1Data::class.java) {

    private class Holder(view: LinearLayout, val title: ZTextView, val ratingBar: FeedbackRatingBar) : RecyclerView.ViewHolder(view) {
        /**
         * This is the item last bound. It stays null until the first bindView; a rating change
         * before then is ignored.
         */
        var item: AddRatingSnippetType1Data? = null
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LinearLayout(parent.context).apply { orientation = LinearLayout.VERTICAL }
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The title is added before the bar, so it sits above it.
        val holder = Holder(view, ZTextView(parent.context).also { view.addView(it) }, FeedbackRatingBar(parent.context).also { view.addView(it) })
        holder.ratingBar.setOnRatingChangeListener(object : FeedbackRatingBar.OnRatingChangeListener {
            override fun onRatingChanged(feedbackRatingBar: FeedbackRatingBar?, rating: Int) {
                val item = holder.item ?: return
                // If the item has no starRating, the rating is dropped but isRatingChanged is
                // still set to true.
                item.starRating?.preSelectedRating = rating
                item.isRatingChanged = true
            }
        })
        return holder
    }

    override fun bindView(item: AddRatingSnippetType1Data, holder: RecyclerView.ViewHolder) {
        holder as Holder
        // This must be set before the bar gets its data, so any later tap targets this item.
        holder.item = item
        AtomicViewUtils.setTextData(holder.title, ZTextData.create(23, item.title))
        // A missing star rating, or no rating picked yet, shows as 0 stars.
        holder.ratingBar.setData(FeedbackRatingBarData(item.starRating?.preSelectedRating ?: 0, R.dimen.sushi_spacing_base))
    }
}
