package com.zomato.android.zcommons.utils.downloadHelper

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

/** Downloads a file from any url (e.g. a rider's 3D asset archive). */
interface FileDownloadService {
    @Streaming
    @GET
    suspend fun downloadFile(@Url url: String?): Response<ResponseBody>
}
