/*
 * Routes LiveData emissions for several unrelated screens through one Observer class. The caseId
 * fixed at construction decides both what target is cast to and how value is read. Cases 0 through
 * 5 drive the feedback submit button, a wallet cart refresh, the CVV screen's button, error toasts
 * on the payment options page, the launch of VPA verification and the none-eligible title; every
 * other caseId goes to the retry screen. The casts are unchecked, so a caseId paired with the
 * wrong owner or LiveData type throws ClassCastException. The retry case turns a selected payment
 * option into an analytics event plus either a result Intent or a launch of the payment options
 * page.
 */
package com.zomato.reviewsFeed.feedback

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.zomato.commons.events.Event
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.data.action.RefreshWalletData
import com.zomato.walletkit.wallet.cart.ZWalletCartFragment
import payments.zomato.paymentkit.banks.ZBank
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.cards.recachecard.CardCVVFragment
import payments.zomato.paymentkit.paymentmethods.model.data.Subtype
import payments.zomato.paymentkit.paymentmethods.model.data.ZUpi
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsActivity
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsPageType
import payments.zomato.paymentkit.paymentmethodsv2.Utils.ActionEvent
import payments.zomato.paymentkit.paymentmethodsv2.Utils.Actions
import payments.zomato.paymentkit.paymentspagev5.ui.PaymentOptionsFragment
import payments.zomato.paymentkit.paymentszomato.view.PaymentsActivity
import payments.zomato.paymentkit.payondelivery.ZPayOnDelivery
import payments.zomato.paymentkit.promoforward.views.NoneEligibleFragment
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOptionType
import payments.zomato.paymentkit.retry.RetryFragment
import payments.zomato.paymentkit.retry.recyclerview.GenericPaymentMethod
import payments.zomato.paymentkit.tokenisation.ButtonData
import payments.zomato.paymentkit.tracking.PaymentAnalytics
import payments.zomato.paymentkit.ui.utils.PaymentsViewUtils
import payments.zomato.paymentkit.upicollect.dto.model.PollingData
import payments.zomato.paymentkit.upicollect.dto.model.ZUPICollect
import payments.zomato.paymentkit.upicollect.view.VPAVerificationActivity
import payments.zomato.paymentkit.verification.data.InitModel
import payments.zomato.paymentkit.wallets.ZWallet

/**
 * Shared observer whose [caseId] selects which owner [target] is and how the emitted value is handled.
 */
