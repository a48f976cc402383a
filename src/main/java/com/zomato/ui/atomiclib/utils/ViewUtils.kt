package com.zomato.ui.atomiclib.utils

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.doOnLayout
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData

/** The UI kit's view helpers under the names that the app's screens call (see [AtomicViewUtils]). */
object ViewUtils {
    /** Gives [view] a solid background of [color] with corners of [radius] pixels. */
    @JvmStatic
    fun setRoundedBackground(radius: Float, color: Int, view: View?) = AtomicViewUtils.setRoundedBackground(radius, color, view)

    /** The colour [colorData] names, or null when it names none. */
    @JvmStatic
    fun getColorFromData(context: Context, colorData: ColorData?): Int? = AtomicViewUtils.getColorFromData(context, colorData)

    /** The same as [getColorFromData]. */
    @JvmStatic
    fun resolveColor(context: Context, colorData: ColorData?): Int? = AtomicViewUtils.getColorFromData(context, colorData)

    @JvmStatic
    fun setTextData(textView: TextView?, zTextData: ZTextData?) = AtomicViewUtils.setTextData(textView, zTextData)

    /** The same as [setTextData]. */
    @JvmStatic
    fun bindTextData(textView: TextView?, zTextData: ZTextData?) = AtomicViewUtils.setTextData(textView, zTextData)

    @JvmStatic
    fun dpToPx(dp: Int): Int = AtomicViewUtils.dpToPx(dp)

    /** The dimension resource [dimenRes] in whole pixels. */
    @JvmStatic
    fun getDimensionPixelSize(dimenRes: Int, context: Context): Int = AtomicViewUtils.getDimenPixels(dimenRes, context)

    /** Rounds [view]'s corners to [radius] pixels (see AtomicViewUtils.clipToRoundedCorners for [cornerType]). */
    @JvmStatic
    fun setRoundedCorners(radius: Float, cornerType: Int, view: View?) = AtomicViewUtils.setRoundedCorners(radius, cornerType, view)

    /** Shows [imageData] in [imageView] (see AtomicViewUtils.setImageData) at [alpha] opacity. */
    @JvmStatic
    fun setImageData(imageView: ImageView?, imageData: ImageData?, alpha: Float) {
        AtomicViewUtils.setImageData(imageView, imageData)
        imageView?.alpha = alpha
    }

    /** Runs [action] once [view] is laid out: at once when it is, with no layout pending. */
    fun runAfterLayout(view: View, action: () -> Unit) = view.doOnLayout { action() }
}
