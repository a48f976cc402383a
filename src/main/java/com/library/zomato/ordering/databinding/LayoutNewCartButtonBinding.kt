/*
 * Inflates the new cart button layout and holds its frame root, with the loader and title views
 * looked up from it.
 */
package com.library.zomato.ordering.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.application.zomato.R

/** The views of layout/layout_new_cart_button. */
class LayoutNewCartButtonBinding private constructor(val root: FrameLayout) {
    val loader: ProgressBar = root.requireViewById(R.id.loader)
    val title: TextView = root.requireViewById(R.id.cart_button_title)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): LayoutNewCartButtonBinding {
            // Inflates unattached so the cast gets the layout's own FrameLayout root, since
            // attaching here would return the parent; the next line attaches it only when asked
            // and a parent exists.
            val root = inflater.inflate(R.layout.layout_new_cart_button, parent, false) as FrameLayout
            if (attachToParent) parent?.addView(root)
            return LayoutNewCartButtonBinding(root)
        }
    }
}
