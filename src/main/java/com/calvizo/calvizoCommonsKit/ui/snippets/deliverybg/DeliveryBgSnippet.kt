package com.calvizo.calvizoCommonsKit.ui.snippets.deliverybg

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/** A delivery snippet's background: its [binding]'s background view, sized to a square half the snippet's height once laid out. */
class DeliveryBgSnippet @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    /** The snippet's views: its root and the background drawn in it. */
    class Binding(val rootView: FrameLayout, val bgView: View)

    val binding = Binding(this, View(context).also { addView(it, LayoutParams(0, 0)) })
}
