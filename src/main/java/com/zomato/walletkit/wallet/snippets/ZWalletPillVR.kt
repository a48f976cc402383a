/*
 * Renders a ZWalletPillData item as a row of text pills that scrolls sideways. createViewHolder
 * wraps a horizontal LinearLayout in a HorizontalScrollView. bindView fills that row with one
 * TextView per pill. A tap on a pill hands that Pill to the optional Interaction.
 */
package com.zomato.walletkit.wallet.snippets

import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalViewRenderer

/** Draws the wallet's filter pills ([ZWalletPillData]) in a row; a tap on a pill goes to [interaction]. */
class ZWalletPillVR(private val interaction: Interaction?) : UniversalViewRenderer<ZWalletPillData>(ZWalletPillData::class.java) {

    interface Interaction {
        fun onPillClicked(pill: ZWalletPillData.Pill)
    }

    private class Holder(root: HorizontalScrollView, val row: LinearLayout) : RecyclerView.ViewHolder(root)

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val row = LinearLayout(parent.context).apply { orientation = LinearLayout.HORIZONTAL }
        val root = HorizontalScrollView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            addView(row)
        }
        return Holder(root, row)
    }

    override fun bindView(item: ZWalletPillData, holder: RecyclerView.ViewHolder) {
        val row = (holder as Holder).row
        // A recycled holder still holds the previous item's pills, so the row is emptied before
        // the new pills are added.
        row.removeAllViews()
        // This one base spacing pads all four sides of every pill.
        val padding = row.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        item.pills.orEmpty().forEach { pill ->
            row.addView(TextView(row.context).apply {
                text = pill.title
                // A null isSelected counts as not selected.
                isSelected = pill.isSelected == true
                setPadding(padding, padding, padding, padding)
                // With no interaction, a tap on the pill does nothing.
                setOnClickListener { interaction?.onPillClicked(pill) }
            })
        }
    }
}
