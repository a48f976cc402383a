/*
 * Routes LiveData updates from several unrelated screens through one Observer class. Each instance
 * holds a target screen and an integer id, and onChanged casts both the target and the emitted
 * value to the types that id expects before running that screen's reaction. Ids 0 to 8 each have
 * their own branch, and any other id falls through to the CardTokenisationFragment branch. The
 * casts are not checked against the id, so whoever creates the observer must pair the id with the
 * matching target and value type, or onChanged throws.
 */
package com.zomato.reviewsFeed.reviewv2.views

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.zomato.android.zcommons.anim.DineActionProgressData
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.events.Event
import com.zomato.commons.helpers.CommonsViewHelper
import com.zomato.commons.network.Resource
import com.zomato.sushilib.utils.theme.ThemeColorUtils
import com.zomato.ui.atomiclib.init.AtomicInit
import com.zomato.walletkit.giftCard.purchaseFlow.ui.GiftCartFragment
import com.zomato.walletkit.wallet.cart.ZWalletCartFragment
import com.zomato.walletkit.wallet.dashboard.view.ZWalletDashboardFragment
import payments.zomato.paymentkit.cards.recachecard.CardCVVFragment
import payments.zomato.paymentkit.cards.recachecard.ReCacheCVVResult
import payments.zomato.paymentkit.linkpaytm.LinkWalletActivity
import payments.zomato.paymentkit.nativeotp.view.NativeOTPActivity
import payments.zomato.paymentkit.paymentspagev5.ui.PaymentOptionsFragment
import payments.zomato.paymentkit.promoforward.views.NoneEligibleFragment
import payments.zomato.paymentkit.retry.request.RetryPaymentMethodRequest
import payments.zomato.paymentkit.retryv2.ui.RetryV2BottomSheetFragment
import payments.zomato.paymentkit.tokenisation.CardTokenisationFragment

