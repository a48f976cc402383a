package com.library.zomato.ordering.newpromos.view.model

import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.organisms.snippets.promo.cards.data.VoucherCardData
import java.io.Serializable

/** A promo row of the offers list: its voucher. */
class PromoVHData(
    @SerializedName("voucher")
    override val voucher: Voucher
) : VoucherCardData {

    /** A voucher and its code. */
    class Voucher(
        @SerializedName("code")
        private val voucherCode: String? = null
    ) : Serializable {
        fun getVoucherCode(): String? = voucherCode
    }
}
