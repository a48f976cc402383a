package com.application.zomato.bookmarks.views.actionsheets

import androidx.lifecycle.Observer
import com.zomato.crystal.view.CrystalFragmentV2

/**
 * An observer that several screens share: [type] picks what each value does to [target].
 * 18: the order-tracking screen V2 polls the order while the view model says it should (it has live updates), and stops otherwise
 */
class PollingObserver(private val target: Any, private val type: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (type) {
            18 -> {
                val fragment = target as CrystalFragmentV2
                if (value == true) fragment.viewModel?.startPolling() else fragment.viewModel?.stopPolling()
            }
        }
    }
}
