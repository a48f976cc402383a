/*
 * Checks the press feedback of IconFont. A touch down darkens its text colour. A cancel restores
 * the colour without a click. A down followed by an up restores the colour and clicks once.
 */
package com.zomato.ui.atomiclib.atom

import android.app.Activity
import android.graphics.Color
import android.os.SystemClock
import android.view.MotionEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IconFontTest {

    @Test
    fun aClickableIconDarkensWhilePressedAndClicksOnRelease() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // defaultTextColor is set to the starting colour, so the icon has a colour to return to
        // after a press.
        val icon = IconFont(activity).apply { setTextColor(Color.rgb(200, 100, 50)); defaultTextColor = currentTextColor }
        var clicks = 0
        icon.setOnClickListener { clicks++ }
        // Sends one touch of the given action at (1, 1), inside the view, stamped with the current
        // uptime.
        fun touch(action: Int) = icon.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 1f, 1f, 0))

        touch(MotionEvent.ACTION_DOWN)
        // The pressed colour scales each channel by 0.7: 200, 100, 50 become 140, 70, 35.
        assertEquals(Color.rgb(140, 70, 35), icon.currentTextColor)
        touch(MotionEvent.ACTION_CANCEL)
        assertEquals(Color.rgb(200, 100, 50), icon.currentTextColor)
        // A cancelled press gives no click.
        assertEquals(0, clicks)
        touch(MotionEvent.ACTION_DOWN)
        touch(MotionEvent.ACTION_UP)
        assertEquals(Color.rgb(200, 100, 50), icon.currentTextColor)
        assertEquals(1, clicks)
    }
}
