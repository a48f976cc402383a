/*
 * Builds the cancel sheet's view in code: a vertical layout holding a cancel button above a
 * horizontal progress bar. The root and the bar are wrapped in the binding that getViewBinding
 * returns, which stays null until onCreateView has run.
 */
package com.daldelia.quickdelivery.ui.screens.cart.views

import android.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.viewbinding.ViewBinding
import com.application.zomato.subscription.view.MultiTargetClickListener
import com.daldelia.quickdelivery.databinding.OrderCancelBottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The sheet shown while a placed order can still be cancelled: its progress runs down; its cancel
 * button ([cancelClicked] once tapped) tells [listener] and closes the sheet.
 */
class OrderCancelBottomSheetFragment : BottomSheetDialogFragment() {
    interface Listener {
        fun onCancelClicked()
    }

    var listener: Listener? = null
    var cancelClicked = false
    private var binding: OrderCancelBottomSheetBinding? = null

    fun getViewBinding(): ViewBinding? = binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        // Inside apply, max is the bar's own maximum, so the bar starts full.
        val progressView = ProgressBar(context, null, R.attr.progressBarStyleHorizontal).apply { progress = max }
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(Button(context).apply {
                // R is android.R, so this is the platform's own cancel string.
                setText(R.string.cancel)
                // The button's taps go to MultiTargetClickListener with this fragment and 2.
                setOnClickListener(MultiTargetClickListener(this@OrderCancelBottomSheetFragment, 2))
            })
            addView(progressView)
        }
        binding = OrderCancelBottomSheetBinding(root, progressView)
        return root
    }
}
