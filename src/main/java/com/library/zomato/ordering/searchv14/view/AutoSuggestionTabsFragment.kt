package com.library.zomato.ordering.searchv14.view

import androidx.fragment.app.Fragment

/** The search's tabs of auto suggestions; a tapped header icon runs its action on the hosting activity (or goes back). */
class AutoSuggestionTabsFragment : Fragment() {
    /** Whether the search's results overlay shows over the tabs ([resultsOverlay]). */
    var isSearchVisible = false
    var resultsOverlay: android.view.View? = null
}
