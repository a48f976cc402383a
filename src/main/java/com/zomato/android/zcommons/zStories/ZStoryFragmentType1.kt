package com.zomato.android.zcommons.zStories

import android.animation.Animator
import androidx.fragment.app.Fragment

/** A story page (type 1) whose progress bar runs while it plays ([progressAnimator]); stopping it ends the page's timer. */
class ZStoryFragmentType1 : Fragment() {
    var progressAnimator: Animator? = null
    var isStopped: Boolean = false
    var isRunning: Boolean = false
}
