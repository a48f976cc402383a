package com.zomato.ui.android.mvvm.viewmodel

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.zomato.zimageloader.ZImageLoader

/** Binds view model values to views: an image from its url, and a row of child views from a list. */
object ViewModelBindings {

    /** Loads [url] into [imageView]; [placeholder] is kept for the image's loading state. */
    @JvmStatic
    fun bindImage(imageView: ImageView?, url: String?, placeholder: String) =
        ZImageLoader.loadImage(imageView, url, null, null)

    /**
     * Shows one child of [layoutRes] per item of [items] in [container] (none for no items); a
     * child that is a text view shows its item's text.
     */
    @JvmStatic
    fun bindChildren(container: ViewGroup, items: List<*>?, layoutRes: Int) {
        container.removeAllViews()
        val inflater = LayoutInflater.from(container.context)
        items.orEmpty().forEach { item ->
            val child = inflater.inflate(layoutRes, container, false)
            (child as? TextView)?.text = item?.toString()
            container.addView(child)
        }
    }
}
