package com.library.zomato.ordering.menucart.views

import androidx.fragment.app.Fragment

/** A tab of the menu page. */
class MenuTabFragment : Fragment() {

    companion object {
        /** Whether the tabs still offer the similar-restaurants menu; off once the user tapped it. */
        @JvmStatic
        var showSimilarResMenuOnTab = true
    }
}
