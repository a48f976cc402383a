package com.application.zomato.qrScanner.data

/** Why a QR code could not be resolved: the message to show, or a sheet ([bottomSheetData]) that explains it. */
class ZQRResolvingFailedData(
    val message: String? = null,
    dineBottomSheetData: com.library.zomato.ordering.dine.commons.snippets.bottomSheet.ZDineBottomSheetData? = null
) {
    val bottomSheetData = dineBottomSheetData
}
