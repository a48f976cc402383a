/*
 * Routes one click to one of many snippets, views, a view model, a fragment or an activity, based
 * on an integer kind fixed when the listener is built. onClick compares kind against 0 through 21
 * in order and casts target to the type that branch expects, so kind and target must be paired
 * correctly. Most branches read the target's current data at click time and pass a click action to
 * its optional listener, doing nothing when that listener is null. Any kind outside 0 through 21
 * falls to the final branch, which treats target as a TopUpWalletActivity.
 */
package com.zomato.sushilib.molecules.inputfields

import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.foundation.text.selection.c_2
import com.zomato.ui.atomiclib.molecules.CheckBoxHolder
import com.zomato.ui.atomiclib.molecules.ZStepperV2
import com.zomato.ui.lib.organisms.snippets.accordion.type2.AccordionType2ViewHolder
import com.zomato.ui.lib.organisms.snippets.checkbox.type4.ZCheckboxType4Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.InteractiveSnippetType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type27.ImageTextType27Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.type41.ImageTextType41Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20.V2ImageTextType20Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.ImageTextV2Type37View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type51.V2ImageTextType51Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type65.V2ImageTextType65Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type77.V2ImageTextType77Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type25.V3ImageTextType25Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type33.ZV3ImageTextSnippetType33
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type51.ZV3ImageTextSnippetType51
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type1.MultilineTextType1Snippet
import com.zomato.ui.lib.organisms.snippets.rescards.v2type13.ZV2ResCardType13
import com.zomato.ui.lib.organisms.snippets.textsnippet.type15.ZTextSnippetType15
import com.zomato.ui.lib.utils.TooltipView
import payments.zomato.paymentkit.creditlinewallet.viewmodel.CreditLineWalletViewModel
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1View
import payments.zomato.paymentkit.promoforward.views.AlertBoxFragment
import payments.zomato.paymentkit.topupwallet.view.TopUpWalletActivity
import payments.zomato.paymentkit.topupwallet.viewmodel.SubmitButtonState

/**
 * target and kind are fixed at construction, but each branch reads the target's data only when
 * clicked. So data set after the listener is attached is still seen, and a mismatched pair fails
 * only at click time with a ClassCastException.
 */
