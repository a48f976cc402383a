/*
 * Checks how ZUKButton renders when set up in code and when built from attributes. In code, the
 * text, a colour index and size 1 give a title, a green fill under the ripple, white title text
 * and a 140 by 52 size. A loading state swaps the title for a progress view and keeps the button
 * unclickable until loading ends. From attributes, type 1 with blue colours the title text and
 * sets a subtitle and a fixed 120 by 40 size.
 */
package com.zomato.ui.atomiclib.atom

import android.app.Activity
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ZUKButtonTest {

    @Test
    fun aButtonShowsItsTextColourAndSizeAndCannotBeClickedWhileLoading() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The root is the activity's content, so the buttons get real layout params.
        val root = FrameLayout(activity).also { activity.setContentView(it) }
        fun color(res: Int) = ContextCompat.getColor(activity, res)
        fun px(res: Int) = activity.resources.getDimensionPixelSize(res)
        // Reads the fill from the GradientDrawable at layer 0 of the RippleDrawable background;
        // its default colour is the button's colour.
        fun ZUKButton.fill() = ((background as RippleDrawable).getDrawable(0) as GradientDrawable).color!!.defaultColor

        val button = ZUKButton(activity)
        root.addView(button, FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT))
        button.setButtonPrimaryText("Place order")
        // getColorIndex turns a colour name into the index that setButtonColor takes.
        button.setButtonColor(ZUKButton.getColorIndex("green"))
        button.setButtonSize(1)
        assertEquals("Place order", button.views.titleView.text.toString())
        assertEquals(color(R.color.sushi_green_500), button.fill())
        assertEquals(color(R.color.sushi_white), button.views.titleView.currentTextColor)
        // Size 1 writes the size_140 and size_52 dimensions into the layout params.
        assertEquals(px(R.dimen.size_140), button.layoutParams.width)
        assertEquals(px(R.dimen.size_52), button.layoutParams.height)
        // A later colour change repaints the same background.
        button.setButtonColor(ZUKButton.getColorIndex("purple"))
        assertEquals(color(R.color.sushi_purple_500), button.fill())

        // A click listener makes the button clickable, so the loading state has clickability to
        // take away and give back.
        button.setOnClickListener { }
        button.setLoadingState(true)
        assertEquals(View.VISIBLE, button.views.progressView.visibility)
        assertEquals(View.GONE, button.views.titleView.visibility)
        // While loading, the button cannot be clicked.
        assertFalse(button.isClickable)
        button.setLoadingState(false)
        assertTrue(button.isClickable)
        assertEquals(View.VISIBLE, button.views.titleView.visibility)

        // From a layout: an outlined (type 1) blue button of a fixed size (3) with a subtitle.
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.zuk_button_primary_text, "Pay")
            .addAttribute(R.attr.zuk_button_secondary_text, "by card")
            .addAttribute(R.attr.zuk_button_type, "1")
            .addAttribute(R.attr.zuk_button_size, "3")
            .addAttribute(R.attr.zuk_gradient_color, "blue")
            .addAttribute(R.attr.zuk_button_fixed_width, "120dp")
            .addAttribute(R.attr.zuk_button_fixed_height, "40dp")
            .build()
        // The two-argument constructor reads the attribute set as inflation would.
        val fromLayout = ZUKButton(activity, attrs)
        root.addView(fromLayout, FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT))
        assertEquals("Pay", fromLayout.views.titleView.text.toString())
        assertEquals("by card", fromLayout.views.subtitleView.text.toString())
        // For this outlined type, the blue goes to the title text.
        assertEquals(color(R.color.sushi_blue_500), fromLayout.views.titleView.currentTextColor)
        // 120dp and 40dp come back as 120 and 40 pixels, so the test runs at one pixel per dp.
        assertEquals(120, fromLayout.layoutParams.width)
        assertEquals(40, fromLayout.layoutParams.height)
    }
}
