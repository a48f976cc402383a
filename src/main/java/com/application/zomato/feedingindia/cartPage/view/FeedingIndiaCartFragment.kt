package com.application.zomato.feedingindia.cartPage.view

import android.view.View
import com.zomato.android.zcommons.baseClasses.BaseFragment

/** The Feeding India donation cart; [cartButtonContainer] holds its pay button. */
class FeedingIndiaCartFragment : BaseFragment() {
    lateinit var cartButtonContainer: View

    /** Closes the cart: the fragment is taken off its screen. */
    fun dismiss() {
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }

    companion object
}
