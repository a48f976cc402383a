package com.library.zomato.ordering.home

import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.home.repo.HomeRepository2
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9.V2ImageTextSnippetDataType9

/** The home list's state: loads its page through [repository] and tells the page through [interactionHome]. */
class HomeListViewModel(val repository: HomeRepository2) : ViewModel() {
    var interactionHome: HomeInteraction? = null

    /** Loads the page from its start again. */
    fun getInitialData() {
        repository.fetch(RequestType.INITIAL)
    }

    /** What the view model hands the page that shows the list. */
    interface ViewModelListener {
        /** The rows of a finished load, to show as the current request type says. */
        fun onHomeDataLoaded(data: List<UniversalRvData>)

        /** Draws [data] again where its rail shows it. */
        fun updateImageTextSnippet(data: V2ImageTextSnippetDataType9)
    }
}
