package com.library.zomato.ordering.menucart.views

import androidx.fragment.app.Fragment

/** The menu's search page; [viewModel] is the menu's, shared with the page. */
class MenuSearchFragment : Fragment() {
    var viewModel: Any? = null

    companion object
}
