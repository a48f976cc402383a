package com.zomato.crystal.viewmodel

import com.zomato.crystal.util.DownloadInvoiceHelper

/** A tracking screen's view model that keeps the invoice download waiting for a permission. */
interface ShowActionData {
    fun getDownloadInvoiceHelper(): DownloadInvoiceHelper?
}
