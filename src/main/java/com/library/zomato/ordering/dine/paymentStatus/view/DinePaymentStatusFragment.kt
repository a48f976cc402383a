package com.library.zomato.ordering.dine.paymentStatus.view

import android.view.View
import androidx.fragment.app.Fragment

/** The dine-in payment's status page; [pageTitleContainer] is its title row, which takes taps. */
class DinePaymentStatusFragment : Fragment() {
    lateinit var pageTitleContainer: View
}
