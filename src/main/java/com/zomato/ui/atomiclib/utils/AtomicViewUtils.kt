package com.zomato.ui.atomiclib.utils

import android.graphics.drawable.ColorDrawable
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZIconData
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.ColorStateList
import android.content.res.Resources
import com.zomato.ui.atomiclib.data.IconData
import androidx.core.view.ViewCompat
import android.os.Build
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Outline
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicInit
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import java.net.URL
import java.util.concurrent.Executors
import com.zomato.sushilib.utils.color.ColorResolver
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.UnderlineData

/**
 * View helpers of the UI kit.
 */
object AtomicViewUtils {

    /**
     * Sets the padding of [view] on the sides given in pixels; a side given as null keeps its
     * padding ([mask] names the sides given, as a bit each from left: 1, 2, 4, 8).
     */
    @JvmStatic
    fun updatePadding(view: View?, left: Int?, top: Int?, right: Int?, bottom: Int?, mask: Int) {
        view ?: return
        view.setPadding(
            left ?: view.paddingLeft,
            top ?: view.paddingTop,
            right ?: view.paddingRight,
            bottom ?: view.paddingBottom
        )
    }

    /** Sets the padding of [view] on the sides given in pixels; the sides not given keep theirs. */
    @JvmStatic
    fun updatePaddingValues(view: View?, left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) =
        updatePadding(view, left, top, right, bottom, 0)


    /**
     * [color] with its alpha scaled by [alphaFactor] and its red, green and blue scaled by
     * [colorFactor] (below 1 darkens, e.g. a pressed icon), each kept within 0..255.
     */
    @JvmStatic
    fun getAdjustedColor(alphaFactor: Float, colorFactor: Float, color: Int): Int {
        fun scale(channel: Int, factor: Float) = (channel * factor).toInt().coerceIn(0, 255)
        return Color.argb(
            scale(Color.alpha(color), alphaFactor),
            scale(Color.red(color), colorFactor),
            scale(Color.green(color), colorFactor),
            scale(Color.blue(color), colorFactor)
        )
    }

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

