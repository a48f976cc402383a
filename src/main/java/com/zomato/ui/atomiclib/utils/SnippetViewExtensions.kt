package com.zomato.ui.atomiclib.utils

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.core.view.doOnLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.UnderlineData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData

/** Shows [zTextData] in this text view (see [AtomicViewUtils.setTextData]). */
fun TextView.bindTextData(zTextData: ZTextData?) = AtomicViewUtils.setTextData(this, zTextData)

/** Shows [zTextData] in this text view (see [AtomicViewUtils.setTextData]). */
fun TextView.setZTextData(zTextData: ZTextData?) = AtomicViewUtils.setTextData(this, zTextData)

/** Shows [zTextData] in this text view (see [AtomicViewUtils.setTextData]). */
fun TextView.bindZTextData(zTextData: ZTextData?) = AtomicViewUtils.setTextData(this, zTextData)

/** Shows [iconData]'s glyph in this icon-font view; hidden without one. */
fun TextView.bindIconData(iconData: IconData?) = setIconData(this, iconData)

/** The item at [index] of [list], or null when there is no such item. */
fun <T> getItemSafely(index: Int, list: List<T>?): T? = ListUtils2.getItemSafely(index, list)

/** The pixel size of dimension resource [dimenRes]. */
fun getDimenPx(dimenRes: Int, context: Context): Int = context.resources.getDimensionPixelSize(dimenRes)

private fun View.px(dimenRes: Int?): Int? = dimenRes?.let { resources.getDimensionPixelOffset(it) }

/** Sets the margins named by dimension resources; a null one keeps its margin. */
fun View.setMarginDimens(
    startSpacingDimenRes: Int? = null,
    topSpacingDimenRes: Int? = null,
    endSpacingDimenRes: Int? = null,
    bottomSpacingDimenRes: Int? = null
) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    px(startSpacingDimenRes)?.let { params.marginStart = it }
    px(topSpacingDimenRes)?.let { params.topMargin = it }
    px(endSpacingDimenRes)?.let { params.marginEnd = it }
    px(bottomSpacingDimenRes)?.let { params.bottomMargin = it }
    layoutParams = params
}

/** Sets the padding named by dimension resources; a null one keeps that side's padding. */
fun View.setPaddingDimens(start: Int? = null, top: Int? = null, end: Int? = null, bottom: Int? = null) {
    setPaddingRelative(
        px(start) ?: paddingStart, px(top) ?: paddingTop, px(end) ?: paddingEnd, px(bottom) ?: paddingBottom
    )
}

/** Sets the padding from dimension resources: [horizontal] at the end, [vertical] at top and bottom, [startPadding] at the start. */
fun View.setPaddingDimens(horizontal: Int, vertical: Int, startPadding: Int) =
    setPaddingDimens(startPadding, vertical, horizontal, vertical)

/** Sets the inner spacing (padding) of all four sides from dimension resources. */
fun View.setSpacingDimens(start: Int, top: Int, end: Int, bottom: Int) = setPaddingDimens(start, top, end, bottom)

/** Changes the inner spacing (padding) of the sides named; the others keep theirs. */
fun View.updateSpacingDimens(
    startSpacingDimenRes: Int? = null,
    topSpacingDimenRes: Int? = null,
    endSpacingDimenRes: Int? = null,
    bottomSpacingDimenRes: Int? = null
) = setPaddingDimens(startSpacingDimenRes, topSpacingDimenRes, endSpacingDimenRes, bottomSpacingDimenRes)

/**
 * Shows [imageData] (see [AtomicViewUtils.setImageData]); with a width but no height from the
 * server, the height follows [aspectRatio] (width / height; null: the height is left as it is).
 */
fun ImageView.loadImageData(imageData: ImageData?, aspectRatio: Float?) {
    AtomicViewUtils.setImageData(this, imageData, null)
    val width = imageData?.width ?: return
    if (aspectRatio != null && imageData.height == null) layoutParams?.height = (AtomicViewUtils.dpToPx(width) / aspectRatio).toInt()
}

/** Shows [zImageData]'s image, its height following [presetHeight] as in [setImageTagDimensions]. */
fun ImageView.loadZImageData(zImageData: ZImageData?, presetHeight: Float) =
    loadImageData(zImageData?.imageData, presetHeight)

/**
 * Sizes an image tag: the server's height (else 16dp), the server's width or else [presetHeight]
 * times the height, corners rounded by dimension [corners].
 */
fun ImageView.setImageTagDimensions(imageData: ImageData?, presetHeight: Float, corners: Int) {
    val height = AtomicViewUtils.dpToPx(imageData?.height ?: 16)
    val params = layoutParams ?: return
    params.height = height
    params.width = imageData?.width?.let { AtomicViewUtils.dpToPx(it) } ?: (height * presetHeight).toInt()
    layoutParams = params
    AtomicViewUtils.clipToRoundedCorners(resources.getDimension(corners), 0, this)
}

