package com.zomato.dining.resPageV2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.zomato.dining.clickAction.DiningClickActionHandler
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The dining restaurant page (version 2); its back button goes to [interaction] (else to the activity's back). */
class ResPageV2Fragment : Fragment() {
    var interaction: Interaction? = null

    /** The page's view model. */
    fun viewModel(): ResPageV2ViewModel = ViewModelProvider(this)[ResPageV2ViewModel::class.java]

    interface Interaction {
        fun onBackClicked()
    }

    companion object {
        /** Runs [action] of a block of [fragment]'s page in [activity], while the page is added. */
        @JvmStatic
        fun handleClickAction(fragment: ResPageV2Fragment, action: ActionItemData?, activity: FragmentActivity?) {
            if (!fragment.isAdded) return
            DiningClickActionHandler.handleClickAction(action, activity)
        }
    }
}