    /** [imageData]'s width over height: its aspect ratio, else its width over its height, else 1. */
    @JvmStatic
    fun getAspectRatio(imageData: ImageData?): Float {
        imageData?.aspectRatio?.let { return it }
        val width = imageData?.width
        val height = imageData?.height
        return if (width != null && height != null && height != 0) width.toFloat() / height else 1f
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

    /** The same as [getColorFromData]: the colour [colorData] names, or null. */
    @JvmStatic
    fun resolveColor(context: Context, colorData: ColorData?): Int? = getColorFromData(context, colorData)

    /** The dimension [res] in whole pixels (rounded). */
    @JvmStatic
    fun getDimenPx(res: Int, context: Context): Int = context.resources.getDimensionPixelSize(res)

    /** The dimension [res] in pixels, unrounded. */
    @JvmStatic
    fun getDimension(res: Int, context: Context): Float = context.resources.getDimension(res)

    /** The dimension [res] in whole pixels (truncated). */
    @JvmStatic
    fun getDimensionPixelOffset(res: Int, context: Context): Int = context.resources.getDimensionPixelOffset(res)

    /** Lets [container]'s children (an overlay drawn over a map or list) draw past its bounds and padding. */
    @JvmStatic
    fun setupOverlayContainer(container: ViewGroup) {
        container.clipChildren = false
        container.clipToPadding = false
    }

    /** Whether [value] is a whole number that fits an Int. */
    @JvmStatic
    fun isInteger(value: String?): Boolean = value?.toIntOrNull() != null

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

    /** Shows [text] in [textView], hiding the view when the text is null or empty. */
    @JvmStatic
    fun bindText(textView: TextView?, text: CharSequence?) {
        textView ?: return
        textView.text = text
        textView.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Fills [view]'s background with [color]: a circle, or a rectangle with corners of [radius] px
     * when one is given; [strokeColor], if any, edges it with a one-pixel line.
     */
    @JvmStatic
    fun applyBackgroundColor(view: View?, color: Int, radius: Float?, strokeColor: Int?) {
        view ?: return
        view.background = GradientDrawable().apply {
            if (radius == null) shape = GradientDrawable.OVAL else cornerRadius = radius
            setColor(color)
            strokeColor?.let { setStroke(1, it) }
        }
    }

    /** Pads [view] by [horizontal] px on its sides and [vertical] px above and below. */
    @JvmStatic
    fun setViewPadding(horizontal: Int, vertical: Int, view: View?) {
        view?.setPadding(horizontal, vertical, horizontal, vertical)
    }

    /**
     * Pads the sides of [view] that [sides] names (bits: 1 left, 2 top, 4 right, 8 bottom) by
     * [padding] px and its other sides by [otherPadding] px (null: they keep their padding).
     */
    @JvmStatic
    fun setViewPadding(view: View?, padding: Float, otherPadding: Float?, sides: Int) {
        view ?: return
        fun side(bit: Int, current: Int) = if (sides and bit != 0) padding.toInt() else otherPadding?.toInt() ?: current
        view.setPadding(side(1, view.paddingLeft), side(2, view.paddingTop), side(4, view.paddingRight), side(8, view.paddingBottom))
    }

    /**
     * Plays the animation at [url] in [view], repeated [repeatCount] times (null: once); [mask]
     * names the arguments given, as in [updatePadding]. Nothing without a url.
     */
    @JvmStatic
    fun playLottie(view: LottieAnimationView, url: String?, repeatCount: Int?, mask: Int) {
        url ?: return
        view.setAnimationFromUrl(url)
        view.repeatCount = repeatCount ?: 0
        view.playAnimation()
    }

    /** Sets [view]'s margins (px) on the sides given; a null side keeps its margin. */
    @JvmStatic
    fun setSpacing(view: View?, start: Int?, top: Int?, end: Int?, bottom: Int?) {
        val params = view?.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        start?.let { params.marginStart = it }
        top?.let { params.topMargin = it }
        end?.let { params.marginEnd = it }
        bottom?.let { params.bottomMargin = it }
        view.layoutParams = params
    }

    /** Gives [view] the background [gradientColorData] draws, in [orientation]. */
    @JvmStatic
    fun setGradientBackground(
        view: View,
        gradientColorData: GradientColorData,
        orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT
    ) {
        view.background = gradientColorData.getLinearGradientColorDrawable(view.context, orientation)
    }

    /** The direction [gradient] is drawn in: top to bottom, as the server's gradients are. */
    @JvmStatic
    fun getGradientOrientation(gradient: GradientColorData?): GradientDrawable.Orientation? =
        gradient?.let { GradientDrawable.Orientation.TOP_BOTTOM }

    /** A [color] box with corners of [radius] px, for [view]'s background. */
    @JvmStatic
    fun getRoundedDrawable(radius: Float, color: Int, view: View?): GradientDrawable =
        GradientDrawable().apply {
            cornerRadius = radius
            setColor(color)
        }

    /** Scrolls [recyclerView] to [position]. */
    @JvmStatic
    fun scrollToPosition(position: Int, recyclerView: RecyclerView?) {
        recyclerView?.scrollToPosition(position)
    }

    /** Gives [view] a solid background of [color] with corners of [radius] pixels. */
    @JvmStatic
    fun setRoundedBackground(radius: Float, color: Int, view: View?) {
        view ?: return
        view.background = GradientDrawable().apply {
            cornerRadius = radius
            setColor(color)
        }
    }

    /** A solid background of [color] with corners of [radius] pixels, for [view] to show. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun createRoundedBackground(radius: Float, color: Int, view: View?): GradientDrawable =
        GradientDrawable().apply {
            cornerRadius = radius
            setColor(color)
        }

    /**
     * Gives [view] a background filled with [fillColor] and corners of [radii] (as
     * GradientDrawable.setCornerRadii), edged by a [strokeWidth]-pixel line of [strokeColor]
     * (a button whose colour is its outline); a press ripples in [rippleColor].
     */
    @JvmStatic
    fun setStrokeBackground(view: View, fillColor: Int, radii: FloatArray, strokeColor: Int, rippleColor: Int, strokeWidth: Int) {
        val shape = GradientDrawable().apply {
            cornerRadii = radii
            setColor(fillColor)
            setStroke(strokeWidth, strokeColor)
        }
        view.background = getRippleDrawable(rippleColor, shape, null, null)
    }

    /** Gives [view] a [strokeWidth] border of [strokeColor] around [fillColor], with [radius] corners. */
    @JvmStatic
    fun applyStroke(view: View, strokeColor: Int, strokeWidth: Int, fillColor: Int, radius: Int) =
        setStrokeBackgroundWithRadius(view, fillColor, radius, strokeColor, strokeWidth, null, null)

    /**
     * Gives [view] a background of [fillColor] with corners of [radius] pixels, edged by a
     * [strokeWidth]-pixel line of [strokeColor], dashed when [dashWidth] and [dashGap] (pixels) are given.
     */
    @JvmStatic
    fun setStrokeBackgroundWithRadius(view: View, fillColor: Int, radius: Int, strokeColor: Int, strokeWidth: Int, dashWidth: Float?, dashGap: Float?) {
        view.background = GradientDrawable().apply {
            cornerRadius = radius.toFloat()
            setColor(fillColor)
            if (dashWidth != null && dashGap != null) setStroke(strokeWidth, strokeColor, dashWidth, dashGap)
            else setStroke(strokeWidth, strokeColor)
        }
    }

    /**
     * Gives [view] a background filled with [fillColor] and corners of [radii] (a button whose
     * colour is its fill), edged by a [strokeWidth]-pixel line of [strokeColor]; a press ripples
     * in [rippleColor].
     */
    @JvmStatic
    fun setRoundedBackground(view: View, strokeColor: Int, radii: FloatArray, fillColor: Int, rippleColor: Int, strokeWidth: Int) =
        setStrokeBackground(view, fillColor, radii, strokeColor, rippleColor, strokeWidth)

    /**
     * [content] that ripples in [rippleColor] when pressed, the ripple kept within [mask] (null:
     * within [content]) and spreading [radius] pixels when given.
     */
    @JvmStatic
    fun getRippleDrawable(rippleColor: Int, content: Drawable?, mask: Drawable?, radius: Int?): Drawable =
        RippleDrawable(ColorStateList.valueOf(rippleColor), content, mask).apply {
            radius?.let { this.radius = it }
        }

    /** The colour that the theme of [context] gives the attribute [attr]; black when it gives none. */
    @JvmStatic
    fun getColorFromAttr(attr: Int, context: Context): Int {
        val value = TypedValue()
        if (!context.theme.resolveAttribute(attr, value, true)) return Color.BLACK
        return if (value.resourceId != 0) ContextCompat.getColor(context, value.resourceId) else value.data
    }

    /**
     * The colour a ZUKButton from a layout takes when the layout names none: 2, the theme's button
     * colour (themeColor500), when the theme gives one; else unset, so the theme's accent shows.
     */
    @JvmStatic
    fun getDefaultButtonColor(context: Context): Int =
        if (context.theme.resolveAttribute(R.attr.themeColor500, TypedValue(), true)) 2 else Int.MIN_VALUE + 1

    /** The fragment that [context]'s activity shows on top (the last visible one added); null when none. */
    @JvmStatic
    fun getFragment(context: Context?): Fragment? =
        (getActivity(context) as? FragmentActivity)?.supportFragmentManager?.fragments?.lastOrNull { it.isVisible }

    /** [dp] in whole pixels of this device. */
    @JvmStatic
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    /** [dp] in whole pixels of [context]'s screen. */
    @JvmStatic
    fun convertToPx(dp: Int, context: Context): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    /** [dp] in pixels of this device, unrounded. */
    @JvmStatic
    fun dpToPx(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density

    /** [dp] (a fraction allowed) in whole pixels of this device. */
    @JvmStatic
    fun floatDpToPx(dp: Float): Int = (dpToPx(dp) + 0.5f).toInt()

    /**
     * Gives [view] a background of [bgColor] with corners of [radius] pixels, edged by a
     * [borderWidth]-pixel line of [borderColor]; a press ripples in [rippleColor] when given.
     */
    @JvmStatic
    fun setRoundedRectBackground(view: View, bgColor: Int, radius: Float, borderColor: Int, borderWidth: Int, rippleColor: Int?) {
        val shape = GradientDrawable().apply {
            cornerRadius = radius
            setColor(bgColor)
            setStroke(borderWidth, borderColor)
        }
        view.background = if (rippleColor != null) getRippleDrawable(rippleColor, shape, null, null) else shape
    }

    /**
     * Shows [text] in [textView] in [color] at [textSizePx] pixels, with the icon of font code
     * [prefixIconCode] before it and [suffixIconCode] after it (each left out when null).
     */
    @JvmStatic
    fun setTextWithIcons(textView: TextView, text: String, color: Int, suffixIconCode: String?, prefixIconCode: String?, textSizePx: Float) {
        val prefix = iconGlyph(prefixIconCode)?.let { "$it " } ?: ""
        val suffix = iconGlyph(suffixIconCode)?.let { " $it" } ?: ""
        textView.text = prefix + text + suffix
        textView.setTextColor(color)
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx)
    }

    /** Shows [iconData]'s glyph in [textView]: see the top-level setIconData. */
    @JvmStatic
    fun setIconData(textView: TextView, iconData: IconData?) = com.zomato.ui.atomiclib.utils.setIconData(textView, iconData)

    /** The icon-font glyph of the hex [code] (e.g. "e905"); null for a missing or bad code. */
    @JvmStatic
    fun getIconText(code: String?): String? = iconGlyph(code)

    /** A plain drawable of [colorData]'s colour to show while an image loads; null when it names none or [view] is missing. */
    @JvmStatic
    fun getPlaceholderDrawable(colorData: ColorData?, view: View?): Drawable? {
        val context = view?.context ?: return null
        return getColorFromData(context, colorData)?.let { ColorDrawable(it) }
    }

    /**
     * Shows [zIconData]'s glyph; its default colour is applied only when the icon has no colour and
     * the view's colours are not a state list that its screen set.
     */
    fun setIconData(textView: TextView, zIconData: ZIconData) {
        setIconData(textView, zIconData.iconData)
        val defaultColor = zIconData.defaultColor ?: return
        if (zIconData.iconData?.color == null && !textView.textColors.isStateful) {
            textView.setTextColor(ContextCompat.getColor(textView.context, defaultColor))
        }
    }

    /** A server's icon value as an icon-font code: the value itself when it names a glyph, else null. */
    fun toIconCode(icon: String?): String? = icon?.takeIf { iconGlyph(it) != null }

    /**
     * Pads [view] by the system bars once the window insets arrive (top and bottom), so an
     * edge-to-edge screen's content stays clear of them.
     */
    @JvmStatic
    fun applySystemWindowInsets(view: View) {
        val top = view.paddingTop
        val bottom = view.paddingBottom
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            v.setPadding(v.paddingLeft, top + insets.systemWindowInsetTop, v.paddingRight, bottom + insets.systemWindowInsetBottom)
            insets
        }
        ViewCompat.requestApplyInsets(view)
    }

    /** Raises [view] by [elevation] pixels; [shadowColor], when given, colours its shadow (Android 9+). */
    @JvmStatic
    fun setAtomicElevation(view: View, elevation: Int, shadowColor: Int?) {
        view.elevation = elevation.toFloat()
        if (shadowColor != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            view.outlineAmbientShadowColor = shadowColor
            view.outlineSpotShadowColor = shadowColor
        }
    }

    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    /**
     * The width of one item of a rail that shows [itemsPerScreen] items across the screen, less
     * [sideSpacings] page side spacings (16dp each).
     */
    @JvmStatic
    fun getItemWidth(context: Context, sideSpacings: Int, itemsPerScreen: Float): Int =
        ((getScreenWidth(context) - sideSpacings * dpToPx(16)) / itemsPerScreen).toInt()

    /** Runs [block] on [recyclerView] and on every RecyclerView nested in its rows, at any depth. */
    @JvmStatic
    fun forEachNestedRecyclerView(recyclerView: RecyclerView, block: (RecyclerView) -> Unit) {
        block(recyclerView)
        fun visit(view: View) {
            if (view !is ViewGroup) return
            for (i in 0 until view.childCount) {
                val child = view.getChildAt(i)
                if (child is RecyclerView) block(child)
                visit(child)
            }
        }
        visit(recyclerView)
    }

    /** The screen's width in pixels, for callers that hold no context. */
    @JvmStatic
    fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

    /** Sets [view]'s layout width and height in pixels. */
    @JvmStatic
    fun setViewSize(view: View, width: Int, height: Int) {
        val params = view.layoutParams ?: ViewGroup.LayoutParams(width, height)
        params.width = width
        params.height = height
        view.layoutParams = params
    }

    /** Gives [view] (a child of a LinearLayout) the share [weight] of its row; a null weight keeps its own. */
    @JvmStatic
    fun setWeight(view: View?, weight: Float?) {
        weight ?: return
        val params = view?.layoutParams as? LinearLayout.LayoutParams ?: return
        params.weight = weight
        view.layoutParams = params
    }

    /** Sets [view]'s margins in pixels; a null view does nothing. */
    @JvmStatic
    fun setMargins(view: View?, left: Int, top: Int, right: Int, bottom: Int) {
        view?.setViewMargins(left, top, right, bottom)
    }

    /** Gives [view] the margin [horizontal] on its left and right and [vertical] on its top and bottom (pixels). */
    @JvmStatic
    fun applyMargins(horizontal: Int, vertical: Int, view: View?) {
        view?.setViewMargins(horizontal, vertical, horizontal, vertical)
    }

    /** Sets [view]'s margins in pixels; a null margin keeps the view's current one. */
    @JvmStatic
    fun setMargins(view: View?, left: Int?, top: Int?, right: Int?, bottom: Int?) {
        val params = view?.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        view.setViewMargins(left ?: params.leftMargin, top ?: params.topMargin, right ?: params.rightMargin, bottom ?: params.bottomMargin)
    }

    /** Sets [view]'s margins from dimension resources; a null resource keeps that margin. */
    @JvmStatic
    fun setMarginsFromDimens(view: View, leftRes: Int?, topRes: Int?, rightRes: Int?, bottomRes: Int?) {
        val res = view.resources
        view.setViewMargins(
            leftRes?.let { res.getDimensionPixelSize(it) },
            topRes?.let { res.getDimensionPixelSize(it) },
            rightRes?.let { res.getDimensionPixelSize(it) },
            bottomRes?.let { res.getDimensionPixelSize(it) }
        )
    }

    /** [setMarginsFromDimens] for a view that may be missing; margins not named keep their value. */
    @JvmStatic
    fun setMarginRes(view: View?, left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) {
        view?.let { setMarginsFromDimens(it, left, top, right, bottom) }
    }

    /** [colorData] as a colour (see [getColorFromData]). */
    @JvmStatic
    fun getColor(context: Context, colorData: ColorData?): Int? = getColorFromData(context, colorData)

    /** The text-size dimen of the server's [font] size step ("100" … "900", 2sp a step); "400" when it names none. */
    @JvmStatic
    fun getTextSizeRes(font: TextSizeData): Int = when (font.size) {
        "100" -> R.dimen.sushi_textsize_100
        "200" -> R.dimen.sushi_textsize_200
        "300" -> R.dimen.sushi_textsize_300
        "500" -> R.dimen.sushi_textsize_500
        "600" -> R.dimen.sushi_textsize_600
        "700" -> R.dimen.sushi_textsize_700
        "800" -> R.dimen.sushi_textsize_800
        "900" -> R.dimen.sushi_textsize_900
        else -> R.dimen.sushi_textsize_400
    }

    /** The gravity of a server alignment ("left", "center", "right", "start", "end"); start when unknown. */
    @JvmStatic
    fun getGravityFromAlignment(alignment: String): Int = when (alignment.lowercase()) {
        "center", "centre" -> Gravity.CENTER
        "right", "end" -> Gravity.END or Gravity.CENTER_VERTICAL
        else -> Gravity.START or Gravity.CENTER_VERTICAL
    }

    /** Shows [separator]'s line in [view] (dashed when its type says so); no separator hides it. */
    @JvmStatic
    fun setSeparatorData(view: ZSeparator, separator: SnippetConfigSeparator?) {
        view.visibility = if (separator == null) View.GONE else View.VISIBLE
        val dashed = separator?.snippetConfigSeparatorType?.type == "dashed"
        view.setSeparatorType(if (dashed) ZSeparator.TYPE_DASHED else 0)
    }

    /** Shows [zIconData] in [textView] (no view or no icon: nothing changes). */
    @JvmStatic
    fun setZIconData(textView: TextView?, zIconData: ZIconData?) {
        if (textView != null && zIconData != null) setIconData(textView, zIconData)
    }

    /** [getGravityFromAlignment] of an alignment that may be missing (start then). */
    @JvmStatic
    fun getGravity(alignment: String?): Int = getGravityFromAlignment(alignment.orEmpty())

    /**
     * Clips [view] to a rounded rectangle of [radius] pixels. [cornerType] picks the corners:
     * 0 all, 1 the top two, 2 the bottom two.
     */
    @JvmStatic
    fun clipToRoundedCorners(radius: Float, cornerType: Int, view: View?) {
        view ?: return
        view.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(v: View, outline: Outline) {
                val extra = radius.toInt()
                when (cornerType) {
                    1 -> outline.setRoundRect(0, 0, v.width, v.height + extra, radius)
                    2 -> outline.setRoundRect(0, -extra, v.width, v.height, radius)
                    else -> outline.setRoundRect(0, 0, v.width, v.height, radius)
                }
            }
        }
        view.clipToOutline = true
    }

