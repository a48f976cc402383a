/*
 * When run, smooth-scrolls the sheet's list to the position, unless the sheet is detached or its
 * activity is finishing or destroyed.
 */
package com.zomato.android.zcommons.genericformbottomsheet

class ScrollToPositionDelayedRunnable(
    val sheet: GenericFormBottomSheet,
    val position: Int
) : Runnable{
    override fun run() {
        val activity = (if (sheet.isAdded) sheet else null)?.activity
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            sheet.recyclerView.layoutManager?.smoothScrollToPosition(sheet.recyclerView, null, position)
        }
    }
}
