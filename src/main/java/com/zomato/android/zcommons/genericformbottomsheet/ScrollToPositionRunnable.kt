/*
 * Smooth-scrolls the sheet's list to the stored position once run, doing nothing if the sheet is
 * detached or its activity is finishing or destroyed.
 */
package com.zomato.android.zcommons.genericformbottomsheet

class ScrollToPositionRunnable(
    val sheet: GenericFormBottomSheet,
    val position: Int
) : Runnable {
    override fun run() {
        val activity = (if (sheet.isAdded) sheet else null)?.activity
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            sheet.recyclerView.layoutManager?.smoothScrollToPosition(sheet.recyclerView, null, position)
        }
    }
}
