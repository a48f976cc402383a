/*
 * Draws a separator row in a RecyclerView. createViewHolder builds a full-width FrameLayout that
 * holds a line view, and the holder keeps a reference to that line. bindView then sets, for each
 * item, the row's top and bottom padding, the line's height and side margins, and its colour.
 * Every value is reset on each bind, so a recycled row never keeps the previous item's look. The
 * colour falls back to a grey resource when the item's colour data gives null.
 */
package com.zomato.ui.lib.organisms.separator.resseparator

import android.view.ViewGroup
import android.widget.FrameLayout
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalViewRenderer

/** Renders [ResSeperatorData] rows: the line, inset by its margins, with the padding above and below that it keeps. */
class ResSeperatorVR : UniversalViewRenderer<ResSeperatorData>(ResSeperatorData::class.java) {

    private class Holder(root: FrameLayout, val line: View) : RecyclerView.ViewHolder(root)

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val root = FrameLayout(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        val line = View(parent.context)
        /**
         * The height 1 is in raw pixels, not dp, and bindView replaces it on every bind.
         */
        root.addView(line, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1))
        return Holder(root, line)
    }

    override fun bindView(item: ResSeperatorData, holder: RecyclerView.ViewHolder) {
        val row = holder as Holder
        val context = row.itemView.context
        val padding = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        // Top and bottom each get either sushi_spacing_base or 0, so with both flags off the row
        // is only as tall as the line.
        row.itemView.setPadding(
            0, if (item.isTopPaddingEnabled()) padding else 0,
            0, if (item.isBottomPaddingEnabled()) padding else 0
        )
        val params = row.line.layoutParams as FrameLayout.LayoutParams
        // Height is in pixels: 2 when thick, otherwise 1.
        params.height = if (item.isThick) 2 else 1
        // Full width drops both margins. Otherwise the item's start and end margins are applied as
        // given, in pixels.
        params.marginStart = if (item.isFullWidth) 0 else item.startMargin
        params.marginEnd = if (item.isFullWidth) 0 else item.endMargin
        // Assigning the params back requests a new layout; changing the params object alone would
        // not.
        row.line.layoutParams = params
        row.line.setBackgroundColor(
            AtomicViewUtils.getColorFromData(context, item.color)
                ?: ContextCompat.getColor(context, R.color.sushi_grey_200)
        )
    }
}
