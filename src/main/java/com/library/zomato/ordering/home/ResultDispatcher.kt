package com.library.zomato.ordering.home

import androidx.activity.result.ActivityResultCallback
import com.zomato.android.zcommons.baseClasses.RequestType

/**
 * Takes a screen's activity result for [target]; [kind] picks what [target] does:
 * 0 — the home list asked for a permission (e.g. location): once granted, the page loads again with it.
 */
class ResultDispatcher(private val target: Any?, private val kind: Int) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean) {
        when (kind) {
            0 -> if (result) (target as HomeListFragment).fetchInitialData(RequestType.INITIAL)
        }
    }
}
