package com.zomato.ui.lib.utils.rv.viewrenderer

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.text.ZTextRvData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalViewRenderer

/** Renders [ZTextRvData] rows: the text between its optional separator lines, on its background colour. */
class ZTextRvViewRenderer : UniversalViewRenderer<ZTextRvData>(ZTextRvData::class.java) {

    private class Holder(root: LinearLayout, val topSeparator: View, val text: TextView, val bottomSeparator: View) :
        RecyclerView.ViewHolder(root)

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val context = parent.context
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        val topSeparator = ListRowViews.separator(context)
        val text = TextView(context)
        val bottomSeparator = ListRowViews.separator(context)
        root.addView(topSeparator)
        root.addView(text, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        root.addView(bottomSeparator)
        return Holder(root, topSeparator, text, bottomSeparator)
    }

    override fun bindView(item: ZTextRvData, holder: RecyclerView.ViewHolder) {
        val row = holder as Holder
        AtomicViewUtils.setTextData(row.text, item.zTextData)
        ListRowViews.applyVerticalSpacing(row.text, item.topSpacing, null)
        row.itemView.background = AtomicViewUtils.getColorFromData(row.itemView.context, item.bgColor)
            ?.let { ColorDrawable(it) }
        row.topSeparator.visibility = if (item.showTopSeparator) View.VISIBLE else View.GONE
        row.bottomSeparator.visibility = if (item.showBottomSeparator) View.VISIBLE else View.GONE
    }
}
