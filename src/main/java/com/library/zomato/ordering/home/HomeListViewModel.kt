package com.library.zomato.ordering.home

import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.home.repo.HomeRepository2
import com.zomato.android.zcommons.baseClasses.RequestType

/** The home list's state: loads its page through [repository] and tells the page through [interactionHome]. */
class HomeListViewModel(val repository: HomeRepository2) : ViewModel() {
    var interactionHome: HomeInteraction? = null

    /** Loads the page from its start again. */
    fun getInitialData() {
        repository.fetch(RequestType.INITIAL)
    }
}
