package com.zomato.reviewsFeed.feedback.repo

import androidx.lifecycle.MutableLiveData
import com.library.zomato.commonskit.RetrofitHelper
import com.zomato.commons.network.Resource
import com.zomato.reviewsFeed.feedback.data.FeedbackResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface FeedbackService {
    @GET("getFeedbackPage")
    suspend fun getFeedbackPage(@Query("source") source: String?): FeedbackResponse

    @POST("submitFeedback")
    suspend fun submitFeedback(@Query("source") source: String?, @Query("rating") rating: Int): FeedbackResponse
}

/** Fetches the feedback page of [source] from the server. */
class FeedbackRepository(
    private val source: String?,
    private val service: FeedbackService = RetrofitHelper.createService(FeedbackService::class.java),
    private val scope: CoroutineScope = MainScope(),
) {
    /** The page as [fetchData] loads it: loading, the page, or the failure's message. */
    val pageLiveData = MutableLiveData<Resource<FeedbackResponse>>()

    suspend fun fetchFeedbackPage(): FeedbackResponse = withContext(Dispatchers.IO) { service.getFeedbackPage(source) }

    /** Sends the page's [rating]; the server answers with the page to show next. */
    suspend fun submitFeedback(rating: Int): FeedbackResponse = withContext(Dispatchers.IO) { service.submitFeedback(source, rating) }

    /** Fetches the page (again, from a failure view's retry) into [pageLiveData]. */
    fun fetchData() {
        pageLiveData.value = Resource.loading()
        scope.launch {
            pageLiveData.value = try {
                Resource.success(fetchFeedbackPage())
            } catch (e: Exception) {
                Resource.error(e.message)
            }
        }
    }
}
