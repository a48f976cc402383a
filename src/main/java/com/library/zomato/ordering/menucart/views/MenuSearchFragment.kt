package com.library.zomato.ordering.menucart.views

import androidx.fragment.app.Fragment

/** The menu's search page; [viewModel] is the menu's, shared with the page; [adapter] lists the results. */
class MenuSearchFragment : Fragment() {
    /** The screen that shows the menu search page. */
    interface Communicator

    var viewModel: Any? = null

    /** The search box's view model. */
    var searchViewModel: MenuSearchViewModel? = null

    /** The search box's query; [triggerSearch] asks for its results again ([searchLD]). */
    class MenuSearchViewModel : androidx.lifecycle.ViewModel() {
        val queryLD = androidx.lifecycle.MutableLiveData<String?>()
        val searchLD = androidx.lifecycle.MutableLiveData<String?>()

        fun triggerSearch() {
            searchLD.value = queryLD.value
        }
    }

    /** The list of the search's results. */
    var adapter: com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter? = null
    var recyclerView: androidx.recyclerview.widget.RecyclerView? = null

    companion object
}
