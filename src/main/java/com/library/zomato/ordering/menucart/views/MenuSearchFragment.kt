package com.library.zomato.ordering.menucart.views

import androidx.fragment.app.Fragment

/** The menu's search page; [viewModel] is the menu's, shared with the page; [adapter] lists the results. */
class MenuSearchFragment : Fragment() {
    /** The screen that shows the menu search page. */
    interface Communicator

    var viewModel: Any? = null

    /** The list of the search's results. */
    var adapter: com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter? = null

    companion object
}
