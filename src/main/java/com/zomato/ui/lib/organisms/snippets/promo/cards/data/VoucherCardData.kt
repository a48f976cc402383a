package com.zomato.ui.lib.organisms.snippets.promo.cards.data

import java.io.Serializable

/** A card that shows a voucher: its [voucher] (null: the card has none). */
interface VoucherCardData : Serializable {
    val voucher: Serializable?
}
