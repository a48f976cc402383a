package com.zomato.ui.atomiclib.utils

import android.content.res.Resources
import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.image.ImageData

/** The view's background becomes [gradientColorData]'s gradient; null clears the background. */
fun View.setGradientBackground(gradientColorData: GradientColorData?) {
    background = gradientColorData?.getLinearGradientColorDrawable(context)
}

/** This radius in dp, in pixels. */
fun Float.toRadiusPx(): Float = this * Resources.getSystem().displayMetrics.density

/** Rounds [view]'s corners to [radius] px (its content is clipped to them) and raises it by [elevation] px. */
fun applyCornerRadius(radius: Float, elevation: Int, view: View?) {
    view ?: return
    view.outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(v: View, outline: Outline) = outline.setRoundRect(0, 0, v.width, v.height, radius)
    }
    view.clipToOutline = true
    view.elevation = elevation.toFloat()
}

/** Taps on the view go to [listener] while there is [data] to act on; with none the view takes no taps. */
fun View.bindClickListener(data: Any?, listener: View.OnClickListener?) {
    if (data == null) {
        setOnClickListener(null)
        isClickable = false
    } else {
        setOnClickListener(listener)
    }
}

/** Shows [imageData] (the view hides without it), with [placeholderRes] while it loads. */
fun ImageView.bindImageData(imageData: ImageData?, placeholderRes: Int?) {
    visibility = if (imageData == null) View.GONE else View.VISIBLE
    AtomicViewUtils.setImageData(this, imageData, placeholderRes)
}
