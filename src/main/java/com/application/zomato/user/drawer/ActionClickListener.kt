/*
 * Routes view clicks from many unrelated screens through one View.OnClickListener, where the
 * integer actionId picks a branch and the captured target and payload supply its objects. Every
 * branch casts target and payload to the types it expects and silently does nothing when a cast
 * fails, so a listener built with the wrong pair has no effect. A branch usually reports the click
 * to a tracking provider and then forwards a click action to the owning fragment, view model or
 * interaction callback. All three values are fixed at construction, and the listener keeps
 * references to target and payload for as long as the view holds it.
 */
package com.application.zomato.user.drawer

import android.animation.AnimatorInflater
import android.animation.StateListAnimator
import android.app.Dialog
import android.net.Uri
import android.os.StrictMode
import android.view.View
import androidx.compose.foundation.text.selection.c_2
import com.application.zomato.R
import com.application.zomato.tabbed.data.BottomContainer
import com.library.zomato.ordering.gold.GoldFullPageFragment
import com.library.zomato.ordering.leaderboard.LeaderBoardFragment
import com.library.zomato.ordering.leaderboard.repo.LBBottomHeaderData
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartViewHolder
import com.library.zomato.ordering.uikit.UiKitUtils
import com.library.zomato.ordering.views.ZCheckableStripWithImageV2
import com.pinelabs.pineperks.model.PLKYCResponse
import com.pinelabs.pineperks.screens.activities.SelfieValidationView
import com.pinelabs.pineperks.utils.ResponseCodes
import com.pinelabs.pineperks.utils.ResponseMessage
import com.pinelabs.pineperks.utils.SDKErrors
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.fragment.BaseCommonsKitLazyStubFragment
import com.zomato.android.zcommons.genericHeaderFragmentComponents.HomeListGenericHeaderFragment
import com.zomato.chatsdk.utils.PermissionUtils
import com.zomato.commons.common.DataWrapper
import com.zomato.crystal.view.CrystalMapView
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.tooltip.RadioButtonItems
import com.zomato.ui.atomiclib.init.AtomicInit
import com.zomato.ui.atomiclib.init.providers.TrackingProvider
import com.zomato.ui.atomiclib.snippets.KeyboardFooterView.KeyboardFooterData
import com.zomato.ui.atomiclib.snippets.KeyboardFooterView
import com.zomato.ui.lib.data.action.ActionSheetButtonData
import com.zomato.ui.lib.organisms.snippets.accordion.type1.FooterContainer
import com.zomato.ui.lib.organisms.snippets.accordion.type7.AccordionSnippetType7ViewHolder
import com.zomato.ui.lib.organisms.snippets.genericsheet.GenericSheetSnippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type41.CustomTagData
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type41.ZV3ImageTextSnippetType41
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type6.ImageTextV3Type6Snippet
import com.zomato.ui.lib.organisms.snippets.rescards.vtype2.RestaurantCardType2Snippet
import com.zomato.ui.lib.organisms.snippets.rescards.vtype2.V2RestaurantCardDataType2
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.TextSnippetType10Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.TextSnippetType6Snippet
import com.zomato.ui.lib.organisms.snippets.timeline.TimelineUtils
import com.zomato.ui.lib.organisms.snippets.timeline.type2.TimelineType2VH
import com.zomato.ui.lib.organisms.snippets.tooltipsnippets.TooltipType4Snippet
import com.zomato.ui.lib.snippets.ZCheckBoxType3Snippet
import com.zomato.walletkit.wallet.cart.ZWalletCartFragment
import java.io.IOException

