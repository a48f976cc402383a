/*
 * Stacks three text views vertically and fills them from a ticket snippet's title and two
 * subtitles.
 */
package com.library.zomato.ordering.offerwall.v3.view

import android.content.Context
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.organisms.snippets.ticket.type8.TicketSnippetType8Data

/** A chosen offer in the offers page's bottom bar: its title and two subtitles. */
class PromoTicketSnippetView(context: Context) : LinearLayout(context) {

    private val title = ZTextView(context)
    private val subtitle = ZTextView(context)
    private val subtitle2 = ZTextView(context)

    init {
        // The add order below fixes the on-screen order: title on top, then subtitle, then
        // subtitle2.
        orientation = VERTICAL
        addView(title)
        addView(subtitle)
        addView(subtitle2)
    }

    /**
     * A null data still sets all three views, each from null text data; both subtitles share one
     * style code and the title uses another.
     */
    fun setData(data: TicketSnippetType8Data?) {
        AtomicViewUtils.setTextData(title, ZTextData.create(23, data?.titleData))
        AtomicViewUtils.setTextData(subtitle, ZTextData.create(12, data?.subtitleData))
        AtomicViewUtils.setTextData(subtitle2, ZTextData.create(12, data?.subtitle2Data))
    }
}
