package com.daldelia.quickdelivery.databinding

import android.view.View
import android.widget.ProgressBar
import androidx.viewbinding.ViewBinding

/** The views of the order-cancel sheet: its countdown [progressView] under its cancel button. */
class OrderCancelBottomSheetBinding(private val rootView: View, val progressView: ProgressBar) : ViewBinding {
    override fun getRoot(): View = rootView

    /** The view that the sheet's countdown animation runs on: its [progressView]. */
    val animationView: View get() = progressView
}
