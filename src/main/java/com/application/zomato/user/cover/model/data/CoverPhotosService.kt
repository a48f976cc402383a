package com.application.zomato.user.cover.model.data

import retrofit2.Call
import retrofit2.http.GET

/** The cover photos page's API: the cover photos the user can pick from. */
interface CoverPhotosService {
    @GET("getCoverPhotos")
    fun getCoverPhotos(): Call<CoverPhotosResponse>
}
