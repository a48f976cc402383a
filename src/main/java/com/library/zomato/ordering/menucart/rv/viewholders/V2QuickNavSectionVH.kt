package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.data.quicknavstrip.V2QuickNavStripData
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** The menu's quick navigation strip (v2): its title and two subtitles, dimmed while it is not enabled. */
class V2QuickNavSectionVH(val root: LinearLayout) : RecyclerView.ViewHolder(root) {
    /** A change of the strip's texts or state, bound in place ([bind]) without redrawing the row. */
    class UpdatePayload(val data: V2QuickNavStripData)

    val title = ZTextView(root.context)
    val subtitle = ZTextView(root.context)
    val subtitle2 = ZTextView(root.context)

    init {
        root.orientation = LinearLayout.VERTICAL
        root.addView(title)
        root.addView(subtitle)
        root.addView(subtitle2)
    }

    fun bind(data: V2QuickNavStripData?) {
        AtomicViewUtils.setTextData(title, data?.title)
        AtomicViewUtils.setTextData(subtitle, data?.subtitle)
        AtomicViewUtils.setTextData(subtitle2, data?.subtitle2)
        subtitle2.visibility = if (data?.subtitle2 == null) View.GONE else View.VISIBLE
        root.isEnabled = data?.isEnabled != false
        root.alpha = if (data?.isEnabled == false) 0.5f else 1f
    }

    /** Binds the strip of a partial change ([UpdatePayload]). */
    fun bindPayload(payload: Any?) {
        (payload as? UpdatePayload)?.let { bind(it.data) }
    }
}
