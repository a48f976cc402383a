package com.zomato.library.locations.search.ui

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.application.zomato.R

/**
 * The search's delayed step: while [owner] is still started, the search box of the search page
 * shown in [activity] takes the focus, so the user can type again.
 */
class LocationSearchRunnable(private val activity: FragmentActivity, private val owner: LifecycleOwner) : Runnable {
    override fun run() {
        if (!owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.location_search_container) as? LocationSearchFragment
        if (fragment?.view == null) return
        fragment.binding.searchInput.setEditTextFocus(true)
    }
}
