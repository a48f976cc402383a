package com.application.zomato.feedback

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** The app feedback page; its chat row opens the support chat from the activity that hosts it. */
class FeedbackPage : Fragment() {
    val hostActivity: FragmentActivity
        get() = requireActivity()
}
