package com.library.zomato.ordering.menucart.views

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/** Keeps the full-page cart below the status bar: its root's top margin is the bar's height. */
class CartWindowInsetsListener(private val fragment: CartFullPageFragment) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        fragment.setCartRootTopMargin(insets.getInsets(WindowInsetsCompat.Type.statusBars()).top)
        return insets
    }
}
