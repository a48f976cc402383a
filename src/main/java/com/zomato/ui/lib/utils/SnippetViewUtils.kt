package com.zomato.ui.lib.utils

import android.R
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import android.view.View
import android.widget.ImageView
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.setImageTagDimensions

/**
 * Gives the view a left-to-right gradient of [gradientColorData]'s colours with corners of
 * [cornerRadius] pixels; one colour fills it plainly, none leaves the background as it was.
 */
fun View.setGradientBackground(gradientColorData: GradientColorData, cornerRadius: Int) {
    val colors = gradientColorData.colors.orEmpty().mapNotNull { context.getColorFromData(it) }
    if (colors.isEmpty()) return
    background = GradientDrawable(
        GradientDrawable.Orientation.LEFT_RIGHT,
        (if (colors.size == 1) colors + colors else colors).toIntArray()
    ).apply { this.cornerRadius = cornerRadius.toFloat() }
}

/** Sizes an image tag (see [setImageTagDimensions]). */
fun ImageView.setupImageTagDimensions(imageData: ImageData?, presetHeight: Float, corners: Int) =
    setImageTagDimensions(imageData, presetHeight, corners)

/** Shows a [rippleColor] (colour resource) ripple on taps, within corners of [curvatureRadius] pixels, over the current background. */
fun View.applyRipple(rippleColor: Int, curvatureRadius: Float) {
    val mask = GradientDrawable().apply {
        cornerRadius = curvatureRadius
        setColor(Color.WHITE)
    }
    background = RippleDrawable(ColorStateList.valueOf(ContextCompat.getColor(context, rippleColor)), background, mask)
}

/** Takes away a ripple that [applyRipple] added, keeping the background under it. */
fun View.removeRipple() {
    val ripple = background as? RippleDrawable ?: return
    background = (0 until ripple.numberOfLayers).firstOrNull { ripple.getId(it) != R.id.mask }?.let { ripple.getDrawable(it) }
}

/**
 * Sizes the image view for [imageData]: [heightRes] high, and as wide as the image's aspect ratio
 * (or [defaultAspectRatio] when it has none) makes it.
 */
fun ImageView.setImageAspectRatio(imageData: ImageData?, defaultAspectRatio: Float, heightRes: Int) {
    val height = resources.getDimensionPixelSize(heightRes)
    val ratio = imageData?.aspectRatio ?: defaultAspectRatio
    layoutParams = (layoutParams ?: ViewGroup.LayoutParams(0, 0)).also {
        it.height = height
        it.width = (height * ratio).toInt()
    }
}
