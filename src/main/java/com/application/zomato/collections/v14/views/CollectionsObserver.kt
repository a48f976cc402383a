package com.application.zomato.collections.v14.views

import androidx.lifecycle.Observer
import com.zomato.crystal.view.CrystalFragmentV2
import android.view.View

/**
 * An observer that several screens share: [type] picks what each value does to [target].
 * 26: the order-tracking screen V2 opens (with the user's orders) or closes its order switcher
 */
class CollectionsObserver(private val target: Any, private val type: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (type) {
            26 -> {
                val fragment = target as CrystalFragmentV2
                val expanded = value == true
                if (expanded) fragment.ordersAdapter?.setData(fragment.viewModel?.getOrdersLiveData()?.value ?: emptyList())
                fragment.orderSwitcherView?.visibility = if (expanded) View.VISIBLE else View.GONE
            }
        }
    }
}