    /** Rounds [view]'s corners: the same clip as [clipToRoundedCorners]. */
    @JvmStatic
    fun setRoundedCorners(radius: Float, cornerType: Int, view: View?) = clipToRoundedCorners(radius, cornerType, view)

    /**
     * Binds [zTextData] to [textView]: its text (the view is hidden when there is none), its
     * colour (the server's, else the fallback resource, else the theme attribute), alignment,
     * ellipsis and most lines.
     */
    @JvmStatic
    fun setTextData(textView: TextView?, zTextData: ZTextData?) {
        textView ?: return
        val text = zTextData?.text
        if (text.isNullOrBlank()) {
            textView.visibility = View.GONE
            return
        }
        textView.text = text
        textView.visibility = View.VISIBLE
        val context = textView.context
        val color = getColorFromData(context, zTextData.textData?.color)
            ?: zTextData.textColorRes?.let { ContextCompat.getColor(context, it) }
            ?: zTextData.colorAttr?.let { attr ->
                TypedValue().takeIf { context.theme.resolveAttribute(attr, it, true) }?.let { value ->
                    if (value.resourceId != 0) ContextCompat.getColor(context, value.resourceId) else value.data
                }
            }
        color?.let { textView.setTextColor(it) }
        zTextData.textData?.alignment?.let { textView.gravity = getGravityFromAlignment(it) }
        zTextData.ellipsis?.let { textView.ellipsize = it }
        zTextData.maxLines?.let { textView.maxLines = it }
    }

