/*
 * End action for a fade: calls the callback after a show, or sets the view GONE after a hide.
 */
package com.zomato.android.zcommons.anim

import android.view.View

class AnimationEndRunnable(
    private val view: View,
    private val endLambda: () -> Unit,
    private val visible: Boolean,
): Runnable {
    override fun run() {
        if (visible){
            endLambda.invoke()
        } else {
            view.visibility = View.GONE
        }
    }
}
