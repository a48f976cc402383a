package com.application.zomato.qrScanner.data

import com.library.zomato.ordering.dine.commons.snippets.bottomSheet.ZDineBottomSheetData

/** Why a QR code could not be resolved: the message to show, or a sheet ([bottomSheetData]) that explains it. */
class ZQRResolvingFailedData(
    val message: String? = null,
    dineBottomSheetData: ZDineBottomSheetData? = null
) {
    val bottomSheetData = dineBottomSheetData
}
