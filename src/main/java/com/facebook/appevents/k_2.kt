package com.facebook.appevents

import com.google.android.gms.tasks.OnFailureListener
import com.zomato.ui.atomiclib.init.AtomicUiKit

/**
 * The shipped app's shortened failure listener of its tasks; [switchingId] names the task. 6: the
 * order-tracking screen's app-update info request, whose failure is logged.
 */
class k_2(private val switchingId: Int) : OnFailureListener {
    override fun onFailure(e: Exception) {
        when (switchingId) {
            6 -> AtomicUiKit.logException(e)
        }
    }
}
