/*
 * Builds offer tickets as single ZTextViews that bind PromoTicketSnippetType11Data through
 * setData. The renderer makes one ticket per row, sized to the list's width. It hands every ticket
 * the same listener, so taps from all rows go to one place.
 */
package com.zomato.ui.lib.organisms.snippets.promo.cards

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.SnippetDataBinder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseSnippetViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetViewHolder
import com.zomato.ui.lib.organisms.snippets.promo.cards.data.PromoTicketSnippetType11Data

/** An offer ticket: shows its title and code; a tap goes to [listener]. */
class PromoTicketSnippetType11(context: Context, private val listener: Listener?) :
    ZTextView(context), SnippetDataBinder<PromoTicketSnippetType11Data> {

    /** Hears the taps on offer tickets. */
    interface Listener {
        fun onPromoTicketClicked(data: PromoTicketSnippetType11Data)
    }

    override fun setData(data: PromoTicketSnippetType11Data?) {
        // Null data returns at once. A reused view then keeps the text and tap handler from its
        // last bind.
        data ?: return
        // The title's text wins over the voucher code. For example, a title whose text is null
        // plus a voucher code "SAVE50" shows "SAVE50". If both are null, the text is null.
        AtomicViewUtils.setTextData(this, ZTextData.create(23, data.titleData, text = data.titleData?.text ?: data.voucher?.voucherCode))
        // The handler is replaced on each bind, so a tap reports the data bound last. With a null
        // listener the tap does nothing.
        setOnClickListener { listener?.onPromoTicketClicked(data) }
    }
}

/** The renderer of [PromoTicketSnippetType11Data] rows. */
class PromoTicketSnippetType11Renderer(private val listener: PromoTicketSnippetType11.Listener?) :
    BaseSnippetViewRenderer(PromoTicketSnippetType11Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = PromoTicketSnippetType11(parent.context, listener)
        // The view has no parent yet, so it gets explicit params: the full width of the list, and
        // a height that wraps the text.
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return SnippetViewHolder(view, view)
    }
}
