/*
 * Creates the fragment's Handler on first use, then schedules a LoaderCompletionRunnable one
 * second later.
 */
package com.library.zomato.ordering.menucart.views

import android.os.Handler

internal class BaseCartFragmentLambda78(private val fragment: BaseCartFragment) : (Void?) -> Unit {

    override fun invoke(v: Void?) {
        // Later calls reuse the same Handler.
        if (fragment.handler == null) {
            fragment.handler = Handler()
        }
        fragment.handler?.postDelayed(LoaderCompletionRunnable(fragment), 1000L)
    }
}
