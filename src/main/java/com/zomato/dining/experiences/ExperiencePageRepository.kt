package com.zomato.dining.experiences

import com.zomato.commons.network.Resource

/** Loads the experience page. */
interface ExperiencePageRepository {
    /** The page for the request params [map] (over the page's own), or the error. */
    suspend fun fetchExperiencePage(map: Map<String, String>): Resource<ExperiencePageResponse>
}
