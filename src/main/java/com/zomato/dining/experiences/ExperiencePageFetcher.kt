package com.zomato.dining.experiences

import retrofit2.Response

/** Fetches the experience page with the given request params. */
interface ExperiencePageFetcher {
    suspend fun fetch(params: Map<String, String>): Response<ExperiencePageResponse>
}
