package com.zomato.dining.experiences

import com.zomato.commons.network.Resource

/**
 * Loads the experience page that [initModel] opens through [api]; the request's params are the
 * init model's, with the caller's over them (ExperiencePageRepoImplFetchExperiencePage2).
 */
class ExperiencePageRepositoryImpl(
    val initModel: ExperiencePageInitModel?,
    val api: ExperiencePageFetcher,
) : ExperiencePageRepository {
    override suspend fun fetchExperiencePage(map: Map<String, String>): Resource<ExperiencePageResponse> =
        ExperiencePageRepoImplFetchExperiencePage2(this, map)()
}