// Shared click listener: actionId selects how the captured target and payload handle the click.
class ActionClickListener(val actionId: Int, val target: Any?, val payload: Any?) :
    View.OnClickListener {
    /**
     * Reads no state from the clicked view v; everything comes from the fields captured at
     * construction.
     */
    override fun onClick(v: View) {
        // Each id from 0 to 18 has its own branch, and every other value, including negatives,
        // falls to the wallet-cart branch at the end.
        when(actionId) {
            // Drawer bottom container: expects a BottomContainer target and a DrawerFragment
            // payload.
            0 -> {
                (target as? BottomContainer)?.let { container ->
                    (payload as? DrawerFragment)?.let { fragment ->
                        val index = DrawerFragment.index
                        // Tracks the captured container, but the action posted below is read from
                        // the view model's page state, not from this container.
                        c_2.g?.getTrackingProvider()?.let { tracking ->
                            tracking.trackClick(container)
                        }
                        // If pageState has no value or no header bottom container, a DataWrapper
                        // holding null is still posted to actionItemEvent.
                        fragment.viewModel?.let { viewModel ->
                            viewModel.actionItemEvent.postValue(DataWrapper(viewModel.pageState.value?.headerData?.bottomContainer?.clickAction))
                        }
                    }
                }
            }
            // Gold page: forwards the image's click action to the fragment, even when that action
            // is null.
            1 -> {
                (target as? GoldFullPageFragment)?.let { fragment ->
                    (payload as? ImageData)?.let{ data ->
                        fragment.handleClickAction(data.clickAction)
                    }
                }
            }
            2 -> {
                (target as? LBBottomHeaderData)?.let { data ->
                    (payload as? LeaderBoardFragment)?.let { fragment ->
                        with(LeaderBoardFragment) {
                            // Nothing happens unless the third container's checkbox has click
                            // action data, and the fragment is told the checkbox was tapped before
                            // the action runs.
                            data.container3?.checkBoxdata?.clickActionData?.let { clickActionData ->
                                fragment.onCheckBoxTapped()
                                fragment.handleClickAction(clickActionData)
                            }
                        }
                    }
                }
            }
            // Cart button: a "tap" event is tracked before the view holder's interaction handles
            // the action, so tracking happens even if handling fails.
            3 -> {
                (target as? ButtonData)?.let { data ->
                    (payload as? CartViewHolder)?.let{ holder ->
                        with(CartViewHolder) {
                            UiKitUtils.trackingProvider.trackEvent(data, "tap")
                            holder.interaction.handleClickAction(data.clickAction)
                        }
                    }
                }
            }
            // Strip image: takes only a ZCheckableStripWithImageV2 target, and the payload is cast
            // inside the call.
            4 -> {
                (target as? ZCheckableStripWithImageV2)?.let { strip ->
                    with(ZCheckableStripWithImageV2) {
                        // A payload that is not ImageData reaches onImageClicked as null, and the
                        // second argument is always null.
                        strip.interaction?.onImageClicked(payload as? ImageData, null)
                    }
                }
            }
            // Selfie capture: needs the capture callback as target and the captured image Uri as
            // payload, and both results are reported against the callback's outerView.
            5 -> {
                (target as? SelfieValidationView.CaptureCallback)?.let { listener ->
                    (payload as? Uri)?.let { uri ->
                        val outerView = listener.outerView
                        try {
                            // Installs a thread policy that permits all operations on the current
                            // thread before the captured selfie is processed.
                            val policy = StrictMode.ThreadPolicy.Builder().permitAll().build()
                            StrictMode.setThreadPolicy(policy)
                            SelfieValidationView.onSelfieCaptured(outerView, uri)
                        } catch (e: IOException) {
                            e.toString()
                            // On an IOException a KYC response is built with the selfie-validation
                            // error code and message, and the exception's stack trace is attached
                            // through SDKErrors.
                            val sdkError = SDKErrors()
                            sdkError.setErrorStackTrace(e.stackTrace)
                            val res = PLKYCResponse()
                            res.setResponseCode(
                                ResponseCodes.SELFIE_VALIDATION_ERROR.getValue(),
                            )
                            res.setResponseMessage(ResponseMessage.SELFIE_VALIDATION_ERROR.toString())
                            res.setSdkError(sdkError)
                            // The failure is delivered through the same view that onSelfieCaptured
                            // would have used, so the caller always gets a response. Exceptions
                            // other than IOException are not caught here.
                            SelfieValidationView.onValidationResponse(outerView, res)
                        }
                    }
                }
            }
            // Generic header button: tracking runs first, regardless of whether the fragment can
            // still act.
            6 -> {
                (target as? ButtonData)?.let { data ->
                    (payload as? HomeListGenericHeaderFragment)?.let { fragment ->
                        with(HomeListGenericHeaderFragment) {
                            c_2.g?.getTrackingProvider()?.let { tracking ->
                                tracking.trackClick(data)
                            }
                        }
                        // Resolution needs all of these: the fragment is added, its activity is
                        // non-null, and that activity is neither finishing nor destroyed.
                        // Otherwise the chain yields null and the apply block does nothing.
                        fragment.takeIf { it.isAdded }?.activity.takeIf { activity ->
                            activity?.let {
                                // The non-short-circuit or always calls both isFinishing and
                                // isDestroyed.
                                !(it.isFinishing() or it.isDestroyed())
                            } ?: false
                        }.apply {
                            // Passes the fragment, not the activity, to resolveClickAction, so the
                            // activity is only used as a liveness check.
                            this?.let { activity ->
                                data.clickAction?.let { actionItemData ->
                                    BaseCommonsKitLazyStubFragment.resolveClickAction(
                                        fragment,
                                        actionItemData,
                                        FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                                    )
                                }
                            }
                        }
                    }
                }
            }
            // Permission dialog: the dialog is dismissed before the interaction runs, so onAction
            // never sees it still on screen.
            7 -> {
                (target as? Dialog)?.let { dialog ->
                    (payload as? PermissionUtils.Interaction)?.let { interaction ->
                        dialog.dismiss()
                        interaction.onAction()
                    }
                }
            }
            // Crystal map: only the payload must match its type, and a target that is not
            // ButtonData is tracked as null.
            8 -> {
                (payload as? Runnable)?.let { runnable ->
                    val data = target as? ButtonData
                    with(CrystalMapView) {
                        AtomicInit.provider?.getTrackingProvider()?.let { tracking ->
                            tracking.trackClick(data)
                        }
                    }
                    // The runnable runs after tracking, whether or not a tracking provider exists.
                    runnable.run()
                }
            }
            // Keyboard footer: only the left button's data is forwarded, even though the whole
            // footer data is the payload.
            9 -> {
               (target as? KeyboardFooterView)?.let { view ->
                   (payload as? KeyboardFooterData)?.let { data ->
                       with(KeyboardFooterView) {
                           view.interaction?.onLeftButtonClicked(data.leftButton)
                       }
                   }
               }
            }
            // Accordion type 7: toggles expansion, then updates tracking, the interaction, the
            // arrow and the view state from the new value.
            10 -> {
                (target as? AccordionSnippetType7ViewHolder)?.let { holder ->
                    (payload as? IconData)?.let { data ->
                        with(AccordionSnippetType7ViewHolder) {
                            // The argument is evaluated only when snippetData is non-null. With
                            // null data nothing toggles, the arrow is set collapsed and the
                            // expanded state becomes false.
                            holder.snippetData?.setExpanded(!holder.snippetData!!.getExpanded())
                            if (!data.disableClickTracking()) {
                                c_2.g?.getTrackingProvider()?.let { tracking ->
                                    tracking.trackClick(data)
                                }
                            }

                            // The interaction receives the data after the toggle, so it sees the
                            // new expanded flag.
                            if (holder.interaction != null) {
                                holder.interaction!!.handleAccordionSnippetType7Tap(holder.snippetData)
                            }

                            // Example: when expanded was false, the toggle makes it true, the
                            // arrow rotates to its expanded position, setExpandedState(true) runs
                            // and notifyChanged(true) follows.
                            if (holder.arrowIcon != null) {
                                TimelineUtils.setArrowRotation(
                                    holder.arrowIcon!!,
                                    holder.snippetData != null && holder.snippetData!!.getExpanded())
                            }
                            holder.setExpandedState(holder.snippetData?.getExpanded() ?: false)
                            holder.notifyChanged(true)
                        }
                    }
                }
            }
            // Generic sheet button: nothing is forwarded when the button's click action is null.
            11 -> {
                (target as? ActionSheetButtonData)?.let { data ->
                    (payload as? GenericSheetSnippet)?.let { snippet ->
                        with(GenericSheetSnippet) {
                            data.getClickAction()?.let {
                                snippet.interaction?.onActionClicked(it)
                            }
                        }
                    }
                }
            }
            // Pill tags: only the target type is required, and a payload that is not CustomTagData
            // sends null both to the handler and to trackClick.
            12 -> {
                (target as? ZV3ImageTextSnippetType41)?.let { snippet2 ->
                    val data = payload as? CustomTagData
                    with(ZV3ImageTextSnippetType41) {
                        snippet2.interaction?.handleV341PillsClickAction(data?.getClickAction())
                        c_2.g?.getTrackingProvider()?.let { tracking ->
                            tracking.trackClick(data)
                        }
                    }
                }
            }
            // Image-text type 6 button: tracking, the interaction callback and then the button
            // animator, in that order.
            13 -> {
                (target as? ImageTextV3Type6Snippet)?.let { snippet ->
                    (payload as? ActionItemData?)?.let { data ->
                        with(ImageTextV3Type6Snippet) {
                            // Tracks only when button data exists and disableClickTracking returns
                            // false. Null button data or a true result skips tracking.
                            if(snippet.snippetData?.getButtonData()?.disableClickTracking()?.not() == true) {
                                c_2.g?.getTrackingProvider()?.let { tracking ->
                                    tracking.trackClick(snippet.snippetData?.getButtonData())
                                }
                            }
                            snippet.interaction?.onV3ImageTextSnippetType6ButtonClicked(data, snippet.snippetData)
                            // The state-list animator is loaded from resources and set on
                            // actionButton only after the first click has been handled.
                            val stateListAnimator: StateListAnimator = AnimatorInflater.loadStateListAnimator(
                                snippet.context, R.animator.sushi_text_button_click_animator
                            )
                            snippet.actionButton.setStateListAnimator(stateListAnimator)
                        }
                    }
                }
            }
            // Restaurant card: the parent interaction is notified with no arguments, and the card
            // data read beside it is not passed on.
            14 -> {
                (target as? RestaurantCardType2Snippet.ParentViewInteraction)?.let { interaction ->
                    (payload as? RestaurantCardType2Snippet)?.let { snippet ->
                        with(RestaurantCardType2Snippet) {
                            val cardData: V2RestaurantCardDataType2? = snippet.cardData
                            interaction.onCardClicked()
                        }
                    }
                }
            }
            // Text snippet type 10: the data goes to the snippet's interaction, and nothing
            // happens if that interaction is null.
            15 -> {
                (target as? TextSnippetType6Snippet)?.let { snippet ->
                    (payload as? TextSnippetType10Data)?.let { data ->
                        with(TextSnippetType6Snippet) {
                            snippet.interaction?.onTextSnippetType10Clicked(data)
                        }
                    }
                }
            }
            // Timeline footer: the handler runs first and gets a null action when the footer has
            // no right icon.
            16 -> {
                (target as? TimelineType2VH)?.let { holder ->
                    (payload as? FooterContainer)?.let { footerContainer ->
                        with(TimelineType2VH) {
                            holder.interaction.onTimelineFooterRightIconClicked(footerContainer.rightIcon?.clickAction)
                            // Tracking needs a non-null right icon whose disableClickTracking is
                            // false, so a null icon is never tracked.
                            if (footerContainer.rightIcon?.disableClickTracking() == false) {
                                c_2.g?.getTrackingProvider()?.let { tracking ->
                                    tracking.trackClick(footerContainer.rightIcon)
                                }
                            }
                        }
                    }
                }
            }
            // Tooltip radio item: the click action's actionData must be ButtonData, and its inner
            // clickAction is forwarded. Any other actionData forwards null.
            17 -> {
                (target as? TooltipType4Snippet)?.let {snippet ->
                    (payload as? RadioButtonItems)?.let { items ->
                        with(TooltipType4Snippet) {
                            snippet.interaction?.onActionItemClicked((items.clickAction?.actionData as? ButtonData)?.clickAction)
                        }
                    }
                }
            }
            // Checkbox subtitle icon: the item data goes to onSubtitleIconClicked unchanged.
            18 -> {
                (target as? ZCheckBoxType3Snippet)?.let { snippet ->
                    (payload as? ActionItemData?)?.let { data ->
                        with(ZCheckBoxType3Snippet) {
                            snippet.interaction?.onSubtitleIconClicked(data)
                        }
                    }
                }
            }
            else -> {
                (target as? ZWalletCartFragment)?.let { fragment ->
                    (payload as? ButtonData)?.let { data ->
                        with(ZWalletCartFragment) {
                            // Wallet cart: uses the same liveness check as branch 6, and the view
                            // model then handles the button's click action. A null view model
                            // skips handling.
                            fragment.takeIf { it.isAdded }?.activity.takeIf { activity ->
                                activity?.let {
                                    !(it.isFinishing() or it.isDestroyed())
                                } ?: false
                            }.apply {
                                this?.let { activity ->
                                    fragment.viewModel?.handleClickActions(data.clickAction)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
