package com.library.zomato.ordering.dine.paymentStatus.view

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * The dine-in payment's status page; [pageTitleContainer] is its title row, which takes taps. Its
 * buttons' payment actions go to [interaction] (the screen that hosts it).
 */
class DinePaymentStatusFragment : Fragment() {
    lateinit var pageTitleContainer: View

    /** Runs the page's payment actions (e.g. pay again). */
    interface Interaction {
        fun handlePaymentAction(clickAction: ActionItemData?)
    }

    var interaction: Interaction? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        interaction = parentFragment as? Interaction ?: context as? Interaction
    }
}
