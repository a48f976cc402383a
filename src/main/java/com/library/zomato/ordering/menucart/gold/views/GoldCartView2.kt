package com.library.zomato.ordering.menucart.gold.views

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

/**
 * The gold membership card shown in the cart's popups: its [animatedView] runs while shown;
 * [isActionTaken] records that the user acted on it, and [listener] hears when it is left untouched.
 */
class GoldCartView2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    interface GoldCartListener {
        /** The text the card shows. */
        fun getMessage(): String

        /** The card was tapped: the popup holding it closes. */
        fun onDismiss()

        /** The popup holding the card was cancelled. */
        fun onCancel()

        /** The card's unlock animation ran to its end. */
        fun onAnimationComplete()

        /** The popup holding the card was cancelled without any action on it. */
        fun onCancelled() = onCancel()
    }

    var listener: GoldCartListener? = null

    var isActionTaken: Boolean = false

    val animatedView: View = View(context).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }

    /** The card's text (the listener's message). */
    val messageView: TextView = TextView(context).also { addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)) }

    init {
        setOnClickListener {
            isActionTaken = true
            listener?.onDismiss()
        }
    }

    /** Shows the listener's message and fades the card in; the listener hears when the fade ends. */
    fun playUnlockAnimation() {
        messageView.text = listener?.getMessage()
        ObjectAnimator.ofFloat(animatedView, View.ALPHA, 0f, 1f).apply {
            duration = UNLOCK_ANIMATION_MILLIS
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    listener?.onAnimationComplete()
                }
            })
        }.start()
    }

    companion object {
        private const val UNLOCK_ANIMATION_MILLIS = 600L
    }
}
