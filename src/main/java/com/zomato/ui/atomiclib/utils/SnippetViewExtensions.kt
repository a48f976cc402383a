package com.zomato.ui.atomiclib.utils

import android.content.Context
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
fun View.setPaddingDimens(start: Int?, top: Int?, end: Int?, bottom: Int?) {
    setPaddingRelative(
        px(start) ?: paddingStart, px(top) ?: paddingTop, px(end) ?: paddingEnd, px(bottom) ?: paddingBottom
    )
}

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
 * server, the height follows [aspectRatio] (width / height).
 */
fun ImageView.loadImageData(imageData: ImageData?, aspectRatio: Float) {
    AtomicViewUtils.setImageData(this, imageData, null)
    val width = imageData?.width ?: return
    if (imageData.height == null) layoutParams?.height = (AtomicViewUtils.dpToPx(width) / aspectRatio).toInt()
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
