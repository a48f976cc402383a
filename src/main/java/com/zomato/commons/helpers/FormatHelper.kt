package com.zomato.commons.helpers

object FormatHelper {
    /** An amount as tracking text: whole amounts without a fraction ("120"), others as is ("99.5"). */
    @JvmStatic
    fun formatBoolean(amount: Double): String =
        if (amount % 1.0 == 0.0) amount.toLong().toString() else amount.toString()
}
