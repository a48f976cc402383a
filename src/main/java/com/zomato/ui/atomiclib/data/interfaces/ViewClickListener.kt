package com.zomato.ui.atomiclib.data.interfaces

import android.view.View

/** Hears a tap on a view. */
interface ViewClickListener {
    fun onClick(view: View?)
}
