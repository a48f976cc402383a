package com.library.zomato.ordering.newpromos.view

import com.zomato.ui.lib.organisms.snippets.promo.cards.data.PromoTicketSnippetType11Data
import java.util.LinkedHashMap

/** The offers page, as its snippets talk to it. */
interface PromoInteractionListener {
    /** The tracking map of the page changed. */
    fun onHashMapUpdated(hashMap: LinkedHashMap<*, *>)

    /** The offer ticket on the page whose voucher has [voucherCode], if any. */
    fun getPromoSnippetData(voucherCode: String): PromoTicketSnippetType11Data?
}
