package com.zomato.reviewsFeed.feedback

import com.library.zomato.commonskit.RetrofitHelper
import com.zomato.reviewsFeed.feedback.data.FeedbackResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.http.GET
import retrofit2.http.Query

interface FeedbackService {
    @GET("getFeedbackPage")
    suspend fun getFeedbackPage(@Query("source") source: String?): FeedbackResponse
}

/** Fetches the feedback page of [source] from the server. */
class FeedbackRepository(
    private val source: String?,
    private val service: FeedbackService = RetrofitHelper.createService(FeedbackService::class.java),
) {
    suspend fun fetchFeedbackPage(): FeedbackResponse = withContext(Dispatchers.IO) { service.getFeedbackPage(source) }
}
