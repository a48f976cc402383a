package com.library.zomato.ordering.menucart.views

import androidx.fragment.app.Fragment

/** The menu's search page. */
class MenuSearchFragment : Fragment() {
    companion object
}
