package com.zomato.crystal.view

import androidx.lifecycle.Observer
import android.view.View
import com.zomato.crystal.data.RefreshButtonData

/**
 * An observer that several screens share: [type] picks what each value does to [target].
 * 0: the order-tracking screen V2 blurs its timeline (the image over it) while asked
 * 1: the order-tracking screen V2 shows the refresh button for an order that offers one; a tap fetches the order again
 */
class CrystalDataObserver(private val target: Any, private val type: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                val fragment = target as CrystalFragmentV2
                fragment.blurTimelineImage?.visibility = if (value == true) View.VISIBLE else View.GONE
            }
            1 -> {
                val fragment = target as CrystalFragmentV2
                val data = value as? RefreshButtonData
                fragment.refreshButtonContainer?.visibility = if (data == null) View.GONE else View.VISIBLE
                fragment.refreshButtonContainer?.setOnClickListener { fragment.refreshCrystal("refresh_button", false) }
                fragment.updatePillVisibility()
            }
        }
    }
}
