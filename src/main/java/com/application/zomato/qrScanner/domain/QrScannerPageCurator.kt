package com.application.zomato.qrScanner.domain

import com.application.zomato.R
import com.application.zomato.qrScanner.data.ZQRResolvingFailedData
import com.zomato.commons.helpers.ResourceUtils

/** Turns the QR page's answers into what the page shows. */
class QrScannerPageCurator {
    /** The failure that [message] (the server's, when it gave one) describes. */
    fun curateFailure(message: String?): ZQRResolvingFailedData =
        ZQRResolvingFailedData(message?.takeIf { it.isNotBlank() } ?: ResourceUtils.getString(R.string.qr_scan_error_msg))
}
