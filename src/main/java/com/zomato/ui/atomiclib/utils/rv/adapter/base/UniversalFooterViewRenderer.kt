package com.zomato.ui.atomiclib.utils.rv.adapter.base

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalViewRenderer
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** Draws the footer row that ends a list once nothing more loads: its [FooterData.title]. */
class UniversalFooterViewRenderer : UniversalViewRenderer<UniversalFooterViewRenderer.FooterData>(FooterData::class.java) {

    /** The footer row: the text that ends the list (none draws an empty row). */
    open class FooterData(val title: String? = null) : UniversalRvData

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(TextView(parent.context).apply {
            gravity = Gravity.CENTER
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }) {}

    override fun bindView(item: FooterData, holder: RecyclerView.ViewHolder) {
        (holder.itemView as TextView).text = item.title
    }
}
