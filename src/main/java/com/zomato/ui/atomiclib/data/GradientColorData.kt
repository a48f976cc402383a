package com.zomato.ui.atomiclib.data

import android.content.Context
import android.graphics.drawable.GradientDrawable
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import java.io.Serializable

/** A background gradient: its colours from start to end. */
class GradientColorData(
    @SerializedName("colors")
    val colors: List<ColorData>? = null
) : Serializable {
    /** The gradient from left to right in [context]; colours that do not resolve are left out. */
    fun getLinearGradientColorDrawable(context: Context): GradientDrawable =
        GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            colors.orEmpty().mapNotNull { AtomicViewUtils.getColorFromData(context, it) }.toIntArray()
        )
}
