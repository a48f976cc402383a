package com.daldelia.quickdelivery.common.custom

import android.view.View
import android.view.ViewGroup

/**
 * Keeps what a zoom takes out of its place: the zoomed view, the parent, index and layout params it
 * had there, and the placeholder that holds its place meanwhile.
 */
class ZoomHelper {
    var zoomedView: View? = null
    var originalParent: ViewGroup? = null
    var originalIndex: Int? = null
    var originalLayoutParams: ViewGroup.LayoutParams? = null
    var placeholderView: View? = null

    /** Forgets the zoom: no view is zoomed any more. */
    fun resetState() {
        zoomedView = null
        originalParent = null
        originalIndex = null
        originalLayoutParams = null
        placeholderView = null
    }
}