public class SnippetClickListener(val target: Any, val kind: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        if (kind == 0) {
            val checkBoxHolder = target as CheckBoxHolder
            // Delegates to the checkbox's own click, so its click handling runs; a null checkbox
            // makes the click do nothing.
            checkBoxHolder.checkBox?.performClick()
        } else if (kind == 1) {
            val zStepperV2 = target as ZStepperV2
            // A binary stepper at count zero ignores the click; any other type or count notifies
            // the listener, e.g. BINARY with count 1 calls onStepperAction.
            if (zStepperV2.stepperType == ZStepperV2.StepperType.BINARY && zStepperV2.count == 0) {
            } else {
                zStepperV2.stepperListener?.onStepperAction()
            }
        } else if (kind == 2) {
            val accordionType2ViewHolder = target as AccordionType2ViewHolder
            val accordionData = accordionType2ViewHolder.currentData()
            // Only collapsible accordions report clicks; null data or a non-collapsible accordion
            // means nothing happens.
            if (accordionData != null && accordionData.isCollapsible) {
                accordionType2ViewHolder.clickListener?.onAccordionClicked(
                    accordionType2ViewHolder.adapterPosition,
                    accordionData
                )
            }
        } else if (kind == 3) {
            val checkBoxType4Snippet = target as ZCheckboxType4Snippet
            // toggle flips the checked state directly instead of simulating a click on the
            // checkbox.
            checkBoxType4Snippet.checkbox.toggle()
        } else if (kind == 4) {
            val interactiveSnippetType1 = target as InteractiveSnippetType1
            interactiveSnippetType1.onSnippetClicked()
        } else if (kind == 5) {
            val imageTextType27Snippet = target as ImageTextType27Snippet
            imageTextType27Snippet.listener?.onType27ButtonClicked(imageTextType27Snippet.data)
        } else if (kind == 6) {
            val imageTextType41Snippet = target as ImageTextType41Snippet
            imageTextType41Snippet.listener?.onImageTextType41Click(imageTextType41Snippet.data)
        } else if (kind == 7) {
            val v2ImageTextType20Snippet = target as V2ImageTextType20Snippet
            v2ImageTextType20Snippet.listener?.onZV2ImageTextSnippetType20Clicked(
                v2ImageTextType20Snippet,
                v2ImageTextType20Snippet.data
            )
        } else if (kind == 8) {
            val v2ImageTextType37View = target as ImageTextV2Type37View
            val clickAction = v2ImageTextType37View.data?.clickAction
            v2ImageTextType37View.interaction?.onV2ImageTextSnippetType37SnippetClicked(clickAction)
        } else if (kind == 9) {
            val v2ImageTextType51Snippet = target as V2ImageTextType51Snippet
            val clickAction2 = v2ImageTextType51Snippet.data?.clickAction
            v2ImageTextType51Snippet.listener?.onButtonClicked(clickAction2)
        } else if (kind == 10) {
            val v2ImageTextType65Snippet = target as V2ImageTextType65Snippet
            // The end button's click action wins when it is non-null; otherwise data.clickAction
            // is used, which may itself be null.
            val clickAction3 = if (v2ImageTextType65Snippet.data?.bottomContainer?.endButtonData?.clickAction != null) {
                v2ImageTextType65Snippet.data?.bottomContainer?.endButtonData?.clickAction
            } else {
                v2ImageTextType65Snippet.data?.clickAction
            }
            v2ImageTextType65Snippet.listener?.onV2ImageTextSnippetType65ButtonClicked(
                clickAction3,
                v2ImageTextType65Snippet.data
            )
            // The tracked object is chosen apart from the click action. If the end button has no
            // tracking data list, the whole snippet data is tracked, so a button with an action
            // but no tracking list sends its action yet tracks the snippet data.
            val track = if (v2ImageTextType65Snippet.data?.bottomContainer?.endButtonData?.getTrackingDataList() == null) {
                v2ImageTextType65Snippet.data
            } else {
                v2ImageTextType65Snippet.data?.bottomContainer?.endButtonData
            }
            // Tracking runs after the listener call and even when the listener is null; each safe
            // call skips tracking when its receiver is null.
            c_2.g?.trackingProvider()?.track(track)
        } else if (kind == 11) {
            val v2ImageTextType77Snippet = target as V2ImageTextType77Snippet
            v2ImageTextType77Snippet.listener?.handleV2ImageTextSnippetType77Interaction(v2ImageTextType77Snippet.data)
        } else if (kind == 12) {
            // All handling for this kind is left to handleClick, which receives the cast target.
            ZV3ImageTextSnippetType33.handleClick(target as ZV3ImageTextSnippetType33)
        } else if (kind == 13) {
            val v3ImageTextType25Snippet = target as V3ImageTextType25Snippet
            // Haptic feedback plays on the clicked view v, not on the target, before the listener
            // call and even when no listener is set.
            v.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
            v3ImageTextType25Snippet.listener?.onZV3ImageTextSnippetType25Clicked(v3ImageTextType25Snippet.data)
        } else if (kind == 14) {
            val zV3ImageTextSnippetType51 = target as ZV3ImageTextSnippetType51
            val zV3ImageTextSnippetType51Listener = zV3ImageTextSnippetType51.listener
            // The listener is read into a local once so the null check and the call use the same
            // reference.
            if (zV3ImageTextSnippetType51Listener != null) {
                val data = zV3ImageTextSnippetType51.data
                val actionItemData =
                    (if (data?.bottomButton?.clickAction != null) {
                        data.bottomButton?.clickAction
                    } else {
                        zV3ImageTextSnippetType51.data?.clickAction
                    })
                zV3ImageTextSnippetType51Listener.onV3Type51ButtonClicked(actionItemData)
            }
        } else if (kind == 15) {
            val multilineTextType1Snippet = target as MultilineTextType1Snippet
            val multilineTextType1Listener = multilineTextType1Snippet.listener
            if (multilineTextType1Listener != null) {
                // The action passed is null whenever the data or its bottom button data is
                // missing; the full data is still passed alongside it.
                multilineTextType1Listener.onMultilineButtonClicked(
                    multilineTextType1Snippet.data?.bottomButtonData?.clickAction,
                    multilineTextType1Snippet.data
                )
            }
        } else if (kind == 16) {
            val zV2ResType13 = target as ZV2ResCardType13
            val zV2ResType13Listener = zV2ResType13.listener
            val zV2ResType13Data = zV2ResType13.resCardData
            // Both the listener and the card data must be non-null; a missing rating container or
            // right button only makes the passed action null.
            if (zV2ResType13Listener != null) {
                if (zV2ResType13Data != null) {
                    val ratingContainerData = zV2ResType13Data.ratingContainerData
                    zV2ResType13Listener.onZV2ResType13RightButtonClicked(
                        ratingContainerData?.rightButton?.clickAction
                    )
                }
            }
        } else if (kind == 17) {
            val zTextSnippetType15 = target as ZTextSnippetType15
            val zTextSnippetType15Listener = zTextSnippetType15.listener
            if (zTextSnippetType15Listener != null) {
                val snippetData = zTextSnippetType15.data
                val actionItemData2 =
                    snippetData?.bottomToolTipData?.rightButtonData?.clickAction
                val zTextSnippetType15Data = zTextSnippetType15.data
                // The listener receives the tooltip's right button action and the data's
                // loaderSourceId; either may be null when parts of the data are absent.
                zTextSnippetType15Listener.onTextSnippetType15TooltipButtonClicked(
                    actionItemData2,
                    zTextSnippetType15Data?.loaderSourceId
                )
            }
        } else if (kind == 18) {
            val tooltipView = target as TooltipView
            // Only notifies the listener; nothing here hides the tooltip itself.
            tooltipView.listener?.onDismiss()
        } else if (kind == 19) {
            val creditLineWalletViewModel = target as CreditLineWalletViewModel
            // The view model starts sign-up directly; the clicked view plays no part.
            creditLineWalletViewModel.startSignUp()
        } else if (kind == 20) {
            val paymentSnippetType1View = target as PaymentSnippetType1View
            // Flips the checked state by assignment, e.g. unchecked becomes checked.
            paymentSnippetType1View.checkBox.isChecked = !paymentSnippetType1View.checkBox.isChecked
        } else if (kind == 21) {
            val alertBoxFragment = target as AlertBoxFragment
            val alertBoxFragmentListener = alertBoxFragment.listener
            if (alertBoxFragmentListener != null) {
                val dialog = alertBoxFragment.dialog
                // Reading the late-initialised data fails fast when it was never set
                val alertBoxData = alertBoxFragment.alertBoxData
                // The listener is given the fragment's dialog only when a listener is set.
                alertBoxFragmentListener.onAlertBoxShown(dialog)
            }
            // Dismissal happens on every click of this kind, whether or not a listener was
            // notified.
            alertBoxFragment.dismiss()
        } else {
            // Reached for every kind other than 0 through 21, so an unknown kind is cast as a
            // TopUpWalletActivity.
            val topUpWalletActivity = target as TopUpWalletActivity
            val topUpWalletViewModel = topUpWalletActivity.viewModel
            // submitState must already hold a value; the non-null assertion throws if it is null.
            val value = topUpWalletViewModel.submitState.value!!
            when (value) {
                // Adding and changing a payment method lead to the same step, setting
                // addPaymentClicked to true.
                SubmitButtonState.ADD_PAYMENT_METHOD, SubmitButtonState.CHANGE_PAYMENT_METHOD -> {
                    topUpWalletViewModel.addPaymentClicked.value = true
                }
                SubmitButtonState.PROCEED_TO_ADD_MONEY -> {
                    // Only this state sets openAddMoney.
                    topUpWalletViewModel.openAddMoney.value = true
                }
                else -> {
                    // Any other submit state leaves the click with no effect.
                    return
                }
            }
        }
    }
}