    /**
     * Binds [zTextData] as [setTextData] does; the view takes taps when [clickable], and a text
     * written in markdown ([markdownVersion] above 0) shows its bold and italic parts styled.
     */
    @JvmStatic
    fun setZTextData(textView: TextView?, zTextData: ZTextData?, clickable: Boolean, markdownVersion: Int?) {
        setTextData(textView, zTextData)
        textView ?: return
        textView.isClickable = clickable
        if ((markdownVersion ?: 0) > 0 && textView.visibility == View.VISIBLE) {
            textView.text = markDownText(textView.context, zTextData?.text?.toString(), null, markdownVersion ?: 0)
        }
    }

    /** The same as [setTextData], under the name the bookmark rows call. */
    @JvmStatic
    fun setZTextData(textView: TextView?, zTextData: ZTextData?) = setTextData(textView, zTextData)

    /** Binds a server [textData] to [textView] as [setTextData] does, without a fallback colour. */
    @JvmStatic
    fun setTextData(textView: TextView?, textData: TextData?) =
        setTextData(textView, textData?.let { ZTextData.create(0, it) })

    /**
     * Binds [textData] of text [type] to [textView] as [setTextData] does, with [fallbackText] when
     * the data has no text; the view is gone when there is neither.
     */
    @JvmStatic
    fun setTextDataOrGone(textView: TextView?, textData: TextData?, fallbackText: CharSequence?, type: Int) =
        setTextData(textView, ZTextData.create(type, textData, text = textData?.text ?: fallbackText))

