/*
 * Draws each ActionItemsBarData row of a RecyclerView list as a horizontal bar of tappable text
 * items. createViewHolder builds the row's views once: a vertical root holding the bar and a
 * separator. bindView then resets the row's padding, separator visibility and the bar's children
 * from the data on every bind, so a recycled row keeps nothing from an earlier item. Each item
 * gets an equal share of the width and its own layout config. A tap wraps the item's title and
 * click action in an ActionBarItemData for the listener.
 */
package com.library.zomato.ordering.views.actionBar

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.android.zcommons.tabbed.data.ActionBarItemData
import com.zomato.android.zcommons.tabbed.data.ActionItemsBarData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalViewRenderer

/**
 * Renders [ActionItemsBarData] rows: its items side by side, each spaced by its layout config; a tap
 * on an item goes to [listener] as an [ActionBarItemData].
 */
class ActionItemsBarVR(private val listener: ActionBarViewHolder.ActionBarClickListener?) :
    UniversalViewRenderer<ActionItemsBarData>(ActionItemsBarData::class.java) {

    /**
     * bindView casts to this holder, so only holders made by createViewHolder can be bound here.
     */
    private class Holder(root: LinearLayout, val bar: LinearLayout, val separator: View) : RecyclerView.ViewHolder(root)

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val context = parent.context
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        val bar = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        val separator = View(context).apply {
            setBackgroundColor(ContextCompat.getColor(context, R.color.sushi_grey_200))
        }
        root.addView(bar, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        /**
         * The separator is 1 pixel tall, not 1dp, so its thickness does not scale with screen
         * density.
         */
        root.addView(separator, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1))
        return Holder(root, bar, separator)
    }

    override fun bindView(item: ActionItemsBarData, holder: RecyclerView.ViewHolder) {
        val row = holder as Holder
        val context = row.itemView.context
        applyLayoutConfig(row.bar, item.layoutConfigData)
        // The spacing floats are truncated by toInt (12.7 becomes 12 pixels), and null gives 0.
        row.itemView.setPadding(0, item.topSpacing?.toInt() ?: 0, 0, item.bottomSpacing?.toInt() ?: 0)
        row.separator.visibility = if (item.showBottomSeparator) View.VISIBLE else View.GONE
        // Rows are recycled, so without this clear the items of every earlier bind would pile up
        // in the bar.
        row.bar.removeAllViews()
        item.getActionItemsData()?.forEach { actionItem ->
            val view = TextView(context).apply { gravity = Gravity.CENTER }
            AtomicViewUtils.setTextData(view, actionItem.title)
            view.setOnClickListener { listener?.onActionItemClicked(ActionBarItemData(actionItem.title, null, actionItem.clickAction)) }
            // Width 0 with weight 1 splits the bar equally; three items get a third each.
            val params = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
            row.bar.addView(view, params)
            // This runs after addView because margins apply only once the view has
            // MarginLayoutParams, and before it is added its layoutParams is null.
            applyLayoutConfig(view, actionItem.getLayoutConfigData())
        }
    }

    /** Sets [view]'s margins (its spacing) and padding from [config]'s dimension resources (0: none). */
    private fun applyLayoutConfig(view: View, config: LayoutConfigData?) {
        config ?: return
        val resources = view.resources
        // A resource id of 0 means no value, so it gives 0 pixels instead of a resource look-up.
        fun px(resId: Int): Int = if (resId == 0) 0 else resources.getDimensionPixelOffset(resId)
        view.setPadding(px(config.leftPaddingResId), px(config.topPaddingResId), px(config.rightPaddingResId), px(config.bottomPaddingResId))
        (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
            params.setMargins(px(config.leftSpacingResId), px(config.topSpacingResId), px(config.rightSpacingResId), px(config.bottomSpacingResId))
            // Setting the params again makes the view lay out anew with the new margins.
            view.layoutParams = params
        }
    }
}
