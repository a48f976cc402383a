package com.zomato.ui.android.utils

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.graphics.ColorUtils
import androidx.viewbinding.ViewBinding
import com.zomato.commons.helpers.CommonsViewHelper
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** View sizing helpers of the app's screens. */
object ViewUtils {

    @JvmStatic
    fun getScreenWidth(): Int = AtomicViewUtils.getScreenWidth()

    fun getScreenHeight(): Int = AtomicViewUtils.getScreenHeight()

    /** Sets [view]'s layout height to [height] pixels. */
    fun setViewHeight(view: View?, height: Int) {
        val params = view?.layoutParams ?: return
        params.height = height
        view.layoutParams = params
    }

    fun setHeight(view: View?, height: Int) = setViewHeight(view, height)

    /** Gives [view] a rounded background of [color] with corners of [radius] px. */
    fun setRoundedBackground(radius: Float, color: Int, view: View?) = AtomicViewUtils.setRoundedBackground(radius, color, view)

    /** Gives [view] a [color] background whose corners have the x and y [radii] (top-left first, clockwise). */
    @JvmStatic
    fun setRoundedBackground(color: Int, view: View?, radii: FloatArray) {
        view ?: return
        view.background = GradientDrawable().apply {
            cornerRadii = radii
            setColor(color)
        }
    }

    /** The colour [colorData] names in [context], or [default] when it names none (or there is no context). */
    @JvmStatic
    fun getColorOrDefault(context: Context?, colorData: ColorData?, default: Int): Int =
        context?.let { AtomicViewUtils.getColorFromData(it, colorData) } ?: default

    /** Gives [view] a [color] background with all corners of [radius] px. */
    @JvmStatic
    fun setUniformRoundedBackground(radius: Float, color: Int, view: View?) = setRoundedBackground(color, view, FloatArray(8) { radius })

    /** Gives [view] a [color] background with corners of [radius] px. */
    @JvmStatic
    fun applyRoundedBackground(radius: Int, color: Int, view: View?) = AtomicViewUtils.setRoundedBackground(radius.toFloat(), color, view)

    fun getDeviceHeight(): Int = AtomicViewUtils.getScreenHeight()

    fun getDeviceWidth(): Int = AtomicViewUtils.getScreenWidth()

    /**
     * Gives [view] a background of [backgroundColor] with corners of [cornerRadius] pixels, edged
     * by a one-pixel line of [borderColor]; a press ripples in [rippleColor].
     */
    fun setRoundedBackground(view: View, backgroundColor: Int, cornerRadius: Float, rippleColor: Int, borderColor: Int) =
        AtomicViewUtils.setRoundedBackground(view, borderColor, FloatArray(8) { cornerRadius }, backgroundColor, rippleColor, 1)

    /** Colours the status bar of [activity] (none when there is no activity). */
    @JvmStatic
    fun setStatusBarColor(activity: Activity?, color: Int) {
        activity?.window?.statusBarColor = color
    }

    /** The status bar's height in px (0 when the system names none). */
    fun getStatusBarHeight(): Int {
        val resources = ResourceUtils.context.resources
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }

    /** Gives [view] a background of [backgroundColor] with corners of [cornerRadius] px, edged by a line of [borderColor]. */
    fun setRoundedRectBackground(cornerRadius: Float, backgroundColor: Int, borderColor: Int, view: View?) {
        view ?: return
        view.background = GradientDrawable().apply {
            this.cornerRadius = cornerRadius
            setColor(backgroundColor)
            setStroke(1, borderColor)
        }
    }

    /** Gives [view] a [fillColor] background with rounded corners of [radius] px and a 1 px [strokeColor] border. */
    @JvmStatic
    fun setBackgroundWithStroke(radius: Int, fillColor: Int, strokeColor: Int, view: View?) {
        if (view != null) AtomicViewUtils.setRoundedBackground(view, fillColor, radius.toFloat(), strokeColor, 1)
    }

    /** Hides the soft keyboard of [activity]. */
    @JvmStatic
    fun hideKeyboard(activity: Activity?) = CommonsViewHelper.hideKeyboard(activity)

    /** The root view of [binding]'s layout. */
    @JvmStatic
    fun getBindingRoot(binding: ViewBinding): View = binding.root

    /** The colour that reads over [color]: white over a dark colour, black over a light one. */
    @JvmStatic
    fun getContrastColor(color: Int): Int =
        if (ColorUtils.calculateLuminance(color) < 0.5) Color.WHITE else Color.BLACK
}
