package com.zomato.ui.android.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/** Puts fragments into a screen's containers. */
object ActivityUtils {
    /** Shows [fragment] in the container [containerId] in place of what it held, under [tag]. */
    @JvmStatic
    fun replaceFragment(fragment: Fragment, containerId: Int, fragmentManager: FragmentManager, tag: String?) {
        fragmentManager.beginTransaction().replace(containerId, fragment, tag).commitAllowingStateLoss()
    }

    /** Adds [fragment] to the container [containerId], over what it holds, under [tag]. */
    @JvmStatic
    fun addFragment(fragment: Fragment, containerId: Int, fragmentManager: FragmentManager, tag: String?) {
        fragmentManager.beginTransaction().add(containerId, fragment, tag).commitAllowingStateLoss()
    }
}
