package com.library.zomato.ordering.searchv14.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.dining.search.AutoSuggestionPageSource

/** The suggestions page's state: the page that opened it ([triggerSource]) and the user's [recentSearches]. */
class AutoSuggestionV14ViewModel(val triggerSource: AutoSuggestionPageSource?) : ViewModel() {
    val recentSearches = MutableLiveData<List<String>>(emptyList())

    /** The "clear" of the recent searches: none are left. */
    fun clearRecentRearches() {
        recentSearches.value = emptyList()
    }
}
