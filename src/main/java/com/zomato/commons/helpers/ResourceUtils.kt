package com.zomato.commons.helpers

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import android.util.TypedValue
import com.application.zomato.app.ZomatoApp

/**
 * Reads the app's resources without a context at hand.
 */
object ResourceUtils {

    /** The app's context. */
    @JvmStatic
    val context: Context
        get() = ZomatoApp.instance

    @JvmStatic
    fun getString(id: Int): String = ZomatoApp.instance.resources.getString(id)

    /** The screen's metrics (to turn dp into pixels). */
    @JvmStatic
    fun getDisplayMetrics(): DisplayMetrics = ZomatoApp.instance.resources.displayMetrics

    /** The string [id] with [args] put in its placeholders. */
    @JvmStatic
    fun getFormattedString(id: Int, vararg args: Any?): String = getString(id, *args)

    /** The string [id] formatted with [formatArgs]. */
    @JvmStatic
    fun getString(id: Int, vararg formatArgs: Any?): String = ZomatoApp.instance.resources.getString(id, *formatArgs)

    /** The colour [id] at [alpha] (0 transparent … 1 opaque). */
    @JvmStatic
    fun getColorWithAlpha(alpha: Float, id: Int): Int {
        val color = getColor(id)
        return Color.argb((alpha * 255).toInt(), Color.red(color), Color.green(color), Color.blue(color))
    }

    @JvmStatic
    fun getDimensionPixelSize(id: Int): Int = ZomatoApp.instance.resources.getDimensionPixelSize(id)

    /** The dimension [id] in whole pixels. */
    @JvmStatic
    fun getDimenPx(id: Int): Int = getDimensionPixelSize(id)

    @JvmStatic
    fun getDimensionPixelOffset(id: Int): Int = ZomatoApp.instance.resources.getDimensionPixelOffset(id)

    @JvmStatic
    fun getDimension(id: Int): Float = ZomatoApp.instance.resources.getDimension(id)

    @JvmStatic
    fun getColor(id: Int): Int = ZomatoApp.instance.getColor(id)

    /** The drawable [id] names, themed by the app. */
    @JvmStatic
    fun getDrawable(id: Int): Drawable = ZomatoApp.instance.getDrawable(id)!!

    /** The colour that the app's theme gives [attr]; black when the theme sets none. */
    @JvmStatic
    fun getColorFromAttr(attr: Int): Int {
        val app = ZomatoApp.instance
        val theme = app.resources.newTheme().apply { setTo(app.theme) }
        val value = TypedValue()
        return if (theme.resolveAttribute(attr, value, true)) value.data else Color.BLACK
    }
}
