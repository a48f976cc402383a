package com.zomato.ui.atomiclib.utils

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.util.TypedValue
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import com.google.android.material.appbar.AppBarLayout
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.text.ZTextData

/** [dp] in pixels of this device. */
fun dpToPx(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density

/** The screen's height in pixels. */
fun getScreenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels

/** The colour [colorData] names, or null: see [AtomicViewUtils.getColorFromData]. */
fun Context.getColorFromData(colorData: ColorData?): Int? = AtomicViewUtils.getColorFromData(this, colorData)

/** Binds [zTextData] to [textView]: see [AtomicViewUtils.setTextData]. */
fun setTextData(textView: TextView?, zTextData: ZTextData?) = AtomicViewUtils.setTextData(textView, zTextData)

/** Binds [zTextData] to this text view: see [AtomicViewUtils.setTextData]. */
fun ZTextView.applyTextData(zTextData: ZTextData?) = AtomicViewUtils.setTextData(this, zTextData)

/**
 * The text size in pixels of the server's [font]: its size step ("100" … "900") on the design
 * system's scale, 10sp for "100" and 2sp more for each step (e.g. "500": 18sp); null when the
 * step is not a number.
 */
fun getTextSizeFromFont(font: TextSizeData): Int? = font.size?.toIntOrNull()?.let { step ->
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 8f + step / 50f, Resources.getSystem().displayMetrics).toInt()
}

/** An icon-font code such as "e873" as the glyph it names; null when it names none. */
fun iconGlyph(code: String?): String? = code?.toIntOrNull(16)?.let { String(Character.toChars(it)) }

/**
 * Shows [iconData]'s glyph (its hex code point) in [textView] in its colour; the view is hidden
 * when there is no glyph.
 */
fun setIconData(textView: TextView, iconData: IconData?) {
    val glyph = iconGlyph(iconData?.code)
    if (glyph == null) {
        textView.visibility = View.GONE
        return
    }
    textView.text = glyph
    textView.visibility = View.VISIBLE
    textView.context.getColorFromData(iconData?.color)?.let { textView.setTextColor(it) }
}

/** Clips all four corners of [view] to [radius] pixels. */
fun setRoundedCorners(view: View, radius: Int) = AtomicViewUtils.clipToRoundedCorners(radius.toFloat(), 0, view)

/**
 * Pads [view]'s top by the status bar's height once the window insets arrive, so an edge-to-edge
 * screen's content starts below the status bar.
 */
fun applyStatusBarPadding(view: View) {
    val top = view.paddingTop
    ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
        v.setPadding(v.paddingLeft, top + insets.systemWindowInsetTop, v.paddingRight, v.paddingBottom)
        insets
    }
    ViewCompat.requestApplyInsets(view)
}

/**
 * Expands [appBar] smoothly over [duration] ms by moving its behavior's offset from where it is to
 * zero (fully expanded), as a drag by the user would.
 */
fun animateAppBarExpand(behavior: AppBarLayout.Behavior, coordinator: CoordinatorLayout, appBar: AppBarLayout, duration: Long) {
    val start = behavior.topAndBottomOffset
    if (start == 0) return
    ValueAnimator.ofInt(start, 0).apply {
        this.duration = duration
        addUpdateListener {
            behavior.topAndBottomOffset = it.animatedValue as Int
            coordinator.dispatchDependentViewsChanged(appBar)
        }
        start()
    }
}

/** This many dp in pixels of this device. */
fun Int.dpToPx(): Int = AtomicViewUtils.dpToPx(this)

/** The dimension resource of this id in whole pixels of [context]. */
fun Int.toDimensionPixels(context: Context): Int = context.resources.getDimensionPixelSize(this)

/** The icon-font glyph of this hex icon code (see [AtomicViewUtils.getIconText]). */
fun String?.toIconText(): String? = AtomicViewUtils.getIconText(this)

/** A plain drawable of this colour to show while an image loads (see [AtomicViewUtils.getPlaceholderDrawable]). */
fun ColorData?.getPlaceholderDrawable(view: View?): Drawable? = AtomicViewUtils.getPlaceholderDrawable(this, view)

/** Rounds this view's bottom corners by [radius] pixels, painted [color] when given. */
fun View.setBottomCornerRadius(radius: Int, color: Int?) {
    color?.let { setBackgroundColor(it) }
    AtomicViewUtils.clipToRoundedCorners(radius.toFloat(), 2, this)
}

/** Sets [view]'s top and bottom padding (in pixels), keeping its side padding. */
fun setVerticalPadding(top: Int, bottom: Int, view: View) = view.setOptionalPadding(null, top, null, bottom)

/** Sets the paddings that are given (in pixels), keeping the others. */
fun View?.setOptionalPadding(left: Int?, top: Int?, right: Int?, bottom: Int?) {
    this ?: return
    setPadding(left ?: paddingLeft, top ?: paddingTop, right ?: paddingRight, bottom ?: paddingBottom)
}

/**
 * Gives the view a [gradient] background (its colours in [orientation]; none resolved: a plain
 * [fallbackColorRes]), with corners of [cornerRadius] px and a [strokeWidth] px edge of the
 * gradient's first colour (0: no edge).
 */
fun View.setGradientBackground(
    gradient: GradientColorData?,
    fallbackColorRes: Int,
    orientation: GradientDrawable.Orientation,
    strokeWidth: Int,
    cornerRadius: Float
) {
    val colors = gradient?.colors.orEmpty().mapNotNull { AtomicViewUtils.getColorFromData(context, it) }
    val drawable = if (colors.size >= 2) GradientDrawable(orientation, colors.toIntArray())
    else GradientDrawable().apply { setColor(colors.firstOrNull() ?: context.getColor(fallbackColorRes)) }
    drawable.cornerRadius = cornerRadius
    if (strokeWidth > 0) drawable.setStroke(strokeWidth, colors.firstOrNull() ?: context.getColor(fallbackColorRes))
    background = drawable
}

/** Draws the view again with its current state (its drawables' state and its content). */
fun View.updateAppearance() {
    refreshDrawableState()
    invalidate()
}
