package com.application.zomato.qrScanner.data

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The QR page's call: what a scanned or typed code leads to. */
interface QrScannerApi {
    @FormUrlEncoded
    @POST("resolveQrCode")
    suspend fun resolveQrCode(@FieldMap params: Map<String, String>): QrResolvedData
}
