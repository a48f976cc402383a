/*
 * Starts an activity for a result from the fragment's host activity, using the pair's intent as
 * the launch intent and its integer as the request code.
 */
package com.library.zomato.ordering.menucart.views

import android.content.Intent
import androidx.activity.ComponentActivity

internal class BaseCartFragmentDefaultImpls66(private val fragment: BaseCartFragment) : (Pair<Intent, Int>) -> Unit {
    override fun invoke(pair: Pair<Intent, Int>) {
        val activity: ComponentActivity? = fragment.getHostActivity()
        // Without a host activity, the request is dropped.
        if (activity != null) {
            activity.startActivityForResult(pair.first, pair.second)
        }
    }
}
