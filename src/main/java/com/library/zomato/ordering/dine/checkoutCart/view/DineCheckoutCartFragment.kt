package com.library.zomato.ordering.dine.checkoutCart.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.zomato.android.zcommons.anim.CartActionAnimationHelper
import com.zomato.ui.lib.snippets.GenericCartButton
import java.lang.ref.WeakReference

/**
 * The dine-in checkout cart: its cart button ([cartButton], in [cartButtonContainer]) shows the
 * cart's total and slides in once ([isCartButtonAnimated]).
 */
class DineCheckoutCartFragment : Fragment() {
    var cartButtonContainer: View? = null

    /** The payment failure message with its retry / change-method buttons. */
    var paymentFailureContainer: View? = null
    var paymentFailureTitle: TextView? = null
    var paymentFailureMessage: TextView? = null
    var paymentFailureButton: Button? = null
    var paymentFailureRetryButton: Button? = null

    /** The loader shown while a payment is retried. */
    var loaderView: View? = null
    var cartButton: GenericCartButton? = null
    var isCartButtonAnimated: Boolean = false

    /** Shows an order action's progress in place of the cart button (once the view exists). */
    lateinit var progressHelper: CartActionAnimationHelper

    /** The cart's message strip and its text (shown while the cart has a message). */
    var messageContainer: View? = null
    var messageText: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = FrameLayout(inflater.context)
        cartButton = GenericCartButton(inflater.context)
        cartButtonContainer = FrameLayout(inflater.context).apply {
            visibility = View.GONE
            addView(cartButton)
        }.also { root.addView(it) }
        val context = inflater.context
        paymentFailureTitle = TextView(context)
        paymentFailureMessage = TextView(context)
        paymentFailureButton = Button(context)
        paymentFailureRetryButton = Button(context)
        paymentFailureContainer = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            visibility = View.GONE
            addView(paymentFailureTitle)
            addView(paymentFailureMessage)
            addView(paymentFailureButton)
            addView(paymentFailureRetryButton)
        }.also { root.addView(it, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)) }
        progressHelper = CartActionAnimationHelper(
            WeakReference(null), WeakReference(null), WeakReference(null),
            WeakReference(cartButton), WeakReference(cartButtonContainer)
        )
        return root
    }
}
