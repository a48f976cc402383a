/*
 * Routes a click to one of several unrelated actions, chosen by the integer tag given at
 * construction. The target is cast to the type that tag needs. Nothing checks at construction that
 * tag and target match: a target of the wrong type throws ClassCastException only when the click
 * happens.
 */
package com.application.zomato.tabbed.home

import android.view.View
import com.application.zomato.R
import com.application.zomato.zfe.ZFEOnboardingViewModelImpl
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorStateData
import com.library.zomato.commonskit.commons.AppTracker
import com.library.zomato.ordering.menucart.utils.PromoTextUtils
import com.library.zomato.ordering.order.referral.ReferralActivity
import com.library.zomato.ordering.order.referral.ReferralCallbackImpl
import com.library.zomato.ordering.utils.TrackerHelper
import com.zomato.ui.android.nitro.snippets.user.data.UserSnippetViewModel
import com.zomato.ui.atomiclib.data.interfaces.ActionClickListener
import com.zomato.zdatakit.utils.Utils

// Each tag expects its own target type.
class TaggedActionClickListener(val target: Any, val tag: Int): ActionClickListener {
    override fun onClick(view: View) {
        when (tag) {
            // Tag 3 copies the referral promo code to the clipboard with a toast and tracks the
            // copy, but only when the presenter allows copying and has a callback.
            3 -> {
                val presenter = (target as ReferralActivity).referralPresenter
                if (presenter.canCopyCode) {
                    val callback = presenter.callback
                    if (callback != null) {
                        val promoCode = presenter.promoCode
                        // The callback is cast to ReferralCallbackImpl only to get the context the
                        // clipboard copy needs.
                        val callbackImpl = callback as ReferralCallbackImpl
                        val toastMessage = PromoTextUtils.getPromoString(
                            R.string.payment_toast_copy_promocode,
                            R.string.payment_toast_copy_couponcode
                        )
                        Utils.copyToClipboard(callbackImpl.context, promoCode, toastMessage)
                        AppTracker.track(TrackerHelper.createEvent("Get_Free_Meals_Promo_Code_Copied"))
                    }
                }
            }
            // Tag 2 treats the target as a no-argument function and calls it; any result is
            // ignored.
            2 -> {
                (target as Function0<*>).invoke()
            }
            1 -> {
                (target as ZFEOnboardingViewModelImpl).onDecisionButtonClicked()
            }
            0 -> {
                (target as LoadingErrorStateData).clickListener?.onClick(view)
            }
            else -> {
                target as UserSnippetViewModel
            }
        }
    }
}
