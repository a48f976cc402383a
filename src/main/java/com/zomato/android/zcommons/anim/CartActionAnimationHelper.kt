package com.zomato.android.zcommons.anim

import android.view.View
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZProgressBar
import com.zomato.ui.atomiclib.atom.ZTextView
import java.lang.ref.WeakReference

/**
 * A cart's pay progress: while an order action runs, [container] (its [title], [progressBar] and
 * [cancelButton]) shows in place of the [cartButton]. Weak references keep it from holding the views.
 */
class CartActionAnimationHelper(
    private val title: WeakReference<ZTextView?>,
    private val progressBar: WeakReference<ZProgressBar?>,
    private val cancelButton: WeakReference<ZButton?>,
    private val cartButton: WeakReference<View?>,
    private val container: WeakReference<View?>,
) {
    /** Shows the progress of [data]'s action in place of the cart button; cancel brings the button back. */
    fun update(data: DineActionProgressData) {
        val progressView = container.get() ?: return
        progressBar.get()?.progress = 0
        title.get()?.visibility = View.VISIBLE
        cartButton.get()?.visibility = View.GONE
        progressView.visibility = View.VISIBLE
        cancelButton.get()?.setOnClickListener {
            progressView.visibility = View.GONE
            cartButton.get()?.visibility = View.VISIBLE
        }
    }
}
