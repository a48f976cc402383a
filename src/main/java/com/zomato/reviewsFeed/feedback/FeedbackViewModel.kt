package com.zomato.reviewsFeed.feedback

import com.zomato.reviewsFeed.feedback.repo.FeedbackRepository
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zomato.reviewsFeed.feedback.data.FeedbackResponse
import kotlinx.coroutines.launch

/** What the feedback page shows over itself: the rating picked on it and the server's overlay data. */
class FeedbackOverlay(val rating: Int, val overlayData: Any?)

/** The feedback page's state: the page the repository fetched, the overlay's rating and whether submit is on. */
class FeedbackViewModel(private val repository: FeedbackRepository) : ViewModel() {
    val pageLiveData = MutableLiveData<FeedbackResponse?>()
    val overlayLiveData = MutableLiveData<FeedbackOverlay?>()
    val submitEnabledLiveData = MutableLiveData(false)
    val errorLiveData = MutableLiveData<Throwable?>()

    fun loadPage() {
        viewModelScope.launch {
            try {
                val page = repository.fetchFeedbackPage()
                pageLiveData.value = page
                overlayLiveData.value = FeedbackOverlay(0, page.overlayData)
            } catch (e: Exception) {
                errorLiveData.value = e
            }
        }
    }

    /** Sends the overlay's rating; the answer is the page shown next. */
    fun onSubmitClicked() {
        val rating = overlayLiveData.value?.rating ?: return
        viewModelScope.launch {
            try {
                pageLiveData.value = repository.submitFeedback(rating)
            } catch (e: Exception) {
                errorLiveData.value = e
            }
        }
    }

    /** Sets the overlay's rating, keeping [overlay]'s data; submitting is possible once a star is picked. */
    fun setOverlayRating(rating: Int, overlay: FeedbackOverlay?) {
        overlayLiveData.value = FeedbackOverlay(rating, overlay?.overlayData)
        submitEnabledLiveData.value = rating > 0
    }
}
