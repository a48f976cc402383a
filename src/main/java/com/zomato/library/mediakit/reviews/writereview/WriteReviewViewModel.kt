package com.zomato.library.mediakit.reviews.writereview

import android.text.Editable
import android.text.style.StyleSpan
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.android.zmediakit.photos.photos.model.Photo

/** The write-review page's state; its back taps go to [listener]. */
class WriteReviewViewModel : ViewModel() {
    interface Listener {
        /** The page's back was tapped ([fromSystemBack]: the device's back button). */
        fun onBackClicked(fromSystemBack: Boolean)

        fun showMessage(message: String)

        /** The review was queued for upload. */
        fun onReviewSubmitted()

        /** The review's text or the cursor in it changed. */
        fun onInputChanged()
    }

    var listener: Listener? = null

    /** What the page shows: whether the review can be posted ([canPost]), and where the cursor is in its text. */
    class UiState(val canPost: Boolean, val cursorPosition: Int)

    /** Where the cursor is in the review's text. */
    val selectedPosition = MutableLiveData<Int>()

    val uiState = MutableLiveData<UiState>()

    /** Whether the review differs from the one saved, so it can be posted (see [refreshState]). */
    var hasChanges = false

    fun refreshState() {
        hasChanges = reviewData?.run { hasChanges(reviewText, true, tags) } == true
    }

    fun buildUiState() = UiState(hasChanges, selectedPosition.value ?: 0)

    /** A review saved earlier (a draft, or the review sent before): its id, key and when it was written. */
    class ReviewDraft(val revId: Int = 0, val reviewUniqueKey: String? = null, val firendlyTime: String? = null)

    /** The review being written ([reviewText], [tags]) for the restaurant, and the one saved before ([draft]). */
    class ReviewData(
        val resId: Int = 0,
        val resName: String? = null,
        val resLocation: String? = null,
        val resImage: String? = null,
        var rating: Float = 0f,
        val experience: String? = null,
        val draft: ReviewDraft = ReviewDraft(),
        val isDraft: Boolean = false,
    ) {
        val reviewId: Int get() = draft.revId
        var reviewText: String = ""
        var tags: List<String> = emptyList()

        /** The text saved before, to tell whether the review [hasChanges]. */
        var savedText: String = ""
        var savedTags: List<String> = emptyList()

        /** Whether [text] (and, with [compareTags], [tags]) differ from what was saved. */
        fun hasChanges(text: String, compareTags: Boolean, tags: List<String>?): Boolean =
            text != savedText || (compareTags && (tags ?: emptyList()) != savedTags)
    }

    var reviewData: ReviewData? = null

    /** How the visit was (e.g. "dining" or "delivery"). */
    var experience: String? = null

    /** The photos picked for the review. */
    private val selectedPhotos = ArrayList<Photo>()

    fun getSelectedPhotos(): ArrayList<Photo> = selectedPhotos

    /** Keeps what was typed ([text], its tags [tagMap]) and the picked [reviewTags] in [reviewData]. */
    fun updateReviewText(text: Editable, tagMap: Map<StyleSpan, Int>, reviewTags: List<String>?) {
        val data = reviewData ?: return
        data.reviewText = text.toString()
        data.tags = reviewTags ?: emptyList()
    }
}
