package com.zomato.zimageloader

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** The app's image loader. */
object ZImageLoader {

    /** A width or height that the caller leaves to the view (ZUKButton's "unset" marker). */
    private const val UNSET = Int.MIN_VALUE + 1

    /** Told how a load ended. */
    interface ImageLoadListener {
        fun onLoadingComplete(drawable: Drawable)
        fun onLoadingFailed()
    }

    /**
     * Loads the image at [url] into [imageView], [placeholder] showing until then; with
     * [crossFadeConfig] the view fades in over its duration once the load is issued.
     */
    @JvmStatic
    fun loadImage(imageView: ImageView?, url: String?, placeholder: Drawable?, crossFadeConfig: ImageLoaderCrossFadeConfig?) {
        imageView ?: return
        placeholder?.let { imageView.setImageDrawable(it) }
        AtomicViewUtils.setImageData(imageView, ImageData(url))
        crossFadeConfig?.let {
            imageView.alpha = 0f
            imageView.animate().alpha(1f).setDuration(it.durationMs).start()
        }
    }

    /**
     * Shows the drawable resource [resId] in [imageView]: [placeholderRes] (0: none) shows first,
     * a [width] or [height] in pixels that is not unset sizes the view, a [scaleType] is applied;
     * when the resource can't be loaded, [errorDrawable] shows (null keeps the placeholder).
     * [listener] learns the outcome.
     */
    @JvmStatic
    fun loadImage(
        resId: Int,
        placeholderRes: Int,
        width: Int,
        height: Int,
        imageView: ImageView,
        errorDrawable: Drawable?,
        scaleType: ImageView.ScaleType?,
        listener: ImageLoadListener?
    ) {
        if (placeholderRes != 0) imageView.setImageResource(placeholderRes)
        scaleType?.let { imageView.scaleType = it }
        imageView.layoutParams?.let { params ->
            if (width != UNSET) params.width = width
            if (height != UNSET) params.height = height
            imageView.layoutParams = params
        }
        val drawable = if (resId == 0) null else runCatching { ContextCompat.getDrawable(imageView.context, resId) }.getOrNull()
        if (drawable == null) {
            errorDrawable?.let { imageView.setImageDrawable(it) }
            listener?.onLoadingFailed()
            return
        }
        imageView.setImageDrawable(drawable)
        listener?.onLoadingComplete(drawable)
    }
}
