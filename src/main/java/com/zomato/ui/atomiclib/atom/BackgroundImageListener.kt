package com.zomato.ui.atomiclib.atom

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.zomato.zimageloader.ZImageLoader

/**
 * Watches the load of a ZUKButton's background image: a loaded image shows; when it fails the
 * image view hides so that the button's own background shows.
 */
class BackgroundImageListener(private val imageView: ImageView) : ZImageLoader.ImageLoadListener {

    override fun onLoadingComplete(drawable: Drawable) {
        imageView.visibility = View.VISIBLE
    }

    override fun onLoadingFailed() {
        imageView.visibility = View.GONE
    }
}