/** Shows [zTextData] in this text view (see [AtomicViewUtils.setTextData]). */
fun TextView.setTextData(zTextData: ZTextData?) = AtomicViewUtils.setTextData(this, zTextData)

/** Shows [iconData]'s glyph in this icon-font view; hidden without one. */
fun TextView.setIconData(iconData: IconData?) = setIconData(this, iconData)

/** Shows [zIconData]'s glyph in this icon-font view; hidden without one. */
fun TextView.setZIcon(zIconData: ZIconData?) = setIconData(this, zIconData?.iconData)

/** Shows [zTextData] in this text view, from its start unless the text names its own alignment. */
fun TextView.setupLeftText(zTextData: ZTextData?) {
    gravity = Gravity.START or Gravity.CENTER_VERTICAL
    AtomicViewUtils.setTextData(this, zTextData)
}

/** Shows [zIconData]'s glyph in this icon-font view; hidden without one. */
fun TextView.setZIconData(zIconData: ZIconData?) = setIconData(this, zIconData?.iconData)

/** Shows [imageData] with [aspectRatio] as in [loadImageData]. */
fun ImageView.setImageData(imageData: ImageData?, aspectRatio: Float) = loadImageData(imageData, aspectRatio)

/** Shows [zImageData]'s image in this view. */
fun ImageView.loadImage(zImageData: ZImageData?) = AtomicViewUtils.setImageData(this, zImageData?.imageData, null)

/** Shows [zImageData]'s image in this view (the same as [loadImage]). */
fun ImageView.setImageData(zImageData: ZImageData?) = loadImage(zImageData)

/** Sizes the view to the dimensions [widthRes] x [heightRes], then shows [imageData]'s image in it. */
fun ImageView.loadImage(imageData: ImageData?, widthRes: Int, heightRes: Int) {
    layoutParams?.let {
        it.width = resources.getDimensionPixelSize(widthRes)
        it.height = resources.getDimensionPixelSize(heightRes)
        layoutParams = it
    }
    AtomicViewUtils.setImageData(this, imageData, null)
}

/** The pixel size of dimension [dimenRes]. */
fun dimen(dimenRes: Int, context: Context): Int = context.resources.getDimensionPixelSize(dimenRes)

/** This many dp in pixels. */
val Int.dp: Int
    get() = AtomicViewUtils.dpToPx(this)

/** The colour [colorData] names, or null. */
fun Context.color(colorData: ColorData?): Int? = getColorFromData(colorData)

/** A tap listener that reports the tap on [trackingData] first (see [setTrackedClickListener]). */
fun View.setClickListenerWithTracking(trackingData: () -> Any?, onClick: (View) -> Unit) =
    setTrackedClickListener(trackingData, onClick)

/** Sets the padding sides given (pixels); a null one keeps its padding. */
fun View.setPadding(left: Int?, top: Int?, right: Int?, bottom: Int?) =
    setPadding(left ?: paddingLeft, top ?: paddingTop, right ?: paddingRight, bottom ?: paddingBottom)

/** Sets the start and end margins named by dimension resources; a null one keeps its margin. */
fun View.setLayoutMargins(startMargin: Int? = null, endMargin: Int? = null) =
    setMarginDimens(startSpacingDimenRes = startMargin, endSpacingDimenRes = endMargin)

/** The view's share of its LinearLayout parent's free space. */
var View.weight: Float
    get() = (layoutParams as? LinearLayout.LayoutParams)?.weight ?: 0f
    set(value) {
        val params = layoutParams as? LinearLayout.LayoutParams ?: return
        params.weight = value
        layoutParams = params
    }

/** Fills [view]'s background with [color] in a rectangle with corners of [radius] pixels. */
fun setRoundedRectBackground(radius: Float, color: Int, view: View?) {
    view?.background = GradientDrawable().apply {
        cornerRadius = radius
        setColor(color)
    }
}

/** Fills the background with [bgColor] with the corner [radii] (8 values) and a [borderWidth] px [borderColor] outline. */
fun View.setBackgroundAndStroke(bgColor: Int, radii: FloatArray, borderColor: Int, borderWidth: Int) {
    background = GradientDrawable().apply {
        cornerRadii = radii
        setColor(bgColor)
        setStroke(borderWidth, borderColor)
    }
}

/**
 * Gives the view a [bgColor] background with corners of [radius] pixels and a [borderWidth] px
 * [borderColor] outline; [dashWidth] (pixels) dashes the outline, null draws it solid.
 */
