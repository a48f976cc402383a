package com.zomato.dining.trBookingFlowV2.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * The table booking page (dining): its view model ([trViewModel]) holds the booking; a server
 * action may refresh the booking and [reloadPage] loads the page again.
 */
class TrBookingFragment : Fragment() {

    private val viewModel by lazy { ViewModelProvider(this)[TrBookingViewModel::class.java] }

    fun trViewModel(): TrBookingViewModel = viewModel

    /** The host, asked first about the page's back button. */
    var interaction: Interaction? = null

    interface Interaction {
        /** Handles back; null: the host leaves it to the screen. */
        fun onBackClicked(): Unit?
    }

    /** Loads the page again (the view model counts the loads its observers act on). */
    fun reloadPage() {
        viewModel.pageLoads.value = (viewModel.pageLoads.value ?: 0) + 1
    }

    /** Runs a server click action (e.g. the bottom button's) on this page. */
    fun handleClickAction(clickAction: ActionItemData?) {
        val context = context ?: return
        clickAction?.let { com.application.zomato.app.uikit.handleClickAction(context, it, null, null, null) }
    }

    companion object
}