    private val imageLoader = Executors.newSingleThreadExecutor { Thread(it, "atomic-image-loader").apply { isDaemon = true } }

    /** Sizes [imageView] for [imageData]: its height (dp; else [defaultHeightRes]) and its width (dp; else the height times its aspect ratio, else [defaultAspectRatio]). */
    @JvmStatic
    fun setImageDimensions(imageView: ImageView, imageData: ImageData?, defaultAspectRatio: Float, defaultHeightRes: Int) {
        val height = imageData?.height?.let { dpToPx(it) } ?: imageView.resources.getDimensionPixelSize(defaultHeightRes)
        val width = imageData?.width?.let { dpToPx(it) } ?: ((imageData?.aspectRatio ?: defaultAspectRatio) * height).toInt()
        val params = imageView.layoutParams ?: ViewGroup.LayoutParams(width, height)
        params.width = width
        params.height = height
        imageView.layoutParams = params
    }

    /** Pads [view]'s top by [offset] (none: 0) plus [extra] px, keeping its other padding. */
    @JvmStatic
    fun applyOffset(offset: Int?, extra: Int, view: View?) {
        view?.setPadding(view.paddingLeft, (offset ?: 0) + extra, view.paddingRight, view.paddingBottom)
    }

    /**
     * Shows [imageData] in [imageView]: hidden without data; otherwise its size (dp) is applied and
     * the image at its URL is loaded off the main thread, [placeholderRes] (a drawable) showing
     * until then. A view rebound meanwhile keeps its newer image.
     */
    /** Binds [imageData] as [setImageData] does, [imageView]'s height following its width over [aspectRatio] (the data's own first). */
    @JvmStatic
    fun setImageData(imageView: ImageView?, imageData: ImageData?, aspectRatio: Float) {
        setImageData(imageView, imageData)
        val width = imageView?.layoutParams?.width?.takeIf { it > 0 } ?: getScreenWidth()
        imageView?.layoutParams?.height = (width / (imageData?.aspectRatio ?: aspectRatio)).toInt()
    }

