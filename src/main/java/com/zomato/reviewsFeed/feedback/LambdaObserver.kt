package com.zomato.reviewsFeed.feedback

import androidx.lifecycle.Observer

/**
 * Observer that forwards every emitted value to [function].
 */
class LambdaObserver(@JvmField val function: Function1<Any?, *>, @JvmField val caseId: Int) : Observer<Any?> {

    /**
     * caseId is stored but never read; every value is forwarded unchanged.
     */
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
