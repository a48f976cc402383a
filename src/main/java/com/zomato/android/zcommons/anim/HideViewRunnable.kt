/*
 * End action that sets the view GONE when shouldHide is true, otherwise does nothing.
 */
package com.zomato.android.zcommons.anim

import android.view.View

class HideViewRunnable(private val view: View, private val shouldHide: Boolean):Runnable {
    override fun run() {
        if (shouldHide){
            view.visibility = View.GONE
        }
    }
}