    /**
     * The placeholder [view] shows while its image loads: [placeholderColor]'s colour (clear when it has
     * none or it cannot be read), the size of the view as laid out so far.
     */
    @JvmStatic
    fun getViewSize(placeholderColor: ColorData?, view: View?): Drawable? {
        view ?: return null
        val color = getColorFromData(view.context, placeholderColor) ?: Color.TRANSPARENT
        return ColorDrawable(color).apply { setBounds(0, 0, view.width, view.height) }
    }

    @JvmStatic
    fun setImageData(imageView: ImageView?, imageData: ImageData?, placeholderRes: Int? = null) {
        imageView ?: return
        if (imageData == null) {
            imageView.visibility = View.GONE
            return
        }
        imageView.visibility = View.VISIBLE
        imageData.width?.let { imageView.layoutParams?.width = dpToPx(it) }
        imageData.height?.let { imageView.layoutParams?.height = dpToPx(it) }
        placeholderRes?.let { imageView.setImageResource(it) }
        val url = imageData.url?.takeIf { it.isNotBlank() }
        imageView.setTag(R.id.atomic_image_url, url)
        if (url == null) {
            if (placeholderRes == null) imageView.setImageDrawable(null)
            return
        }
        imageLoader.execute {
            val bitmap = runCatching { URL(url).openStream().use { BitmapFactory.decodeStream(it) } }.getOrNull()
                ?: return@execute
            Handler(Looper.getMainLooper()).post {
                if (imageView.getTag(R.id.atomic_image_url) == url) imageView.setImageBitmap(bitmap)
            }
        }
    }

