/*
 * Keeps the mini cart sheet fragment in step with its bottom sheet. When the sheet settles
 * expanded or collapsed, it updates the sheet state and tells the sheet listener. While the sheet
 * slides, it rotates the arrow, fades a view and recolours the status bar. Each optional view and
 * listener is skipped when null.
 */
package com.library.zomato.ordering.menucart.views

import android.view.View
import androidx.camera.core.e2
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zomato.ui.android.utils.ViewUtils

class MiniCartSheetCallback(val fragment: MiniCartSheetFragment) :
    BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(
        bottomSheet: View,
        newState: Int,
    ) {
        // Other states such as dragging or settling change nothing here.
        if (newState == BottomSheetBehavior.STATE_EXPANDED) {
            MiniCartSheetFragment.updateSheetState(fragment)
            if (fragment.sheetListener != null) {
                fragment.sheetListener!!.onSheetStateChanged(true)
            }
        } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
            MiniCartSheetFragment.updateSheetState(fragment)
            if (fragment.sheetListener != null) {
                fragment.sheetListener!!.onSheetStateChanged(false)
            }
            // Collapsing also expands the app bar, without animation because the second argument
            // is false.
            if (fragment.appBarLayout != null) {
                fragment.appBarLayout!!.setExpanded(
                    true,
                    false
                )
            }
        }
    }

    override fun onSlide(
        bottomSheet: View,
        slideOffset: Float,
    ) {
        if (fragment.sheetListener != null) {
            fragment.sheetListener!!.onSheetSlide(slideOffset)
        }
        if (fragment.arrowView != null) {
            // A slideOffset from 0 to 1 maps to 0 to 180 degrees, so 0.5 gives 90. The fade view
            // runs the other way: alpha 1 when collapsed and 0 when expanded.
            fragment.arrowView!!.setRotation(slideOffset * 180.0f)
        }
        if (fragment.fadeView != null) {
            fragment.fadeView!!.setAlpha(1.0f - slideOffset)
        }
        // The status bar changes only while the fragment is added and its activity is neither
        // finishing nor destroyed.
        val fr = if (fragment.isAdded()) fragment else null
        var itemActivity: FragmentActivity? = null
        if (fr != null) {
            val activity = fr.activity
            if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                itemActivity = activity
            }
        }
        if (itemActivity != null) {
            // The result of e2.i is cast to Int, so a non-Int result throws ClassCastException.
            val value = fragment.argbEvaluator.value
            ViewUtils.setStatusBarColor(
                itemActivity,
                e2.i(fragment.endColor, value, slideOffset, fragment.startColor,
                    "null cannot be cast to non-null type kotlin.Int") as Int
            )
        }
    }
}
