/*
 * Routes a click to the right snippet or gift-card screen, using an integer click type to decide
 * what the untyped target is and what to do with it. Most branches cast the target and pass its
 * current data, or one click action taken from that data, to the target's own listener. A few
 * branches change view state directly: collapsing, swapping an animation for an image, clearing
 * text or flipping a toggle. The gift-card branch hides the keyboard, logs a tracking click, and
 * then either resolves the button's action or sends an API call carrying the entered code and PIN.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.type5

import android.view.HapticFeedbackConstants
import android.view.View
import androidx.fragment.app.Fragment
import com.zomato.android.zcommons.utils.ClickActionApiOnTapExecutionHelper
import com.zomato.commons.helpers.CommonsViewHelper
import com.zomato.commons.network.BaseGsonParser
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.init.AtomicInit
import com.zomato.ui.atomiclib.init.providers.TrackingProvider
import com.zomato.ui.lib.organisms.snippets.imagecollection.type1.ImageCollectionSnippetType1View
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType2.InteractiveSnippetType2View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type6.ImageTextV2Type6View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.ZV2ImageTextSnippetType19
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.ZV2ImageTextSnippetType40
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.ZV2ImageTextSnippetType79
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type57.ZV3ImageTextSnippetType57
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type30.V3ImageTextSnippetType30View
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type54.ZV3ImageTextSnippetType54
import com.zomato.ui.lib.organisms.snippets.inputtext.type4.ZInputTextType4
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type11.MultiLineTextSnippetType11
import com.zomato.ui.lib.organisms.snippets.pill.PillSnippetType1View
import com.zomato.ui.lib.organisms.snippets.rescards.v2type8.V2RestaurantCardType8View
import com.zomato.ui.lib.organisms.snippets.snackbar.type3.SnackbarSnippetType3
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet
import com.zomato.ui.lib.organisms.snippets.textsnippet.type20.TextSnippetType20View
import com.zomato.ui.lib.organisms.snippets.tips.type3.TipsSnippetType3
import com.zomato.walletkit.giftCard.balancePage.view.GiftCardClaimFragment
import com.zomato.walletkit.giftCard.balancePage.view.GiftCardClaimFragmentTriggerApiCallAction
import com.zomato.walletkit.wallet.utils.resolveAction
import java.util.HashMap
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType3View

/**
 * The target and clickType are set together and must match: each branch casts target to one type,
 * so a target of any other type for that click type throws ClassCastException. Nothing is computed
 * up front, and all state is read from the target when the click happens.
 */