    /** [value] (e.g. a padding the server gives) as a whole number, its fraction dropped. */
    @JvmStatic
    fun toIntValue(value: Number): Int = value.toInt()

    /** The dimension resource [dimenRes] in whole pixels, resolved against [context]. */
    @JvmStatic
    fun getDimenPixels(dimenRes: Int, context: Context): Int = context.resources.getDimensionPixelSize(dimenRes)
    /** The screen's height in pixels, for callers that hold no context. */
    @JvmStatic
    fun getScreenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels

    /** The same as [getScreenHeight]. */
    @JvmStatic
    fun getDeviceHeight(): Int = getScreenHeight()

    /** [toolbar]'s height: the one its layout sets, else the theme's action bar size, else [default]. */
    @JvmStatic
    fun getToolbarHeight(context: Context, toolbar: View, default: Int): Int {
        val set = toolbar.layoutParams?.height ?: 0
        if (set > 0) return set
        val value = TypedValue()
        return if (context.theme.resolveAttribute(android.R.attr.actionBarSize, value, true)) {
            TypedValue.complexToDimensionPixelSize(value.data, context.resources.displayMetrics)
        } else {
            default
        }
    }

    /** Where [view]'s bottom edge is on the screen, in pixels. */
    @JvmStatic
    fun getViewBottom(view: View): Int {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        return location[1] + view.height
    }

    /** [view]'s height with its top and bottom margins. */
    @JvmStatic
    fun getHeightWithMargins(view: View): Int {
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams
        return view.height + (params?.topMargin ?: 0) + (params?.bottomMargin ?: 0)
    }

    /** [view]'s width with its left and right margins. */
    @JvmStatic
    fun getViewWidth(view: View): Int {
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams
        return view.width + (params?.leftMargin ?: 0) + (params?.rightMargin ?: 0)
    }

    /** Sets [view]'s top and bottom padding in pixels, keeping its side padding. */
    @JvmStatic
    fun setPaddingTopBottom(top: Int, bottom: Int, view: View?) {
        view?.setPadding(view.paddingLeft, top, view.paddingRight, bottom)
    }

    /** Sets [view]'s padding on its four sides. */
    @JvmStatic
    fun applyPadding(view: View, left: Int, top: Int, right: Int, bottom: Int) {
        view.setPadding(left, top, right, bottom)
    }

    /** Runs [onClick] on [view]'s taps, tracking each tap on the data [trackingData] gives then. */
    @JvmStatic
    fun setOnClickListenerWithTracking(view: View, trackingData: () -> Any?, onClick: (View) -> Unit) {
        view.setOnClickListener {
            AtomicInit.providerHolder?.trackingProvider?.trackClick(trackingData())
            onClick(it)
        }
    }

    /** Runs [action] once, after [view]'s next layout (the same as [onLayout]). */
    @JvmStatic
    fun runOnLayout(view: View, action: () -> Unit) = onLayout(view, action)

