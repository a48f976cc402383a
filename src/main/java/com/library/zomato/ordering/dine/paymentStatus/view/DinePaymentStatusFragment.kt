package com.library.zomato.ordering.dine.paymentStatus.view

import android.content.Context
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.RotateAnimation
import android.view.animation.TranslateAnimation
import androidx.fragment.app.Fragment
import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltipHelper
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * The dine-in payment's status page; [pageTitleContainer] is its title row, which takes taps. Its
 * buttons' payment actions go to [interaction] (the screen that hosts it).
 */
class DinePaymentStatusFragment : Fragment() {
    lateinit var pageTitleContainer: View

    /** The header's icon and title, the active orders' list with the icon over it, and the veil over the page. */
    lateinit var pageHeaderIcon: View
    lateinit var pageHeaderTitle: View

    /** Shows the page's tour tips (e.g. how to switch between orders, on its title). */
    val tourNitroTooltipHelper: Lazy<NitroTooltipHelper> = lazy { NitroTooltipHelper(requireContext()) }
    lateinit var activeOrdersRv: View
    lateinit var activeOrderRvTopIcon: View
    lateinit var pageAlphaView: View

    /** Whether the active orders' list shows (slid in). */
    var isAnimatedIn = false

    /**
     * The animation that hides ([isAnimatedIn]: it shows now) or shows the active orders' list
     * ([forList]: it slides; [forTopIcon]: the icon turns); it lasts longer the more [items] the list has.
     */
    fun createAnimation(isAnimatedIn: Boolean, items: List<Any?>, forList: Boolean, forTopIcon: Boolean): Animation {
        val from = if (isAnimatedIn) 1f else 0f
        val to = 1f - from
        val set = AnimationSet(true)
        set.addAnimation(AlphaAnimation(from, to))
        if (forList) {
            set.addAnimation(TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, to, Animation.RELATIVE_TO_SELF, from))
        }
        if (forTopIcon) {
            set.addAnimation(RotateAnimation(180f * from, 180f * to, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f))
        }
        set.duration = ANIMATION_MS + items.size * ANIMATION_PER_ITEM_MS
        set.fillAfter = true
        return set
    }

    /** Runs the page's payment actions (e.g. pay again). */
    interface Interaction {
        fun handlePaymentAction(clickAction: ActionItemData?)

        /** The page's action (its title row) was tapped. */
        fun onActionClicked()
    }

    var interaction: Interaction? = null

    /** The page's host (its parent fragment, else its activity) as a [clazz], if it is one. */
    fun <T> get(clazz: Class<T>): T? = (parentFragment?.takeIf { clazz.isInstance(it) } ?: activity?.takeIf { clazz.isInstance(it) })?.let { clazz.cast(it) }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        interaction = parentFragment as? Interaction ?: context as? Interaction
    }

    private companion object {
        const val ANIMATION_MS = 250L
        const val ANIMATION_PER_ITEM_MS = 30L
    }
}
