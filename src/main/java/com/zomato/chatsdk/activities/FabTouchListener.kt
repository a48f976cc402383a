package com.zomato.chatsdk.activities

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * The voice-note sheet's round button, in the sheet's [state] (null before the sheet has one). Without a
 * state the button takes the touch and does nothing; otherwise it shrinks while pressed and the touch goes
 * on to its click.
 */
class FabTouchListener(val state: Int?) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        if (state == null) return true
        when (event?.actionMasked) {
            MotionEvent.ACTION_DOWN -> view?.animate()?.scaleX(PRESSED_SCALE)?.scaleY(PRESSED_SCALE)?.setDuration(100)?.start()
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> view?.animate()?.scaleX(1f)?.scaleY(1f)?.setDuration(100)?.start()
        }
        return false
    }

    companion object {
        private const val PRESSED_SCALE = 0.9f
    }
}
