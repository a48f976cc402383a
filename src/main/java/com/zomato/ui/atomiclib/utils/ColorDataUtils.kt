package com.zomato.ui.atomiclib.utils

import android.content.Context
import com.zomato.ui.atomiclib.data.ColorData

/** Colours of the server's colour data. */
object ColorDataUtils {
    /** The colour [colorData] names in [context]; null when it names none. */
    @JvmStatic
    fun getColorFromData(context: Context, colorData: ColorData?): Int? = AtomicViewUtils.getColorFromData(context, colorData)
}