class FragmentEventObserver(@JvmField val target: Any, @JvmField val caseId: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (caseId) {
            // Feedback case: value is the submit button's enabled flag and is applied as it is.
            0 -> {
                val feedbackFragment = target as FeedbackFragment
                val enabled = value as Boolean?
                feedbackFragment.submitButton.isEnabled = enabled!!
            }
            // Wallet cart case: value is an Event whose content may be a RefreshWalletData; any
            // other content, or null postback params, leaves the cart untouched.
            1 -> {
                val zWalletCartFragment = target as ZWalletCartFragment
                val event = value as Event<*>
                val refreshWalletData = event.content as? RefreshWalletData
                if (refreshWalletData != null) {
                    val postbackParams = refreshWalletData.postbackParams
                    if (postbackParams != null) {
                        // Postback params are stored before refreshCart(true) is called; if the
                        // fragment's viewModel is null, both calls are skipped.
                        zWalletCartFragment.viewModel?.setPostbackParams(postbackParams)
                        zWalletCartFragment.viewModel?.refreshCart(true)
                    }
                }
            }
            // CVV screen case: value describes the action button; a null ButtonData or a null
            // title hides both the title and the icon.
            2 -> {
                val cardCVVFragment = target as CardCVVFragment
                val buttonData = value as ButtonData?
                var shown = false
                if (buttonData != null) {
                    val title = buttonData.title
                    if (title != null) {
                        // ColorStateList uses the first state set that matches, so index 0
                        // (enabled) and index 1 (not enabled) pair with colors[0] and colors[1].
                        val states = arrayOf(intArrayOf(android.R.attr.state_enabled), intArrayOf(-android.R.attr.state_enabled))
                        val colors = IntArray(2)
                        val color = buttonData.color
                        // The enabled color is the server color parsed by PaymentsViewUtils when
                        // present, else the theme's colorAccent; the disabled color is always
                        // sushi_grey_400.
                        colors[0] = if (color != null) {
                            PaymentsViewUtils.parseColor(color)
                        } else {
                            ThemeUtils.getColorFromAttr(R.attr.colorAccent, cardCVVFragment.requireContext())
                        }
                        colors[1] = cardCVVFragment.resources.getColor(R.color.sushi_grey_400)
                        val colorStateList = ColorStateList(states, colors)
                        cardCVVFragment.binding.buttonTitle.setTextColor(colorStateList)
                        // Title and icon share one list, so both switch to grey together when the
                        // views are disabled.
                        cardCVVFragment.binding.buttonIcon.setTextColor(colorStateList)
                        cardCVVFragment.binding.buttonTitle.text = title
                        // The icon code comes from buttonData.icon, with sushi_grey_400 as the
                        // icon's default color.
                        AtomicViewUtils.setIconData(
                            cardCVVFragment.binding.buttonIcon,
                            ZIconData.create(
                                icon = AtomicViewUtils.toIconCode(buttonData.icon),
                                defaultColor = R.color.sushi_grey_400
                            )
                        )
                        cardCVVFragment.binding.buttonTitle.visibility = View.VISIBLE
                        shown = true
                    }
                }
                // Reached when buttonData or its title is null.
                if (!shown) {
                    cardCVVFragment.binding.buttonTitle.visibility = View.GONE
                    cardCVVFragment.binding.buttonIcon.visibility = View.GONE
                }
            }
            // Payment options case: value is an error message; takeIf turns the fragment into null
            // unless it is added, so a detached fragment shows nothing.
            3 -> {
                val paymentOptionsFragment = (target as PaymentOptionsFragment).takeIf { it.isAdded }
                var message = value as String?
                if (paymentOptionsFragment != null) {
                    val activity = paymentOptionsFragment.activity
                    // The toast needs a live activity; a finishing or destroyed one is skipped.
                    if (activity != null && (!activity.isFinishing and !activity.isDestroyed)) {
                        if (message == null) {
                            // A null message falls back to the generic payments error string.
                            message = activity.getString(R.string.payments_error_message)
                        }
                        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
                    }
                }
            }
            // UPI verification case: value is a Bundle that must hold an InitModel under
            // init_model and a PollingData under polling_data, because the non-null casts throw
            // otherwise.
            4 -> {
                val paymentsActivity = target as PaymentsActivity
                val bundle = value as Bundle
                val initModel = bundle.getSerializable("init_model") as InitModel
                val pollingData = bundle.getSerializable("polling_data") as PollingData
                val requestCode = paymentsActivity.requestCode
                // Both objects go to VPAVerificationActivity under the same keys, and the
                // activity's stored requestCode tags the result.
                val intent = Intent(paymentsActivity, VPAVerificationActivity::class.java)
                intent.putExtra("init_model", initModel)
                intent.putExtra("polling_data", pollingData)
                paymentsActivity.startActivityForResult(intent, requestCode)
            }
            // None-eligible case: value becomes the title text; a null value sets the TextView's
            // text to null.
            5 -> {
                val noneEligibleFragment = target as NoneEligibleFragment
                val titleText = value as String?
                noneEligibleFragment.title.text = titleText
            }
            else -> {
                // Every caseId outside 0 to 5 lands here, so target must be a RetryFragment.
                val retryFragment = target as RetryFragment
                val event = value as ActionEvent?
                val paymentOption = event?.paymentOption as? PaymentOption
                // Only events that carry a PaymentOption go on; a null event or another option
                // type is ignored.
                if (paymentOption != null) {
                    // Only Actions.SELECT is handled; every other action falls into the empty
                    // branch.
                    when (event!!.action) {
                        Actions.SELECT -> {
                            // Each stored option type is put into an Intent under its own key. It
                            // is then logged as SDKRetryRecommendedPaymentOptionSelected with the
                            // container, a type label, the id as text and the fragment's
                            // customDescription, or the option's own description when that is
                            // null. Finally it is returned through returnResult(intent, false). An
                            // optionObject of any type not listed here does nothing.
                            when (val optionObject = paymentOption.optionObject) {
                                is Subtype -> {
                                    val intent = Intent()
                                    intent.putExtra("generic_payment_method", optionObject)
                                    // The tracked type here is the Subtype's own type, unlike the
                                    // fixed labels the other branches send.
                                    PaymentAnalytics.trackEventWithAllParams(
                                        "SDKRetryRecommendedPaymentOptionSelected",
                                        retryFragment.container,
                                        optionObject.type,
                                        optionObject.id.toString(),
                                        retryFragment.customDescription ?: optionObject.description
                                    )
                                    retryFragment.returnResult(intent, false)
                                }
                                is ZUPICollect -> {
                                    val intent = Intent()
                                    intent.putExtra("upi_collect", optionObject)
                                    PaymentAnalytics.trackEventWithAllParams(
                                        "SDKRetryRecommendedPaymentOptionSelected",
                                        retryFragment.container,
                                        "upi_collect",
                                        optionObject.vpaID.toString(),
                                        retryFragment.customDescription ?: optionObject.description
                                    )
                                    retryFragment.returnResult(intent, false)
                                }
                                is ZWallet -> {
                                    val intent = Intent()
                                    intent.putExtra("linked_wallet", optionObject)
                                    PaymentAnalytics.trackEventWithAllParams(
                                        "SDKRetryRecommendedPaymentOptionSelected",
                                        retryFragment.container,
                                        "wallet",
                                        optionObject.walletId.toString(),
                                        retryFragment.customDescription ?: optionObject.description
                                    )
                                    retryFragment.returnResult(intent, false)
                                }
                                is ZCard -> {
                                    val intent = Intent()
                                    intent.putExtra("saved_card", optionObject)
                                    PaymentAnalytics.trackEventWithAllParams(
                                        "SDKRetryRecommendedPaymentOptionSelected",
                                        retryFragment.container,
                                        "card",
                                        optionObject.cardId.toString(),
                                        retryFragment.customDescription ?: optionObject.description
                                    )
                                    retryFragment.returnResult(intent, false)
                                }
                                is ZUpi -> {
                                    val intent = Intent()
                                    intent.putExtra("upi_data", optionObject)
                                    PaymentAnalytics.trackEventWithAllParams(
                                        "SDKRetryRecommendedPaymentOptionSelected",
                                        retryFragment.container,
                                        "upi",
                                        optionObject.upiId.toString(),
                                        retryFragment.customDescription ?: optionObject.description
                                    )
                                    retryFragment.returnResult(intent, false)
                                }
                                is ZBank -> {
                                    // The extra key doubles as the tracked payment method type
                                    val type = when (paymentOption.optionType) {
                                        PaymentOptionType.BANK -> "saved_bank"
                                        PaymentOptionType.BANK_TRANSFER -> "bank_transfer"
                                        else -> ""
                                    }
                                    val intent = Intent()
                                    // Example: a ZBank offered as BANK_TRANSFER is stored under
                                    // bank_transfer and tracked with type bank_transfer.
                                    intent.putExtra(type, optionObject)
                                    PaymentAnalytics.trackEventWithAllParams(
                                        "SDKRetryRecommendedPaymentOptionSelected",
                                        retryFragment.container,
                                        type,
                                        optionObject.id.toString(),
                                        retryFragment.customDescription ?: optionObject.description
                                    )
                                    retryFragment.returnResult(intent, false)
                                }
                                is ZPayOnDelivery -> {
                                    val intent = Intent()
                                    intent.putExtra("saved_pay_on_delivery", optionObject)
                                    PaymentAnalytics.trackEventWithAllParams(
                                        "SDKRetryRecommendedPaymentOptionSelected",
                                        retryFragment.container,
                                        "pay_on_delivery",
                                        optionObject.id.toString(),
                                        retryFragment.customDescription ?: optionObject.description
                                    )
                                    retryFragment.returnResult(intent, false)
                                }
                                is GenericPaymentMethod -> {
                                    // The generic entry returns no result here. It opens
                                    // PaymentOptionsActivity in SELECT mode with the fragment's
                                    // paymentMethodRequest and tracks a different event,
                                    // SDKRetrySelectOtherPaymentMethodTapped, with default
                                    // parameters plus the description.
                                    val intent = Intent(retryFragment.context, PaymentOptionsActivity::class.java)
                                    intent.putExtra("page_option_page_type", PaymentOptionsPageType.SELECT)
                                    intent.putExtra("payment_method_request", retryFragment.paymentMethodRequest)
                                    PaymentAnalytics.trackEventWithDefaults(
                                        "SDKRetrySelectOtherPaymentMethodTapped",
                                        retryFragment.container,
                                        description = retryFragment.customDescription
                                    )
                                    // The pick arrives through the fragment's activity-result
                                    // callback, tagged with request code 2.
                                    retryFragment.startActivityForResult(intent, 2)
                                }
                            }
                        }
                        else -> {}
                    }
                }
            }
        }
    }
}