    /** Runs [action] once, after [view]'s next layout. */
    @JvmStatic
    fun onLayout(view: View, action: () -> Unit) {
        view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(v: View, l: Int, t: Int, r: Int, b: Int, ol: Int, ot: Int, or: Int, ob: Int) {
                v.removeOnLayoutChangeListener(this)
                action()
            }
        })
    }

    /** Shows [imageData] in [imageView] (see [setImageData]), [placeholderRes] until it loads. */
    @JvmStatic
    fun loadImage(imageView: ImageView?, imageData: ImageData?, placeholderRes: Int?) = setImageData(imageView, imageData, placeholderRes)

    /** Gives [view] a background of [fillColor] with [radius] corners and a [strokeWidth] border of [strokeColor]. */
    @JvmStatic
    fun setRoundedBackground(view: View, fillColor: Int, radius: Float, strokeColor: Int, strokeWidth: Int) {
        view.background = GradientDrawable().apply {
            cornerRadius = radius
            setColor(fillColor)
            setStroke(strokeWidth, strokeColor)
        }
    }

    /** Clips all of [view]'s corners to [radius] pixels. */
    @JvmStatic
    fun setCornerRadius(view: View?, radius: Float) = clipToRoundedCorners(radius, 0, view)

    /** Clips [view]'s top corners to [topRadius] pixels; with a [bottomRadius] all four are rounded. */
    @JvmStatic
    fun setTopCornerRadius(topRadius: Float, bottomRadius: Int, view: View?) =
        clipToRoundedCorners(topRadius, if (bottomRadius == 0) 1 else 0, view)

    /** [dp] in pixels. */
    @JvmStatic
    fun toPixels(dp: Float): Float = dpToPx(dp)

    /** Runs [block] on [recyclerView] once its pending layout is done. */
    @JvmStatic
    fun executeOnRecyclerView(recyclerView: RecyclerView, block: () -> Unit) {
        recyclerView.post { block() }
    }

    /** A [fillColor] backing with [radius] corners (none: fully rounded), in [strokeColor] 1 px border when given. */
    @JvmStatic
    fun setRoundedBackground(view: View, fillColor: Int, radius: Float?, strokeColor: Int?) {
        view.background = object : GradientDrawable() {
            override fun onBoundsChange(r: Rect) {
                super.onBoundsChange(r)
                if (radius == null) cornerRadius = minOf(r.width(), r.height()) / 2f
            }
        }.apply {
            cornerRadius = radius ?: (minOf(view.width, view.height) / 2f)
            setColor(fillColor)
            strokeColor?.let { setStroke(1, it) }
        }
    }
    /** Colours the icon glyph of [textView] [color]; [pressedColor] while pressed, [disabledColor] while disabled (else [color]). */
    @JvmStatic
    fun setIconFontColor(textView: TextView?, color: Int, pressedColor: Int?, disabledColor: Int?) {
        textView?.setTextColor(stateColors(color, pressedColor, disabledColor))
    }

    /** The colours of [view]'s shadow: [ambientColor] around it and [spotColor] below it (API 28+). */
    @JvmStatic
    fun setShadowColors(view: View?, ambientColor: Int, spotColor: Int) {
        if (view != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            view.outlineAmbientShadowColor = ambientColor
            view.outlineSpotShadowColor = spotColor
        }
    }

    /** Gives [view] a [fillColor] background with [radius] px corners and a [strokeWidth] px [strokeColor] border. */
    @JvmStatic
    fun setRoundedRectBackground(view: View?, fillColor: Int, radius: Int, strokeColor: Int, strokeWidth: Int) {
        if (view != null) setRoundedBackground(view, fillColor, radius.toFloat(), strokeColor, strokeWidth)
    }

    /** The same, with the radius and stroke width in (fractional) pixels. */
    @JvmStatic
    fun setRoundedRectBackground(view: View?, fillColor: Int, radius: Float, strokeColor: Int, strokeWidth: Float) {
        if (view != null) setRoundedBackground(view, fillColor, radius, strokeColor, strokeWidth.toInt())
    }

    /** Loads [zImageData]'s image into [imageView] ([placeholderRes] while it loads). */
    @JvmStatic
    fun loadImage(imageView: ImageView?, zImageData: ZImageData?, placeholderRes: Int?) =
        setImageData(imageView, zImageData?.imageData, placeholderRes)

    /** Sets [view]'s start margin to [margin] px; a view without margins does nothing. */
    @JvmStatic
    fun setLayoutMarginStart(view: View?, margin: Float) = setSpacing(view, margin.toInt(), null, null, null)

    /** Tints [view]'s background [color]; [pressedColor] while pressed, [disabledColor] while disabled (else [color]). */
    @JvmStatic
    fun setBackgroundTint(view: View?, color: Int, pressedColor: Int?, disabledColor: Int?) {
        view?.backgroundTintList = stateColors(color, pressedColor, disabledColor)
    }

    /** [color], [pressedColor] while pressed and [disabledColor] while disabled (each null: [color]). */
    private fun stateColors(color: Int, pressedColor: Int?, disabledColor: Int?) = ColorStateList(
        arrayOf(intArrayOf(android.R.attr.state_pressed), intArrayOf(-android.R.attr.state_enabled), intArrayOf()),
        intArrayOf(pressedColor ?: color, disabledColor ?: color, color)
    )

    /** Fills [view]'s background with [zColorData]'s colour (in the view's context). */
    @JvmStatic
    fun setBackgroundColorData(view: View?, zColorData: ZColorData) {
        view ?: return
        view.setBackgroundColor(zColorData.getColor(view.context))
    }
}
