/*
 * Builds each row's views at bind time rather than when the holder is created. The holder is an
 * empty vertical column, and every bind clears it and adds one child per field, or a button,
 * chosen by the item's runtime type. One class serves whichever row class it is constructed with,
 * so header, refund info, text, answer button and savings rows all share the same column holder.
 */
package com.application.zomato.red.screens.refundMembership.view

import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.red.screens.cancelmembership.curators.MembershipRefundSectionsCurator
import com.application.zomato.red.screens.cancelmembership.snippets.GoldRefundInfoSnippetData
import com.application.zomato.red.screens.cancelmembership.snippets.MemberRefundHeaderData
import com.zomato.android.zcommons.data.ActionButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalViewRenderer
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.savings.type1.ZSavingSnippetDataType1

/**
 * Draws the refund page's own rows ([dataClass]: header, refund amount, text, answer button,
 * savings) as a column of their texts; a button's tap goes to the [fragment].
 */
class RefundItemRenderer(dataClass: Class<out UniversalRvData>, private val fragment: ProMembershipRefundFragment) :
    UniversalViewRenderer<UniversalRvData>(@Suppress("UNCHECKED_CAST") (dataClass as Class<UniversalRvData>)) {

    /**
     * The column is left empty here because its children depend on the item, so bindView adds
     * them.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val column = LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            // RecyclerView layout params make the row span the list's width and wrap its content's
            // height.
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return object : RecyclerView.ViewHolder(column) {}
    }

    override fun bindView(item: UniversalRvData, holder: RecyclerView.ViewHolder) {
        val column = holder.itemView as LinearLayout
        // A recycled holder still has the previous item's children, so clearing them first stops
        // views from piling up across binds.
        column.removeAllViews()
        // Only the refund info row sets a background, so this reset keeps a recycled column from
        // showing another row's colours.
        column.background = null
        // Each call adds one child, even when text is null.
        fun addText(text: ZTextData?) = TextView(column.context).also {
            AtomicViewUtils.setTextData(it, text)
            column.addView(it)
        }
        // An item of any other type matches no branch and leaves the column empty.
        when (item) {
            is MemberRefundHeaderData -> {
                addText(item.title)
                addText(item.subtitle)
            }
            is GoldRefundInfoSnippetData -> {
                addText(item.head?.title)
                addText(item.head?.subtitle)
                addText(item.body?.preTitle)
                addText(item.body?.title)
                addText(item.body?.subtitle)
                // The button is added only when the body has button data.
                item.body?.button?.let { buttonData ->
                    column.addView(Button(column.context).apply {
                        text = buttonData.text
                        setOnClickListener(RefundActionClickListener(0, buttonData, fragment))
                    })
                }
                // A new drawable is made on each bind. A null bgColor leaves it unfilled, a null
                // strokeColor leaves it without a border, and the border is 1 px wide.
                column.background = GradientDrawable().apply {
                    item.bgColor?.let { setColor(it.getColor(column.context)) }
                    item.strokeColor?.let { setStroke(1, it.getColor(column.context)) }
                }
            }
            is MembershipRefundSectionsCurator.TextItem -> addText(item.text)
            is ActionButtonData -> column.addView(Button(column.context).apply {
                text = item.text
                // The button's selected state follows the data.
                isSelected = item.isSelected
                // With no clickAction a tap does nothing; otherwise the action goes to the
                // fragment.
                setOnClickListener { item.clickAction?.let { fragment.handleClickAction(it) } }
            })
            is ZSavingSnippetDataType1 -> {
                // The title, amount and subtitle are stacked in that order.
                addText(item.title)
                addText(item.amount)
                addText(item.subtitle)
            }
        }
    }
}
