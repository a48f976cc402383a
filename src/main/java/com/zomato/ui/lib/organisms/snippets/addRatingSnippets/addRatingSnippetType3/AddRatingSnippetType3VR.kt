/*
 * Renders a dish-rating row. The holder is a bare vertical LinearLayout. Each bindView clears it
 * and, for every dish, adds a title plus a rating bar when the dish has a starRating. Each bar's
 * listener captures that dish's StarRatingData, so a tap writes the rating straight into the data.
 * No changed flag is set. Views are rebuilt on every bind, so a recycled row never shows an older
 * item's dishes.
 */
package com.zomato.ui.lib.organisms.snippets.addRatingSnippets.addRatingSnippetType3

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
 * Draws an [AddRatingSnippetType3Data] row: each dish's title over a [FeedbackRatingBar] (a dish
 * without a star rating shows its title only); a tap on a star keeps the rating in that dish's item.
 */
class AddRatingSnippetType3VR : UniversalViewRenderer<AddRatingSnippetType3Data>(AddRatingSnippetType3Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LinearLayout(parent.context).apply { orientation = LinearLayout.VERTICAL }
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // An anonymous holder is enough because bindView reaches the views only through itemView.
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun bindView(item: AddRatingSnippetType3Data, holder: RecyclerView.ViewHolder) {
        val container = holder.itemView as LinearLayout
        // Without this, a recycled row would show the new dishes appended after the old ones. A
        // null or empty items list leaves the row empty.
        container.removeAllViews()
        item.items?.forEach { dish ->
            container.addView(ZTextView(container.context).also { AtomicViewUtils.setTextData(it, ZTextData.create(22, dish.title)) })
            // This skips only this dish's bar: its title is already added, and the loop goes on to
            // the next dish.
            val starRating = dish.starRating ?: return@forEach
            container.addView(FeedbackRatingBar(container.context).apply {
                setData(FeedbackRatingBarData(starRating.preSelectedRating ?: 0, R.dimen.sushi_spacing_base))
                setOnRatingChangeListener(object : FeedbackRatingBar.OnRatingChangeListener {
                    override fun onRatingChanged(feedbackRatingBar: FeedbackRatingBar?, rating: Int) {
                        // The rating is written into the captured StarRatingData, the same object
                        // the item's list holds. The next bind reads it back as the bar's starting
                        // rating.
                        starRating.preSelectedRating = rating
                    }
                })
            })
        }
    }
}
