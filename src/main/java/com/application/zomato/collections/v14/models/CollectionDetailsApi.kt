package com.application.zomato.collections.v14.models

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The collection page's call: a page of a collection. */
interface CollectionDetailsApi {
    @FormUrlEncoded
    @POST("getCollectionDetails")
    suspend fun getCollectionDetails(@FieldMap params: Map<String, String>): CollectionApiResponseV2
}
