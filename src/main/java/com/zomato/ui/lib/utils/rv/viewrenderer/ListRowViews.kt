package com.zomato.ui.lib.utils.rv.viewrenderer

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** The pieces that the list rows of text-list renderers share. */
internal object ListRowViews {

    /** A one-pixel grey line across a row, e.g. under it. */
    fun separator(context: Context): View = View(context).apply {
        layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1)
        setBackgroundColor(ContextCompat.getColor(context, R.color.sushi_grey_200))
    }

    /** Pads [view]'s top by [topSpacing] and its bottom by [bottomSpacing] (px; null: none), keeping its sides. */
    fun applyVerticalSpacing(view: View, topSpacing: Float?, bottomSpacing: Float?) {
        view.setPadding(view.paddingLeft, topSpacing?.toInt() ?: 0, view.paddingRight, bottomSpacing?.toInt() ?: 0)
    }

    /** Shows [tag]'s text in [textView] on the tag's colour or gradient; without a tag text the view is gone. */
    fun bindTag(textView: TextView, tag: TagData?) {
        AtomicViewUtils.setTextData(textView, tag?.tagText)
        val context = textView.context
        val gradient = tag?.gradientColorData
        val color = AtomicViewUtils.getColorFromData(context, tag?.tagColorData)
        if (gradient != null) {
            AtomicViewUtils.setGradientBackground(textView, gradient)
        } else {
            textView.background = color?.let { ColorDrawable(it) }
        }
    }
}
