package com.zomato.ui.atomiclib.data.text

import android.R
import android.content.Context
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** A colour ready for a view: the server [colorData], else the colour resource [defaultColorRes]. */
class ZColorData private constructor(val colorData: ColorData?, val defaultColorRes: Int) {

    /** The colour to draw in [context]. */
    fun getColor(context: Context): Int =
        AtomicViewUtils.getColorFromData(context, colorData) ?: ContextCompat.getColor(context, defaultColorRes)

    /** The colour to draw in [context]: the server colour, else [defaultColor] (a colour, not a resource). */
    fun getColor(context: Context, defaultColor: Int): Int =
        AtomicViewUtils.getColorFromData(context, colorData) ?: defaultColor

    companion object {
        /** The server [colorData] alone; [getColor] with a default colour gives the fallback. */
        @JvmStatic
        fun create(colorData: ColorData?): ZColorData = ZColorData(colorData, R.color.transparent)

        @JvmStatic
        fun create(colorData: ColorData?, defaultColorRes: Int): ZColorData = ZColorData(colorData, defaultColorRes)
    }
}
