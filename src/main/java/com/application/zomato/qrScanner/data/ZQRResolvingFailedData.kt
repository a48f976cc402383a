package com.application.zomato.qrScanner.data

/** Why a QR code could not be resolved: the message to show. */
class ZQRResolvingFailedData(val message: String? = null)
