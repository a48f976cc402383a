package com.library.zomato.ordering.dine.checkoutCart.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.zomato.ui.lib.snippets.GenericCartButton

/**
 * The dine-in checkout cart: its cart button ([cartButton], in [cartButtonContainer]) shows the
 * cart's total and slides in once ([isCartButtonAnimated]).
 */
class DineCheckoutCartFragment : Fragment() {
    var cartButtonContainer: View? = null

    /** The payment failure message with its retry / change-method buttons. */
    var paymentFailureContainer: View? = null
    var paymentFailureTitle: android.widget.TextView? = null
    var paymentFailureMessage: android.widget.TextView? = null
    var paymentFailureButton: android.widget.Button? = null
    var paymentFailureRetryButton: android.widget.Button? = null

    /** The loader shown while a payment is retried. */
    var loaderView: View? = null
    var cartButton: GenericCartButton? = null
    var isCartButtonAnimated: Boolean = false

    /** Shows an order action's progress in place of the cart button (once the view exists). */
    lateinit var progressHelper: com.zomato.android.zcommons.anim.CartActionAnimationHelper

    /** The cart's message strip and its text (shown while the cart has a message). */
    var messageContainer: View? = null
    var messageText: android.widget.TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = FrameLayout(inflater.context)
        cartButton = GenericCartButton(inflater.context)
        cartButtonContainer = FrameLayout(inflater.context).apply {
            visibility = View.GONE
            addView(cartButton)
        }.also { root.addView(it) }
        val context = inflater.context
        paymentFailureTitle = android.widget.TextView(context)
        paymentFailureMessage = android.widget.TextView(context)
        paymentFailureButton = android.widget.Button(context)
        paymentFailureRetryButton = android.widget.Button(context)
        paymentFailureContainer = android.widget.LinearLayout(context).apply {
            orientation = android.widget.LinearLayout.VERTICAL
            visibility = View.GONE
            addView(paymentFailureTitle)
            addView(paymentFailureMessage)
            addView(paymentFailureButton)
            addView(paymentFailureRetryButton)
        }.also { root.addView(it, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)) }
        progressHelper = com.zomato.android.zcommons.anim.CartActionAnimationHelper(
            java.lang.ref.WeakReference(null), java.lang.ref.WeakReference(null), java.lang.ref.WeakReference(null),
            java.lang.ref.WeakReference(cartButton), java.lang.ref.WeakReference(cartButtonContainer)
        )
        return root
    }
}
