package com.library.zomato.ordering.menucart.views

/** Brings the customisation sheet's row at [position] into view, unless the sheet has gone. */
class ScrollToPositionRunnable(val fragment: BaseMenuCustomizationFragment, val position: Int) : Runnable {
    override fun run() {
        val activity = (if (fragment.isAdded) fragment else null)?.activity
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            fragment.recyclerView.layoutManager?.smoothScrollToPosition(fragment.recyclerView, null, position)
        }
    }
}