// Observer shared by several screens; observerId selects which screen's handling is applied to target.
class DispatchingObserver(val target: Any?, val observerId: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // The id is fixed at construction, so one instance runs the same branch for every emission
        // it receives.
        when (observerId) {
            0 -> {
                val fragment = target as ReviewDisplayFragment
                val pair = value as Pair<*, *>
                // The value must be a Pair whose first element is a Resource. Only ERROR hides the
                // container; loading and success both show it.
                if ((pair.first as Resource<*>).status == Resource.Status.ERROR) {
                    // INVISIBLE keeps the container's layout space, unlike the GONE used by the
                    // gift cart branch.
                    fragment.contentContainer?.visibility = View.INVISIBLE
                } else {
                    fragment.contentContainer?.visibility = View.VISIBLE
                }
            }
            1 -> {
                val fragment = target as GiftCartFragment
                val data = value as NitroOverlayData
                (fragment.nitroOverlay as BaseNitroOverlay<NitroOverlayData>).setItem(data)
                // A nonzero overlayType hides the content, but type 0 does not make it visible
                // again. For example, type 2 hides the content and triggers no callback, while
                // type 1 hides it and also notifies the view model.
                if (data.overlayType != 0) {
                    fragment.contentView?.visibility = View.GONE
                }
                if (data.overlayType == 1) {
                    fragment.getViewModel().onOverlayShown()
                }
            }
            2 -> {
                val fragment = target as ZWalletCartFragment
                val data = value as DineActionProgressData?
                if (AtomicInit.uiProvider?.getAnimationConfig() != null) {
                    // The value is typed nullable but force-unwrapped here, so a null emission is
                    // only tolerated when no animation config is present.
                    fragment.cartActionAnimationHelper.value.update(data!!)
                }
            }
            3 -> {
                val fragment = target as ZWalletDashboardFragment
                // The emitted value is ignored. Any emission finishes the host activity, but only
                // while the fragment is attached and the activity is not already finishing or
                // destroyed.
                fragment.takeIf { it.isAdded }?.let { addedFragment ->
                    addedFragment.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.finish()
                }
            }
            4 -> {
                val fragment = target as CardCVVFragment
                val result = value as ReCacheCVVResult?
                if (result is ReCacheCVVResult.Success) {
                    // A null result, another subtype, or a Success with isSuccess false does
                    // nothing.
                    if (result.isSuccess) {
                        val intent = Intent()
                        // The capacity is 1 because at most one entry is ever added.
                        val map = HashMap<String, String>(1)
                        val recacheModel = fragment.viewModel.cardRecacheModel
                        // The consent key is added only when the card's CVV details ask for it, as
                        // "1" when the checkbox is ticked and "0" otherwise. Otherwise an empty
                        // map is still attached.
                        if (recacheModel.zCard.cardCvvDetails?.shouldSendConsent == true) {
                            map["card_save_consent"] = if (fragment.binding.consentCheckbox.isChecked) "1" else "0"
                        }
                        intent.putExtra("extra_eligibility_info", map)
                        // The keyboard is hidden before the activity closes.
                        fragment.activity?.let { CommonsViewHelper.hideKeyboard(it) }
                        // The result is set before finish so the caller receives RESULT_OK with
                        // the map. requireActivity throws if the fragment is detached.
                        fragment.requireActivity().setResult(Activity.RESULT_OK, intent)
                        fragment.requireActivity().finish()
                    }
                } else if (result is ReCacheCVVResult.Failure) {
                    Toast.makeText(fragment.context, result.message, Toast.LENGTH_SHORT).show()
                }
            }
            5 -> {
                val activity = target as NativeOTPActivity
                // A null emission throws here.
                val enabled = (value as Boolean?)!!
                if (enabled) {
                    // The enabled state uses the theme accent colour; the disabled state uses a
                    // fixed grey.
                    activity.verifyButton?.setTextColor(ThemeColorUtils.getColorFromAttr(R.attr.colorAccent, activity))
                } else {
                    activity.verifyButton?.setTextColor(activity.resources.getColor(R.color.sushi_grey_400))
                }
                activity.verifyButton?.isEnabled = enabled
                // The disabled-state view is shown exactly when the button is disabled.
                activity.disabledStateView?.visibility = if (!enabled) View.VISIBLE else View.GONE
            }
            6 -> {
                val fragment = target as PaymentOptionsFragment
                val bundle = (value as Bundle?)!!
                fragment.takeIf { it.isAdded }?.let { addedFragment ->
                    addedFragment.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let { activity ->
                        val intent = Intent(activity, LinkWalletActivity::class.java)
                        // The emitted bundle is forwarded unchanged as the new activity's extras.
                        intent.putExtras(bundle)
                        // The launch goes through the activity, so the result for request code 2
                        // arrives in the activity's onActivityResult.
                        activity.startActivityForResult(intent, 2)
                    }
                }
            }
            7 -> {
                val fragment = target as NoneEligibleFragment
                val message = value as String?
                fragment.takeIf { it.isAdded }?.let { addedFragment ->
                    addedFragment.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
                        val context = addedFragment.context
                        Toast.makeText(
                            context,
                            message ?: addedFragment.getString(R.string.payments_error_message),
                            Toast.LENGTH_SHORT,
                        ).show()
                    }
                }
            }
            8 -> {
                val fragment = target as RetryV2BottomSheetFragment
                val event = value as Event<*>
                // The safe cast skips event content that is not a RetryPaymentMethodRequest.
                val request = event.content as? RetryPaymentMethodRequest
                if (request != null) {
                    fragment.viewModel?.onPaymentMethodSelected(request)
                }
                // Processing is set to true for every event, even when no payment method was
                // selected.
                fragment.viewModel?.setProcessing(true)
            }
            else -> {
                // Handles every id outside 0 to 8.
                val fragment = target as CardTokenisationFragment
                val message = value as String?
                fragment.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
                    Toast.makeText(it, message, Toast.LENGTH_LONG).show()
                }
            }
        }
    }
}
