/*
 * Robolectric test of ExperiencePageRepositoryImpl built on ExperiencePageFetcherImpl, whose
 * DiningService comes from RetrofitHelper under the name DiningSdk. runBlocking runs the
 * suspending fetchExperiencePage on the test thread. The test checks that the init model's params
 * merge with the call's params, with the call winning on a shared key. It also checks that an
 * unparsable answer comes back as a Resource with ERROR status and a message.
 */
package com.zomato.dining.experiences

import com.zomato.android.zcommons.genericlisting.server.GenericListingStandIn
import com.zomato.android.zcommons.genericlisting.server.GenericListingStandIn.Answer.Page
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ExperiencePageRepositoryTest {

    @After
    fun tearDown() = GenericListingStandIn.reset()

    /** The repository as the experience page builds it, for a page opened with [params]. */
    private fun repository(params: HashMap<String, String>) = ExperiencePageRepositoryImpl(
        ExperiencePageInitModel(params),
        ExperiencePageFetcherImpl(RetrofitHelper.createService(DiningService::class.java, "DiningSdk"))
    )

    @Test
    fun thePageIsAskedWithTheCallersParamsOverTheInitModelsAndABadAnswerIsAnError() {
        GenericListingStandIn.serve("fetchExperiencePage", Page("""{"bottom_container":{"button1":{"text":"Book"}}}"""))
        val page = runBlocking {
            // "mode" is "list" in the init model but "grid" in the call; the request below shows
            // grid, while event_id 9 is kept from the init model.
            repository(hashMapOf("event_id" to "9", "mode" to "list")).fetchExperiencePage(mapOf("mode" to "grid"))
        }
        assertEquals(Resource.Status.SUCCESS, page.status)
        assertEquals("Book", page.data?.bottomContainer?.button?.text)
        // The predicate matches any recorded path containing fetchExperiencePage, and single()
        // requires exactly one such request.
        assertEquals(mapOf("event_id" to "9", "mode" to "grid"), GenericListingStandIn.requests.single { "fetchExperiencePage" in it.path }.params)

        GenericListingStandIn.serve("fetchExperiencePage", Page("<html>"))
        // With both maps empty, the request still goes out and its bad answer becomes the error.
        val failed = runBlocking { repository(hashMapOf()).fetchExperiencePage(emptyMap()) }
        assertEquals(Resource.Status.ERROR, failed.status)
        assertEquals("Something went wrong. Please try again.", failed.message)
    }
}
