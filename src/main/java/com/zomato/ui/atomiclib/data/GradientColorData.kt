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
    /** The corners' radius in pixels of the drawables made from it (0: square). */
    @Transient
    var cornerRadius: Float = 0f

    /**
     * The gradient in [context], left to right unless [orientation] says otherwise, with corners
     * of [cornerRadius]; colours that do not resolve are left out.
     */
    fun getLinearGradientColorDrawable(
        context: Context,
        orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT,
    ): GradientDrawable =
        GradientDrawable(
            orientation,
            colors.orEmpty().mapNotNull { AtomicViewUtils.getColorFromData(context, it) }.toIntArray()
        ).also { it.cornerRadius = cornerRadius }
}
