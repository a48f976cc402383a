package com.zomato.reviewsFeed.feed.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.reviewsFeed.feed.models.DeleteCommentPayload

/** What the feed pages' view models share: a deleted comment to take off the list, and an error message to show. */
open class BaseFeedViewModel : ViewModel() {
    val deleteCommentAction = MutableLiveData<DeleteCommentPayload>()
    val handleError = MutableLiveData<String>()
}
