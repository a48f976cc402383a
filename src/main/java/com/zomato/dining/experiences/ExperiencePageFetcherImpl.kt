package com.zomato.dining.experiences

import retrofit2.Response

/** Fetches the experience page through the dining API [service]. */
class ExperiencePageFetcherImpl(private val service: DiningService) : ExperiencePageFetcher {
    override suspend fun fetch(params: Map<String, String>): Response<ExperiencePageResponse> =
        service.fetchExperiencePage(params)
}
