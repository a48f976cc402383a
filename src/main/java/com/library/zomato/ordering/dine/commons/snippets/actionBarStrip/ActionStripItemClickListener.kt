package com.library.zomato.ordering.dine.commons.snippets.actionBarStrip

import android.view.View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ZV2ImageTextSnippetDataType7

/** A tap on the strip's item at [index]: the strip's interaction hears it with the item's [data]. */
class ActionStripItemClickListener(
    private val stripView: ActionBarStripView,
    private val index: Int,
    private val data: ZV2ImageTextSnippetDataType7
) : View.OnClickListener {
    override fun onClick(v: View?) {
        stripView.interaction?.onActionStripItemClicked(index, data)
    }
}
