package com.zomato.ui.atomiclib.utils

import android.view.View

/** Expands and collapses [view]; [targetHeight] is the height it expands to (measured once by its screen). */
class ExpandCollapseViewUtil(val view: View) {
    var targetHeight: Int = 0
}
