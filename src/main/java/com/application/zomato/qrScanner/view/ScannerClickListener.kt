package com.application.zomato.qrScanner.view

import android.view.View
import com.zomato.crystal.view.CrystalFragmentV2

/**
 * A click listener that several screens share; [type] picks what a click does to [target]:
 * 22: the order-tracking screen V2's back arrow goes back from the screen.
 */
class ScannerClickListener(private val target: Any, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            22 -> (target as CrystalFragmentV2).activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }
}
