/*
 * Reacts to the dine bottom sheet on the QR capture screen. A button with a click action hands
 * that action to the shared resolver. A button without one, or a dismiss, marks the sheet hidden
 * and resumes scanning.
 */
package com.application.zomato.qrScanner.view

import android.app.Activity
import com.library.zomato.ordering.dine.commons.snippets.bottomSheet.DineBottomSheet
import com.library.zomato.ordering.dine.commons.snippets.bottomSheet.ZDineBottomSheetData
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.ui.atomiclib.utils.ListUtils2

class QrBottomSheetListener(
    val activity: QrCaptureActivity,
    hostActivity: QrCaptureActivity,
) : DineBottomSheet.DineBottomSheetListener {
    /**
     * Held as a plain Activity only for the keyboard helper in onDismiss.
     */
    val hostActivity: Activity = hostActivity

    override fun onButtonClick(data: ZDineBottomSheetData) {
        val button = data.button
        val clickAction = button?.clickAction
        if (clickAction != null) {
            ActionItemResolver.resolve(
                clickAction,
                activity,
                flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
            )
        } else {
            // Unlike onDismiss, this path also resets the scan state before resuming.
            activity.isBottomSheetVisible = false
            activity.resetScanState()
            activity.resumeScanning()
        }
    }

    override fun onDismiss() {
        activity.isBottomSheetVisible = false
        activity.resumeScanning()
        // The keyboard is hidden on dismiss only when the activity's flag asks for it.
        if (activity.shouldHideKeyboardOnDismiss) {
            ListUtils2.hideKeyboard(hostActivity)
        }
    }
}
