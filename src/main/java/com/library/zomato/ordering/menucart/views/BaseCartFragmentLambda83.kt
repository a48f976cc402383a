/*
 * Dismisses the bottom sheet tagged MakeOrderCancelDialogV2 while the host activity is neither
 * finishing nor destroyed, ignoring the value passed in.
 */
package com.library.zomato.ordering.menucart.views

import android.app.Activity
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment

internal class BaseCartFragmentLambda83(private val fragment: BaseCartFragment) : (Unit?) -> Unit {

    override fun invoke(unit: Unit?) {
        val activity: Activity? = fragment.getHostActivity()
        if (activity != null && activity.takeIf { !it.isFinishing and !it.isDestroyed } != null) {
            // A missing fragment, or one that is not a BaseBottomSheetProviderFragment, is skipped
            // without dismissing anything.
            val dialog = fragment.getHostActivity()?.supportFragmentManager?.findFragmentByTag("MakeOrderCancelDialogV2")
            (dialog as? BaseBottomSheetProviderFragment)?.dismiss()
        }
    }
}
