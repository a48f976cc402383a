package com.zomato.dining.experiences

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.QueryMap

/** The dining API calls of the experience page. */
interface DiningService {
    @GET("fetchExperiencePage")
    suspend fun fetchExperiencePage(@QueryMap params: Map<String, String>): Response<ExperiencePageResponse>
}
