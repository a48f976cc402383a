package com.zomato.crystal.view

import androidx.lifecycle.Observer
import android.view.View
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * An observer that several screens share: [type] picks what each value does to [target].
 * 0: the order-tracking screen V2 shows the toolbar's shimmer while the order loads
 * 1: the order-tracking screen V2 lists the order's status timeline
 */
class CrystalViewObserver(private val target: Any, private val type: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                val fragment = target as CrystalFragmentV2
                fragment.toolbarShimmerView?.visibility = if (value == true) View.VISIBLE else View.GONE
            }
            1 -> {
                val fragment = target as CrystalFragmentV2
                @Suppress("UNCHECKED_CAST")
                fragment.timelineAdapter?.setData(value as? List<UniversalRvData> ?: emptyList())
            }
        }
    }
}
