package com.application.zomato.qrScanner.data

/** Why a QR code could not be resolved: the message to show, or a sheet ([bottomSheetData]) that explains it. */
class ZQRResolvingFailedData(
    val message: String? = null,
    val bottomSheetData: com.library.zomato.ordering.dine.commons.snippets.bottomSheet.ZDineBottomSheetData? = null
)
