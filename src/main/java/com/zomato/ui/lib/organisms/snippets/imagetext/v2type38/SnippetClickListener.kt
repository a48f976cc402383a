/*
 * Routes one View click to one of many snippet, view holder or fragment types, picked by the
 * integer kind given with the target at construction. onClick casts target to the type that kind
 * implies. It then either forwards data to that object's listener or callback, or acts on the
 * target directly: swapping a button for a loader, showing an error, finishing an activity or
 * returning a result. The caller must pair kind and target correctly, since every branch uses a
 * plain cast that throws ClassCastException on a null or mismatched target.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type38

import android.content.Intent
import android.view.View
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicInit
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type52.ZV2ImageTextSnippetType52
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.ZV2ImageTextSnippetType79
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type53.ZV3ImageTextSnippetType53
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type80.ZV3ImageTextSnippetType80
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type10.MultiLineTextSnippetType10
import com.zomato.ui.lib.organisms.snippets.otpField.OtpFieldSnippetType1
import com.zomato.ui.lib.organisms.snippets.ratingSnippet.type1.RatingSnippetType1
import com.zomato.ui.lib.organisms.snippets.rescards.v2type13.ZV2ResCardType13
import com.zomato.ui.lib.organisms.snippets.rescards.v2type6.ImageTitleWithGradientData
import com.zomato.ui.lib.organisms.snippets.textsnippet.type16.TextSnippetType16
import com.zomato.ui.lib.organisms.snippets.tips.type3.TipsSnippetType3
import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineViewHolder
import com.zomato.ui.lib.organisms.snippets.viewpager.type2.ViewPagerType2
import com.zomato.ui.lib.snippets.ClickableSnippet
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType2
import payments.zomato.paymentkit.promoforward.views.MultipleEligibleFragment
import payments.zomato.paymentkit.retry.RetryFragment
import payments.zomato.paymentkit.tracking.PaymentAnalytics

// Shared click listener; [kind] selects which kind of [target] the click is dispatched to.
class SnippetClickListener(val target: Any?, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // z is set only in kinds 2 and 14. For kind 2 it means the loader should replace the right
        // button; for kind 14 it means the text field data is explicitly marked invalid.
        var z = false
        // Any kind outside 0 through 15, negative values included, falls to the else branch and is
        // treated as a RetryFragment.
        when (this.kind) {
            0 -> {
                val snippet = target as ZV2ImageTextSnippetType38
                snippet.listener?.onV2ImageTextSnippetType38ItemClicked(snippet.itemData)
            }
            1 -> {
                val snippet = target as ZV2ImageTextSnippetType52
                snippet.listener?.onZV2ImageTextType52Click(snippet.snippetData?.clickAction)
            }
            2 -> {
                val snippet = target as ZV2ImageTextSnippetType79
                // The listener is told first, and shouldShowRightButtonLoader is read afterwards,
                // so a listener that changes snippetData during its callback changes which state
                // is drawn below.
                snippet.listener?.onV2ImageTextSnippetType79RightButtonClicked(snippet.snippetData)
                // A null snippetData or a null flag counts as false and leads to the button
                // branch.
                if (snippet.snippetData?.shouldShowRightButtonLoader == true) {
                    z = true
                }
                val lottieAnimationView = snippet.rightButtonLoader
                val zButton = snippet.rightButton
                if (z) {
                    // INVISIBLE keeps the button's layout space, so the loader shows without
                    // shifting the row.
                    zButton?.setVisibility(View.INVISIBLE)
                    lottieAnimationView?.setVisibility(View.VISIBLE)
                } else {
                    if (zButton != null) {
                        // The button is rebound from rightContainer.button before bindRightButton
                        // runs with the same data, so both see the current container state.
                        zButton.setButtonData(snippet.snippetData?.rightContainer?.button, R.dimen.dimen_0)
                    }
                    snippet.bindRightButton(snippet.snippetData?.rightContainer?.button, zButton)
                    // With rightButtonDrawablePadding null, the padding falls back to
                    // sushi_spacing_micro in pixels for this snippet's context; otherwise the
                    // value is converted with toIntValue.
                    zButton?.setCompoundDrawablePadding(snippet.snippetData?.rightButtonDrawablePadding?.let { AtomicViewUtils.toIntValue(it) } ?: AtomicViewUtils.getDimenPixels(R.dimen.sushi_spacing_micro, snippet.getContext()))
                    // GONE hides the loader and frees its space once the button is shown again.
                    lottieAnimationView?.setVisibility(View.GONE)
                }
            }
            3 -> {
                val motionRearrangeUtils = target as ZV3ImageTextSnippetType53
                motionRearrangeUtils.listener?.onZV3ImageTextSnippetType53Clicked(motionRearrangeUtils.itemData)
            }
            4 -> {
                val motionRearrangeUtils = target as ZV3ImageTextSnippetType80
                motionRearrangeUtils.listener?.onV3ImageTextSnippetType80ButtonClick(motionRearrangeUtils.snippetData?.buttonData)
            }
            5 -> {
                val motionRearrangeUtils = target as MultiLineTextSnippetType10
                motionRearrangeUtils.listener?.onMultiLineTextSnippetType10BottomTagClicked(motionRearrangeUtils.multilineData?.bottomTag?.clickAction)
            }
            6 -> {
                val motionRearrangeUtils = target as OtpFieldSnippetType1
                // A null at any level of data, otpSnippetData or buttonData yields a null
                // clickAction, and the listener is still called with resendData.
                val clickAction = motionRearrangeUtils.data?.otpSnippetData?.buttonData?.clickAction
                motionRearrangeUtils.listener?.onResendOtpButtonClicked(clickAction, motionRearrangeUtils.resendData)
            }
            7 -> {
                val ratingSnippetType1 = target as RatingSnippetType1
                val listener = ratingSnippetType1.listener
                // Rating, id and click action are read only when a listener exists; rating is null
                // when ratingBar is null.
                if (listener != null) {
                    val rating = ratingSnippetType1.ratingBar?.rating
                    val id = ratingSnippetType1.data?.id
                    val clickAction = ratingSnippetType1.data?.bottomButton?.clickAction
                    listener.onBottomButtonClicked(rating, id, clickAction)
                }
            }
            8 -> {
                val zV2ResCardType13 = target as ZV2ResCardType13
                val listener = zV2ResCardType13.listener
                if (listener != null) {
                    val bottomItems = zV2ResCardType13.resCardData?.bottomItems
                    // Only the item at index 0 is used, and a null bottomItems list gives a null
                    // item, so the listener then receives a null click action.
                    val bottomItem: ImageTitleWithGradientData? = if (bottomItems != null) ListUtils2.getItemSafely(0, bottomItems) else null
                    listener.onZV2ResType13BottomItemButtonClicked(bottomItem?.button?.clickAction)
                }
            }
            9 -> {
                val textSnippetType16 = target as TextSnippetType16
                textSnippetType16.callback?.onTextSnippetType16Clicked(textSnippetType16.data?.clickAction)
            }
            // Kind 10 passes no data and only calls refresh on the view holder.
            10 -> {
                (target as TimelineViewHolder).refresh()
            }
            11 -> {
                val tipsSnippetType3 = target as TipsSnippetType3
                tipsSnippetType3.callback?.onResetTipButtonClicked(tipsSnippetType3.data)
            }
            12 -> {
                // The cast target is handed to the static notifyClicked on ViewPagerType2 rather
                // than to an instance listener.
                ViewPagerType2.notifyClicked(target as ViewPagerType2)
            }
            13 -> {
                val clickableSnippet = target as ClickableSnippet
                clickableSnippet.interactionsProvider?.onItemClicked(clickableSnippet.item)
            }
            14 -> {
                val paymentSnippetType2 = target as PaymentSnippetType2
                // Comparing with false is true only for an explicit false: null data, container,
                // field data or isValid all count as valid and take the submit path.
                z = paymentSnippetType2.data?.expandedContainerData?.textFieldData?.isValid == false
                if (z) {
                    val zTextView = paymentSnippetType2.errorView
                    val errorText = paymentSnippetType2.data?.expandedContainerData?.textFieldData?.errorText
                    // On the invalid path the error text is shown in red and the input box stroke
                    // takes the theme colour; neither tracking nor the listener runs.
                    AtomicViewUtils.setTextData(zTextView, ZTextData.Companion.create(12, errorText, textColorRes = R.color.sushi_red_500))
                    paymentSnippetType2.textInputLayout.setBoxStrokeColor(ResourceUtils.getColorFromAttr(R.attr.themeColor500))
                } else {
                    // On the valid path the expanded container's button click is tracked before
                    // the listener receives the whole data. Tracking is skipped when there is no
                    // provider holder or tracking provider.
                    val trackingProvider = AtomicInit.providerHolder?.getTrackingProvider()
                    trackingProvider?.trackClick(paymentSnippetType2.data?.expandedContainerData?.buttonData)
                    paymentSnippetType2.listener?.onPaymentSnippetType2ExpandedBottomButtonClicked(paymentSnippetType2.data)
                }
            }
            15 -> {
                val multipleEligibleFragment = target as MultipleEligibleFragment
                // The dismissal event is tracked before finishing, so it is still recorded when
                // the fragment has no activity and finish is skipped.
                PaymentAnalytics.trackEvent("SDKPromoPageBottomSheetDismissed")
                multipleEligibleFragment.activity?.finish()
            }
            else -> {
                val retryFragment = target as RetryFragment
                val buttonData = retryFragment.retryViewModel.buttonLiveData.value
                val actionType = buttonData?.clickAction?.actionType
                // Only this action type returns a result, with an empty Intent and true. Any other
                // type, a null LiveData value or a null click action makes the click do nothing.
                if (actionType == "dismiss_and_place_order") {
                    retryFragment.returnResult(Intent(), true)
                }
            }
        }
    }
}
