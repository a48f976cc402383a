package com.application.zomato.newRestaurant.view.fragments

import androidx.fragment.app.Fragment

/** The restaurant's media shown full screen; a tap on its close button closes it. */
class MediaShowCaseFragment : Fragment() {
    fun handleClick() {
        if (parentFragmentManager.backStackEntryCount > 0) parentFragmentManager.popBackStack() else activity?.finish()
    }
}