public final class SnippetClickDispatcher(public final val target: Any, public final val clickType: Int) : android.view.View.OnClickListener {
    public override fun onClick(v: View) {
        // Each click type belongs to a different snippet; target is that snippet
        when (this.clickType) {
            // Only collapses, never expands: expanded is forced to false, visibility is refreshed
            // from it, and the callback receives the same false.
            0 -> {
                (target as CrystalSnippetType5).also {
                    (target as CrystalSnippetType5).snippetData?.expanded = false
                    (target as CrystalSnippetType5).setExpandedViewVisibility()
                    (target as CrystalSnippetType5).callback?.onCrystalSnippetType5ExpandCollapseClick(
                        (target as CrystalSnippetType5).snippetData,
                        false
                    )
                }
            }

            // Passes only the click action buried in the right container's bottom image; any null
            // along that chain passes null to the listener.
            1 -> {
                (target as ImageCollectionSnippetType1View).also {
                    (target as ImageCollectionSnippetType1View).listener?.onZImageCollectionSnippetType1ContainerClicked(
                        (target as ImageCollectionSnippetType1View).snippetData?.rightContainerData?.bottomContainerData?.container1Data?.imageData?.clickAction
                    )
                }
            }

            // The right image's animation data decides the outcome: with it, the animation is
            // shown and the listener is told; without it, the static image is restored and the
            // listener is not called.
            2 -> {
                val container = (target as InteractiveSnippetType2View).snippetData

                // The animation view gets its data before the image is hidden, so the right-side
                // slot swaps from image to animation.
                if (container?.rightImage?.animationData != null) {
                    (target as InteractiveSnippetType2View).animationView.setAnimationData(
                        (target as InteractiveSnippetType2View).snippetData?.rightImage?.animationData
                    )
                    (target as InteractiveSnippetType2View).imageView.setVisibility(View.GONE)

                    // A missing repeat count falls back to 0 before it is applied to the animation
                    // view.
                    val i: Int = (target as InteractiveSnippetType2View).snippetData?.rightImage?.animationData?.repeatCount ?: 0
                    (target as InteractiveSnippetType2View).animationView.setRepeatCount(i)

                    (target as InteractiveSnippetType2View).listener?.onInteractiveSnippetType2RightImageClicked(
                        (target as InteractiveSnippetType2View).snippetData
                    )
                    (target as InteractiveSnippetType2View).snippetData?.setAnimationCompleted(true)

                } else {
                    (target as InteractiveSnippetType2View).imageView.setVisibility(
                        View.VISIBLE
                    )
                    (target as InteractiveSnippetType2View).animationView.setVisibility(View.GONE)
                    (target as InteractiveSnippetType2View).snippetData?.setAnimationCompleted(false)
                }

            }

            // Hands the whole data object to the listener unchanged.
            3 -> {
                (target as ImageTextV2Type6View).also {
                    (target as ImageTextV2Type6View).listener?.onImageTextType6V2Click((target as ImageTextV2Type6View).data)
                }
            }

            // The listener gets the snippet's data even when it is null.
            4 -> {
                (target as ZV2ImageTextSnippetType19).also {
                    (target as ZV2ImageTextSnippetType19).listener?.onZV2ImageTextSnippetType19Clicked(
                        (target as ZV2ImageTextSnippetType19).data
                    )
                }
            }

            // Passes the view itself as well as its item data, so the listener can act on the view
            // that was tapped.
            5 -> {
                (target as ZV2ImageTextSnippetType40).also {
                    (target as ZV2ImageTextSnippetType40).listener?.onZV2ImageTextSnippetType40Clicked(
                        (target as ZV2ImageTextSnippetType40),
                        (target as ZV2ImageTextSnippetType40).itemData
                    )
                }
            }

            // Chooses between two callbacks: the right-icon callback when that icon has a click
            // action, and otherwise the general snippet-click callback.
            6 -> {

                // A null snippet, container or icon leaves t null, which sends the click down the
                // general branch.
                val t : IconData? = (target as ZV2ImageTextSnippetType79).snippetData?.rightContainer?.icon

                if(t?.clickAction != null) {

                    (target as ZV2ImageTextSnippetType79).also {
                        (target as ZV2ImageTextSnippetType79).listener?.onV2ImageTextSnippetType79RightIconClicked(
                            (target as ZV2ImageTextSnippetType79).snippetData
                        )
                    }

                } else {

                    (target as ZV2ImageTextSnippetType79).also {
                        (target as ZV2ImageTextSnippetType79).listener?.onV2ImageTextSnippetType79Clicked(
                            (target as ZV2ImageTextSnippetType79).snippetData
                        )
                    }
                }

            }

            7 -> {
                // The click is handled by the snippet type's own handleClick, which gets the cast
                // view; this dispatcher does nothing more.
                ZV3ImageTextSnippetType57.handleClick((target as ZV3ImageTextSnippetType57))
            }

            // The listener is called only when data is non-null, and always with true as the
            // second argument.
            8 -> {
                (target as V3ImageTextSnippetType30View).also {
                    (target as V3ImageTextSnippetType30View).data?.also { data ->
                        (target as V3ImageTextSnippetType30View).listener?.onV3ImageTextSnippetType30Clicked(
                            data,
                            true
                        )
                    }
                }

            }

            // Sends the button's click action and its parent data as two separate arguments.
            9 -> {
                (target as ZV3ImageTextSnippetType54).also {
                    (target as ZV3ImageTextSnippetType54).listener?.onV3ImageTextSnippetType54ButtonClicked(
                        (target as ZV3ImageTextSnippetType54).data?.clickAction,
                        (target as ZV3ImageTextSnippetType54).data
                    )
                }
            }

            // Haptic feedback is played on the clicked view v, not on the target, before the edit
            // button's click action goes to the listener.
            10 -> {

                v.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                (target as ZInputTextType4).listener?.onEditButtonClick((target as ZInputTextType4).inputData?.bottomContainer?.button?.clickAction)

            }

            // The listener gets the snippet's data as it stands, null included.
            11 -> {
                (target as MultiLineTextSnippetType11).let {
                    (target as MultiLineTextSnippetType11).listener?.onMultiLineTextSnippetType11Clicked(
                        (target as MultiLineTextSnippetType11).data
                    )
                }
            }

            // Only the pill's data is passed on.
            12 -> {
                (target as PillSnippetType1View).also {
                    (target as PillSnippetType1View).listener?.onPillSnippetType1Clicked(
                        (target as PillSnippetType1View).data
                    )
                }
            }

            // Uses the interaction field instead of a listener and passes just the card's click
            // action.
            13 -> {
                (target as V2RestaurantCardType8View).also {
                    (target as V2RestaurantCardType8View).interaction?.onV2ResCardType8Clicked(
                        (target as V2RestaurantCardType8View).data?.clickAction
                    )
                }
            }

            // Sends both the icon's click action and the whole snippet data.
            14 -> {
                (target as SnackbarSnippetType3).let {
                    (target as SnackbarSnippetType3).listener?.onSnackbarSnippetType3IconClicked(
                        (target as SnackbarSnippetType3).data?.iconData?.clickAction,
                        (target as SnackbarSnippetType3).data
                    )
                }
            }

            // Empties the field's text without replacing the Editable; a null text is skipped.
            15 -> {
                (target as TextBoxSnippet).editText.text?.clear()
            }

            // Data goes straight to the listener.
            16 -> {
                (target as TextSnippetType20View).also {
                    (target as TextSnippetType20View).listener?.onTextSnippetType20Clicked(
                        (target as TextSnippetType20View).data
                    )
                }
            }

            // Flips the toggle to the opposite of its current checked state.
            17 -> {

                (target as TipsSnippetType3).toggle.setChecked(!(target as TipsSnippetType3).toggle.isChecked)
            }

            // Both steps use the same guard: the fragment must be added and its activity must be
            // non-null and neither finishing nor destroyed. If the guard fails, the step is
            // skipped with no error.
            18 -> {
                (target as GiftCardClaimFragment).also {
                    // Turning an unattached fragment into null lets the chain that follows stop
                    // early, without reading activity from it.
                    if ((target as GiftCardClaimFragment).isAdded) {
                        (target as Fragment)
                    } else {
                        null
                    }?.activity?.let { it1 ->
                        if (it1.isFinishing or it1.isDestroyed) null else it1

                    }?.let {
                        // requireActivity is reached only after the chain has found a live
                        // activity.
                        CommonsViewHelper.hideKeyboard((target as GiftCardClaimFragment).requireActivity())
                    }
                    // The guard is checked again before the claim is sent, so the claim is not
                    // sent unless the activity is still live at this point.
                    if ((target as GiftCardClaimFragment).isAdded) {
                        (target as Fragment)
                    } else {
                        null
                    }?.activity?.let { it3 ->
                        if (it3.isFinishing or it3.isDestroyed) null else it3

                    }?.let { it4 ->
                        val pair = (target as GiftCardClaimFragment).getInputCodeAndPin()
                        // A missing model, data or button makes clickAction null. The tracking
                        // call below still runs with the possibly-null button.
                        val clickAction = (target as GiftCardClaimFragment).initModel?.data?.expandedButton?.clickAction
                        val trackingProvider: TrackingProvider? = AtomicInit.providerHolder?.trackingProvider
                        trackingProvider?.trackClick((target as GiftCardClaimFragment).initModel?.data?.expandedButton)
                        val activity = it4

                        // The match must be exact (case-sensitive). When clickAction or its type
                        // is null, the comparison is false and the action goes to resolveAction.
                        if(!clickAction?.actionType.equals("api_call_on_tap", false)) {
                            // Every action type except the API-on-tap one is handed to
                            // resolveAction with the live activity.
                            resolveAction(activity, clickAction)
                        } else {

                            // If the action data is not ApiCallActionData, t is null, and both url
                            // and postParams are then sent as null.
                            val t : ApiCallActionData? = clickAction?.actionData as? ApiCallActionData
                            val url = t?.url

                            // The body is rebuilt from the user's input, not taken from the
                            // action. For example, a pair of ABC and 1234 becomes a JSON object
                            // with input_code ABC and input_pin 1234.
                            val body = BaseGsonParser.toJson(HashMap<String, Any?>().apply {
                                put("input_code", pair.first)
                                put("input_pin", pair.second)
                            }, "walletkit")
                            // Builds a new ApiCallActionData with the original url and postParams
                            // and the new body. The response goes to an action wrapper that holds
                            // the fragment.
                            ClickActionApiOnTapExecutionHelper.executeApiCall("walletkit", ApiCallActionData(url, t?.postParams, body),
                                GiftCardClaimFragmentTriggerApiCallAction(
                                    (target as GiftCardClaimFragment)
                                ), false)
                        }
                    }
                }
            }

            else -> {

                (target as PaymentSnippetType3View).also {
                    (target as PaymentSnippetType3View).listener?.onPaymentSnippetType3ExpandedRightButtonClicked(
                        (target as PaymentSnippetType3View).data?.expandedContainerData?.rightButtonData
                    )
                }
            }

        }
    }
}
