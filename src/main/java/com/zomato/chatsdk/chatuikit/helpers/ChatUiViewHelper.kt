package com.zomato.chatsdk.chatuikit.helpers

import androidx.fragment.app.Fragment

/** The chat screens' view helpers. */
object ChatUiViewHelper {
    /** Goes back from [fragment]: its back stack entry is popped, or else its activity goes back. */
    @JvmStatic
    fun handleBackPress(fragment: Fragment) {
        val manager = fragment.parentFragmentManager
        if (manager.backStackEntryCount > 0) manager.popBackStack() else fragment.activity?.onBackPressed()
    }
}
