package com.zomato.ui.android.internal.listeners

import android.view.View

/** Runs [action] for a tap on a view (a tap without a view is dropped). */
class ViewClickHandler(private val action: View.OnClickListener) {
    fun handleClick(view: View?) {
        view ?: return
        action.onClick(view)
    }
}
