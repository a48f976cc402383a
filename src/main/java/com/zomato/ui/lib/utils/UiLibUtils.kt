package com.zomato.ui.lib.utils

import android.app.Activity
import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import com.google.android.exoplayer2.upstream.DataSpec
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.rescards.RightToggleButtonHolder
import com.zomato.ui.lib.organisms.snippets.rescards.ToggleButtonHolder
import com.zomato.ui.lib.organisms.snippets.viewpager2.BaseViewPagerData

/** Helpers of the UI library's snippets. */
object UiLibUtils {
    /**
     * How the library's video players resolve their requests: [a] gives the spec that is opened for
     * a requested one, [c] the uri that is reported for it.
     */
    interface Provider {
        fun a(spec: DataSpec): DataSpec
        fun c(uri: Uri?): Uri?
    }

    /**
     * Sizes [view] for [imageData]: its width in dp (else the dimension [defaultSizeRes]) and a
     * height of that width over its aspect ratio (else over [defaultAspectRatio]).
     */
    @JvmStatic
    fun getActivity(context: Context?): Activity? = AtomicViewUtils.getActivity(context)

    /** Gives [view] a bottom padding of [padding] px, keeping its other paddings. */
    @JvmStatic
    fun setBottomPadding(view: View, padding: Int) = view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, padding)

    @JvmStatic
    fun setImageSize(view: View, imageData: ImageData?, defaultAspectRatio: Float, defaultSizeRes: Int) {
        val width = imageData?.width?.let { AtomicViewUtils.dpToPx(it) }
            ?: view.resources.getDimensionPixelSize(defaultSizeRes)
        val ratio = imageData?.aspectRatio?.takeIf { it > 0f } ?: defaultAspectRatio
        view.layoutParams = (view.layoutParams ?: ViewGroup.LayoutParams(width, width)).apply {
            this.width = width
            height = (width / ratio).toInt()
        }
    }

    /** The bounds of [text] drawn at [textSize] pixels in [typeface] (the default one when null). */
    @JvmStatic
    fun getTextBounds(text: String, textSize: Float, typeface: Typeface?): Rect {
        val paint = Paint().apply {
            this.textSize = textSize
            this.typeface = typeface
        }
        return Rect().also { paint.getTextBounds(text, 0, text.length, it) }
    }

    /** Shows [imageData] in [imageView] at [width] x [height] px; [scaleType] 2 fits it inside, others crop it. */
    @JvmStatic
    fun setImage(imageView: ImageView, imageData: ImageData?, width: Int, height: Int, scaleType: Int = 0) {
        imageView.layoutParams = (imageView.layoutParams ?: ViewGroup.LayoutParams(width, height)).apply {
            this.width = width
            this.height = height
        }
        imageView.scaleType = if (scaleType == 2) ImageView.ScaleType.FIT_CENTER else ImageView.ScaleType.CENTER_CROP
        AtomicViewUtils.setImageData(imageView, imageData)
    }

    /** Hides the soft keyboard that [view]'s window shows. */
    @JvmStatic
    fun hideKeyboard(context: Context?, view: View) {
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** The activity that hosts [activity] (its parent when it is embedded), else [activity] itself. */
    @JvmStatic
    fun getHostActivity(activity: Activity): Activity = activity.parent ?: activity

    /** The activity that [context] belongs to, else [context] itself. */
    @JvmStatic
    fun resolveContext(context: Context?): Context? = getActivity(context) ?: context

    /**
     * [view]'s height: its laid-out height, else the height it measures to at the screen's width,
     * else [defaultHeight].
     */
    @JvmStatic
    fun getViewHeight(context: Context, view: View, defaultHeight: Int): Int {
        if (view.height > 0) return view.height
        val width = context.resources.displayMetrics.widthPixels
        view.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        return view.measuredHeight.takeIf { it > 0 } ?: defaultHeight
    }

    /** The tag colour of a [rating] out of 5: green from 4, yellow at 3, red below; grey for none (0). */
    @JvmStatic
    fun getRatingBgColor(rating: Int): ColorData = when {
        rating <= 0 -> ColorData("grey", "500")
        rating >= 4 -> ColorData("green", "500")
        rating == 3 -> ColorData("yellow", "500")
        else -> ColorData("red", "500")
    }

    /** Paints [view]'s background with a gradient of [colors] (colour ints) along [orientation]. */
    @JvmStatic
    fun setGradientBackground(view: View, colors: IntArray, orientation: GradientDrawable.Orientation) {
        view.background = GradientDrawable(orientation, colors)
    }

    /**
     * Paints [view]'s background with [gradient]'s colours along [orientation], with the corner
     * [radii] (8 values, as GradientDrawable takes them); without colours it takes [defaultColor].
     * A [strokeWidth] above 0 draws a border of the first colour.
     */
    @JvmStatic
    fun setGradientBackground(
        view: View,
        gradient: GradientColorData,
        radii: FloatArray,
        orientation: GradientDrawable.Orientation,
        defaultColor: Int,
        strokeWidth: Int
    ) {
        val colors = gradient.colors.orEmpty().mapNotNull { AtomicViewUtils.getColorFromData(view.context, it) }
        val drawable = if (colors.size >= 2) {
            GradientDrawable(orientation, colors.toIntArray())
        } else {
            GradientDrawable().apply { setColor(colors.firstOrNull() ?: defaultColor) }
        }
        drawable.cornerRadii = radii
        if (strokeWidth > 0) drawable.setStroke(strokeWidth, colors.firstOrNull() ?: defaultColor)
        view.background = drawable
    }

    /**
     * Marks the toggle (bookmark) with id [resId] of [baseData] (a row, or the child [childIndex]
     * of row [index] when [isChild]) as [isSelected] and redraws row [index]; a row without that
     * toggle is left alone. [bookmark], [sourceId] and [bookmarkId] are the bookmark's answer.
     */
    @JvmStatic
    fun updateBookmarkedItem(
        adapter: UniversalAdapter,
        baseData: UniversalRvData?,
        isSelected: Boolean,
        resId: String,
        index: Int,
        childIndex: Int = -1,
        isChild: Boolean = false,
        bookmark: Any? = null,
        sourceId: String? = null,
        bookmarkId: String? = null,
    ) {
        if (markBookmark(baseData, resId, isSelected)) adapter.notifyItemChanged(index)
    }

    /** As [updateBookmarkedItem], for [item], a card of the carousel [container] in row [index]. */
    @JvmStatic
    fun updateBookmarkedCarouselItem(
        adapter: UniversalAdapter,
        item: UniversalRvData?,
        isSelected: Boolean,
        resId: String,
        index: Int,
        childIndex: Int,
        isChild: Boolean,
        container: UniversalRvData?,
        bookmark: Any?,
        sourceId: String?,
        bookmarkId: String?,
    ) {
        if (markBookmark(item, resId, isSelected)) adapter.notifyItemChanged(index)
    }

    /** Marks the bookmark [resId] as [isSelected] on the pages of [bookmarkedItem] (the row at [index]) and redraws the row. */
    fun updateBookmarkedViewPagerItem(
        adapter: UniversalAdapter,
        bookmarkedItem: BaseViewPagerData,
        isSelected: Boolean,
        resId: String,
        index: Int,
        bookmark: Any?,
        sourceId: String?,
        bookmarkId: String?,
    ) {
        val marked = bookmarkedItem.pageItems?.count { markBookmark(it, resId, isSelected) } ?: 0
        if (marked > 0) adapter.notifyItemChanged(index)
    }

    private fun markBookmark(data: UniversalRvData?, resId: String, isSelected: Boolean): Boolean {
        var marked = false
        (data as? RightToggleButtonHolder)?.rightToggleButton?.takeIf { it.id == resId }?.let {
            it.isSelected = isSelected
            marked = true
        }
        (data as? ToggleButtonHolder)?.getToggleButton(resId)?.let {
            it.isSelected = isSelected
            marked = true
        }
        return marked
    }
}
