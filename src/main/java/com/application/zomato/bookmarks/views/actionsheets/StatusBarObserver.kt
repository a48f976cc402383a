package com.application.zomato.bookmarks.views.actionsheets

import androidx.lifecycle.Observer
import com.zomato.crystal.view.CrystalFragmentV2

/**
 * An observer that several screens share: [type] picks what each value does to [target].
 * 24: the order-tracking screen V2 colours the status bar
 */
class StatusBarObserver(private val target: Any, private val type: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (type) {
            24 -> {
                val fragment = target as CrystalFragmentV2
                (value as? Int)?.let { fragment.setStatusBarColor(it) }
            }
        }
    }
}