fun View.drawRoundedRectBorder(bgColor: Int, radius: Float, borderColor: Int, borderWidth: Int, dashWidth: Float?) {
    background = GradientDrawable().apply {
        cornerRadius = radius
        setColor(bgColor)
        if (dashWidth == null) setStroke(borderWidth, borderColor) else setStroke(borderWidth, borderColor, dashWidth, dashWidth)
    }
}

/** Runs [block] once the view has been laid out (at once when it already is). */
fun View.runOnLayout(block: () -> Unit) {
    if (isLaidOut) block() else doOnLayout { block() }
}

/** Draws the separator as [separator] says: dashed for type "dashed", else plain. */
fun ZSeparator.setConfig(separator: SnippetConfigSeparator?) =
    setSeparatorType(if (separator?.snippetConfigSeparatorType?.type == "dashed") ZSeparator.TYPE_DASHED else 0)

/** The dimension resource of a button's text size ("small", "medium", "large"). */
fun buttonSizeToDimen(size: String?): Int = when (size) {
    "small" -> R.dimen.sushi_textsize_200
    "large" -> R.dimen.sushi_textsize_500
    else -> R.dimen.sushi_textsize_300
}

/** The text size (pixels) of dimension [dimenRes]. */
fun TextView.resolveTextSize(dimenRes: Int): Float = resources.getDimension(dimenRes)

/**
 * [text] with its markdown (**bold**, *italic*) turned into styles; [linkColor] and [maxStyle]
 * are not applied by this simple reader.
 */
fun markDownText(context: Context?, text: String?, linkColor: Int?, maxStyle: Int): CharSequence? {
    text ?: return null
    val out = SpannableStringBuilder()
    val pattern = Regex("""\*\*(.+?)\*\*|\*(.+?)\*""")
    var last = 0
    pattern.findAll(text).forEach { match ->
        out.append(text, last, match.range.first)
        val bold = match.groupValues[1].isNotEmpty()
        val start = out.length
        out.append(if (bold) match.groupValues[1] else match.groupValues[2])
        out.setSpan(StyleSpan(if (bold) Typeface.BOLD else Typeface.ITALIC), start, out.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        last = match.range.last + 1
    }
    return out.append(text, last, text.length)
}

/** [text] underlined; [underlineData]'s colour, when it names one, colours the text and its underline. */
fun Context.underlinedText(text: String, underlineData: UnderlineData?): CharSequence =
    SpannableString(text).apply {
        setSpan(UnderlineSpan(), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        getColorFromData(underlineData?.color)?.let { setSpan(ForegroundColorSpan(it), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
    }

/**
 * Shows [text] between the icon-font glyphs [prefixCode] and [suffixCode] in [textColor] at
 * [textSize] px; each icon takes its colour and size from [iconColors] and [iconSizes] (the
 * last one given serves the rest). [isBold] makes the text bold.
 */
fun TextView.setTextWithIcons(
    text: String?, textColor: Int, suffixCode: String?, prefixCode: String?, textSize: Float,
    isBold: Boolean, iconColors: IntArray, iconSizes: FloatArray
) {
    val out = SpannableStringBuilder()
    var icon = 0
    fun appendIcon(code: String?) {
        val glyph = iconGlyph(code) ?: return
        val start = out.length
        out.append(glyph)
        val color = iconColors.getOrElse(icon) { iconColors.lastOrNull() ?: textColor }
        val size = iconSizes.getOrElse(icon) { iconSizes.lastOrNull() ?: textSize }
        out.setSpan(ForegroundColorSpan(color), start, out.length, 0)
        out.setSpan(AbsoluteSizeSpan(size.toInt()), start, out.length, 0)
        icon++
    }
    appendIcon(prefixCode)
    val start = out.length
    out.append(if (out.isEmpty()) "" else " ").append(text.orEmpty())
    out.setSpan(ForegroundColorSpan(textColor), start, out.length, 0)
    if (isBold) out.setSpan(StyleSpan(Typeface.BOLD), start, out.length, 0)
    if (!suffixCode.isNullOrEmpty()) out.append(" ")
    appendIcon(suffixCode)
    setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
    this.text = out
}

/** Runs [block] once, after this view's next layout pass. */
fun View.afterLayout(block: () -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            viewTreeObserver.removeOnGlobalLayoutListener(this)
            block()
        }
    })
}

/** Shows [zTextData] in this text view (the same as [setTextData]). */
fun TextView.applyZTextData(zTextData: ZTextData?) = AtomicViewUtils.setTextData(this, zTextData)

/** The gravity of a server alignment (see [AtomicViewUtils.getGravityFromAlignment]). */
fun getGravityFromAlignment(alignment: String): Int = AtomicViewUtils.getGravityFromAlignment(alignment)
