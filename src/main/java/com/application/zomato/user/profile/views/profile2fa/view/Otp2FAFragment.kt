package com.application.zomato.user.profile.views.profile2fa.view

import androidx.fragment.app.Fragment

/** The two-factor page where the user types the code sent to the number; its back button leaves through the host. */
class Otp2FAFragment : Fragment() {
    companion object {
        /** The page's back button: leaves through the host. */
        @JvmStatic
        fun onActionClicked(fragment: Otp2FAFragment) {
            fragment.activity?.onBackPressed()
        }
    }
}
