package com.library.zomato.ordering.offerwall.v3.viewmodel

import com.zomato.ui.lib.organisms.snippets.promo.cards.data.PromoTicketSnippetType11Data
import payments.zomato.paymentkit.models.PaymentInstrument
import java.io.Serializable

/**
 * The offer the user chose on the offers page, handed back to the cart: its voucher (and code,
 * typed by hand or not), its id, and the payment it needs with where that change came from.
 */
class SelectedOfferModel(
    val voucher: PromoTicketSnippetType11Data.Voucher? = null,
    val voucherCode: String? = voucher?.voucherCode,
    val isTypedPromo: Boolean = false,
    val offerId: String? = null,
    val paymentInstrument: PaymentInstrument? = null,
    val paymentMethodChangeSource: String? = null,
    val paymentMethodChangeSubSource: String? = null
) : Serializable
