package com.zomato.library.mediakit.photos.photos.view

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

/** Opens a page for a result; [type] picks the host ([target]): 2 a fragment (the wallet cart), with the (intent, request code) pair. */
class StartActivityResultObserver(private val target: Any, private val type: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (type) {
            2 -> {
                val (intent, requestCode) = value as? Pair<*, *> ?: return
                (target as Fragment).startActivityForResult(intent as Intent, requestCode as Int)
            }
        }
    }
}
