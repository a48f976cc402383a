package com.calvizo.calvizoCommonsKit.ui.snippets.cartdelivery

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.atom.ZButton

/** The cart's delivery row: a tap anywhere on it runs its action button. */
class CartDeliverySnippet @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /** The row's views. */
    class Binding(val actionView: View)

    val binding: Binding = Binding(ZButton(context).also { addView(it) })
}
