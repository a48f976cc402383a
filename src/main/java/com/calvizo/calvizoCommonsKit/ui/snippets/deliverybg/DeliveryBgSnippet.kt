package com.calvizo.calvizoCommonsKit.ui.snippets.deliverybg

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView
import com.calvizo.calvizoCommonsKit.base.data.DeliveryBgData

/**
 * A delivery snippet's background: its [binding]'s background view, sized to a square half the
 * snippet's height once laid out, with the [data]'s image or animation in it, on [gradientDrawable].
 */
class DeliveryBgSnippet @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    /** The snippet's views: its root, the background drawn in it, and the image and animation shown over it. */
    class Binding(val rootView: FrameLayout, val bgView: View, val imageView: ImageView, val animationView: LottieAnimationView) {
        /** The snippet's root (the same as [rootView]). */
        val root: FrameLayout
            get() = rootView
    }

    val binding = Binding(
        this,
        View(context).also { addView(it, LayoutParams(0, 0)) },
        ImageView(context).also { addView(it) },
        LottieAnimationView(context).also { addView(it) }
    )

    /** The background shown. */
    var data: DeliveryBgData? = null

    /** The gradient drawn behind the snippet, from its data's colours. */
    val gradientDrawable = GradientDrawable()
}
