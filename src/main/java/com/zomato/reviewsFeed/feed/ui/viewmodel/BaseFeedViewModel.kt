package com.zomato.reviewsFeed.feed.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.reviewsFeed.feed.models.DeleteCommentPayload
import com.zomato.reviewsFeed.feed.models.FeedActionPayload
import com.zomato.reviewsFeed.feed.models.FeedModel
import com.zomato.reviewsFeed.feed.models.PostCommentPayload

/**
 * What the feed pages' view models share: a deleted comment to take off the list, an error message
 * to show, the kind of the list's latest load ([recyclerViewState]) and whether more pages follow.
 */
open class BaseFeedViewModel : ViewModel() {
    val deleteCommentAction = MutableLiveData<DeleteCommentPayload>()
    /** A comment just posted, to add to the post's list. */
    val postCommentLiveData = MutableLiveData<PostCommentPayload>()
    val handleError = MutableLiveData<String>()
    /** Actions the app asks the feed to run on its posts (its page observes them). */
    val feedActionEvent = MutableLiveData<FeedActionPayload>()
    /** Posts changed elsewhere in the app, to show in place of the listed ones with the same id. */
    val feedModelUpdates = MutableLiveData<FeedModel>()
    var recyclerViewState: RequestType = RequestType.INITIAL
    var hasMore = false
}
