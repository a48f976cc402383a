/*
 * Fetches the experience page as a callable object. It merges the request parameters, calls the
 * repository's API and wraps the outcome in a Resource. A thrown exception, an unsuccessful status
 * or a null body all give the same generic error message, and exceptions are logged.
 */
package com.zomato.dining.experiences

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.logging.CrashLogger
import com.zomato.commons.network.Resource

internal class ExperiencePageRepoImplFetchExperiencePage2(
    private val repo: ExperiencePageRepositoryImpl,
    private val map: Map<String, String>,
) {
    suspend operator fun invoke(): Resource<ExperiencePageResponse> {
        // Params from the init model first, then the caller's params override them
        val hashMap = HashMap<String, String>()
        repo.initModel?.map?.let { hashMap.putAll(it) }
        // For example, init-model {page=1} plus caller {page=2} sends page=2.
        hashMap.putAll(map)

        val response = try {
            repo.api.fetch(hashMap)
        } catch (e: Exception) {
            CrashLogger.logMessage(e.message)
            return Resource.error(ResourceUtils.getString(R.string.something_went_wrong_generic))
        }

        try {
            val body = response.body()
            // Both checks are needed because a successful status can still come with a null body,
            // and that case falls through to the error.
            if (response.isSuccessful && body != null) {
                return Resource.success(body)
            }
        } catch (e: Exception) {
            CrashLogger.logMessage(e.message)
        }

        return Resource.error(ResourceUtils.getString(R.string.something_went_wrong_generic))
    }
}
