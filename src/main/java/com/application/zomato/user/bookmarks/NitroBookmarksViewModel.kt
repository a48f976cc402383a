package com.application.zomato.user.bookmarks

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The bookmarks page's state: its [bookmarksRepository] loads the user's bookmarks. */
class NitroBookmarksViewModel : ViewModel() {

    /** Loads the bookmarks; [refresh] asks for them again ([loadRequests] counts the asks). */
    class BookmarksRepository {
        val loadRequests: MutableLiveData<Int> = MutableLiveData(0)

        fun refresh() {
            loadRequests.value = (loadRequests.value ?: 0) + 1
        }
    }

    val bookmarksRepository = BookmarksRepository()
}
