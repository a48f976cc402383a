/*
 * Runs one retry or reload action per click, chosen by kind: 0 refetches the refund success
 * fragment's data, 1 reloads the tips cart, 2 retries a generic form, and any other value retries
 * an ObpBaseFragment. target must match its kind or the cast throws.
 */
package com.application.zomato.red.screens.refundMembership.view

import android.view.View
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.tips.viewModel.TipsCartVMImpl
import com.zomato.android.zcommons.genericForm.BaseGenericFormViewModel
import com.zomato.reviewsFeed.obp.ObpBaseFragment
import com.zomato.ui.atomiclib.data.interfaces.ActionClickListener

// Shared click listener: kind selects which action runs on target
class RefundFragmentClickListener(val target: Any, val kind: Int) : ActionClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val fragment = target as ProMembershipRefundSuccessFragment
                // Nothing is fetched if the fragment has no view model or the view model has no
                // repository.
                fragment.viewModel?.repository?.fetchData()
            }
            1 -> {
                val viewModel = target as TipsCartVMImpl
                viewModel.loadCart()
            }
            2 -> {
                val viewModel = target as BaseGenericFormViewModel
                viewModel.onRetryClicked()
            }
            else -> {
                val fragment = target as ObpBaseFragment
                fragment.onRetryClicked()
            }
        }
    }
}
