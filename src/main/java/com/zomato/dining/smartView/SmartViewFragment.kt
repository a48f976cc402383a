package com.zomato.dining.smartView

import androidx.fragment.app.Fragment

/** The dining smart view page; its back button goes to [navigationProvider] (else to the activity's back). */
class SmartViewFragment : Fragment() {

    var navigationProvider: NavigationProvider? = null

    interface NavigationProvider {
        fun onBackClicked()
    }
}
