package com.zomato.ui.atomiclib.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.View
import com.zomato.sushilib.utils.color.ColorResolver
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.UnderlineData

/**
 * View helpers of the UI kit.
 */
object AtomicViewUtils {

    /** The activity behind [context], unwrapping context wrappers; null when there is none. */
    @JvmStatic
    fun getActivity(context: Context?): Activity? {
        var current = context
        while (current is ContextWrapper) {
            if (current is Activity) return current
            current = current.baseContext
        }
        return null
    }

    /** The same as [getActivity], under the name other callers use. */
    @JvmStatic
    fun getActivityFromContext(context: Context?): Activity? = getActivity(context)

    /**
     * The colour [colorData] names: its hex when given, else its type and tint in the design
     * system's palette, with its alpha applied; null when it names no colour.
     */
    @JvmStatic
    fun getColorFromData(context: Context, colorData: ColorData?): Int? {
        if (colorData == null) return null
        val base = colorData.hex?.takeIf { it.isNotBlank() }?.let {
            runCatching { Color.parseColor(if (it.startsWith("#")) it else "#$it") }.getOrNull()
        } ?: colorData.type?.takeIf { it.isNotBlank() }?.let { type ->
            ColorResolver(context).also {
                it.color = type
                it.tint = colorData.tint?.toIntOrNull() ?: 500
            }.resolveOrNull()
        } ?: return null
        val alpha = colorData.alpha ?: colorData.transparency?.let { 1 - it }
        return if (alpha == null) base else Color.argb((alpha.coerceIn(0.0, 1.0) * 255).toInt(), Color.red(base), Color.green(base), Color.blue(base))
    }

    /** The theme's accent colour (themeColor400), the kit's colour where data names none. */
    @JvmStatic
    fun getDefaultColor(context: Context): Int {
        val value = TypedValue()
        return if (context.theme.resolveAttribute(com.application.zomato.R.attr.themeColor400, value, true)) value.data else Color.BLACK
    }

    /** The underline's width in pixels when [underlineData] gives one in dp, else null (the line's width). */
    @JvmStatic
    fun getUnderlineWidth(context: Context, underlineData: UnderlineData?): Float? =
        underlineData?.width?.let { it * context.resources.displayMetrics.density }

    /** Gives [view] a solid background of [color] with corners of [radius] pixels. */
    @JvmStatic
    fun setRoundedBackground(radius: Float, color: Int, view: View?) {
        view ?: return
        view.background = GradientDrawable().apply {
            cornerRadius = radius
            setColor(color)
        }
    }
}
