/*
 * Routes one click to one of many handlers, chosen by the integer kind given at construction, so a
 * single listener class can serve login buttons, cart and promo views, chat banners, location
 * prompts and several snippet types. Each branch casts target and payload to the pair of types its
 * kind expects, then passes the click to that object's own listener, view model or resolver, often
 * with a tracking call before or after. No state is kept beyond the three constructor values, and
 * branches share nothing. A kind paired with objects of other types throws ClassCastException only
 * when the view is clicked, not when the listener is built.
 */
package com.application.zomato.login

import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.foundation.text.selection.c_2
import androidx.core.app.ActivityCompat
import com.application.zomato.R
import com.application.zomato.red.screens.cancelmembership.RefundGoldFeedbackActivity
import com.application.zomato.tabbed.data.TopContainer
import com.application.zomato.user.drawer.DrawerFragment
import com.library.zomato.commonskit.commons.ZConsumerTracker
import com.library.zomato.ordering.data.PromoHeaderDataWrapper
import com.library.zomato.ordering.dine.checkoutCart.view.DineCheckoutCartFragment
import com.library.zomato.ordering.dine.commons.cart.DineCartPaymentFailureUIData
import com.library.zomato.ordering.dine.welcome.data.DineTableStateButton
import com.library.zomato.ordering.dine.welcome.view.ButtonCompletionListener
import com.library.zomato.ordering.dine.welcome.view.DineTableSanitizationBottomSheet
import com.library.zomato.ordering.menucart.rv.viewholders.PromoHeaderViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartBottomButtonViewHolder
import com.library.zomato.ordering.newpromos.view.model.PromoVHData
import com.library.zomato.ordering.newpromos.view.viewrender.PromoViewRenderer
import com.library.zomato.ordering.order.history.recyclerview.OrderHistoryAdapter
import com.library.zomato.ordering.order.history.recyclerview.viewholder.OrderItemViewHolder
import com.library.zomato.ordering.uikit.UiKitUtils
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.android.locationkit.utils.LocationKitUtils
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.data.apiaction.ApiActionDataWithState
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.viewholders.FilterItemViewHolder
import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import com.zomato.chatsdk.chatcorekit.network.response.ChatBaseAction
import com.zomato.chatsdk.chatcorekit.tracking.ChatTracker
import com.zomato.chatsdk.chatcorekit.utils.ChatJsonUtils
import com.zomato.chatsdk.repositories.data.ActionOrigin
import com.zomato.commons.common.DataWrapper
import com.zomato.commons.helpers.ConsumerTrackingHelper
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.crystal.data.HeaderData
import com.zomato.crystal.view.CrystalFragmentV2
import com.zomato.dining.resPageV2.ResPageV2Fragment
import com.zomato.dining.zomatoPayV3.statusPage.ZPayDiningStatusFragment
import com.zomato.gamification.handcricket.gameplay.HCGamePlayFragment
import com.zomato.library.locations.LocationSettingsActionData
import com.zomato.library.locations.address.v2.views.AddressWidget
import com.zomato.library.locations.fragment.UpdateLocationPromptFragment
import com.zomato.library.mediakit.reviews.views.ReviewTextSnippetForList
import com.zomato.loginkit.callbacks.GoogleLoginCallback
import com.zomato.loginkit.helpers.GoogleLoginHelper
import com.zomato.restaurantkit.newRestaurant.v14respage.models.ResTabsHeaderData
import com.zomato.restaurantkit.newRestaurant.v14respage.vh.ResTabsViewHolder
import com.zomato.ui.android.animations.ViewAnimator
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.uitracking.TrackableData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.ZV2ImageTextSnippetType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type63.ZV3ImageTextSnippetType63
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type5.MultiLineTextSnippetType5
import com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineData
import com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineType3
import com.zomato.ui.lib.utils.rv.viewrenderer.TextSnippetType2ViewRenderer.TextSnippetType2Interactor
import com.zomato.zdatakit.interfaces.ZDataListener
import com.zomato.zdatakit.utils.Utils

/**
 * kind picks the branch in onClick, and target and payload are held as Any? until that branch
 * casts them, so callers must pass matching objects; for example, kind 5 needs a
 * PromoHeaderViewHolder as target and a PromoHeaderDataWrapper as payload.
 */
class MultiTypeClickListener(val kind: Int, val target: Any?, val payload: Any?) : View.OnClickListener {
    /**
     * v is read only by the email login, which hands it to openLoginPage, and by kind 14 for
     * haptic feedback; every other branch ignores it.
     */
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // Kind 0 is a login option button. The type is compared without regard to case, so
                // "Google" and "GOOGLE" take the same path, and a type matching none of facebook,
                // google or email does nothing.
                val activity = target as ZomatoActivity
                val loginOption = payload as LoginOptionButtonV2
                if ("facebook".equals(loginOption.type, ignoreCase = true)) {
                    // enabled is a nullable Boolean, and the == true test treats null as false, so
                    // an option with no enabled flag shows the disabled toast.
                    if (loginOption.enabled == true) {
                        activity.prepareLogin()
                        // isProcessing is read only after prepareLogin has run; when it is true,
                        // the start tracking and option click event are both skipped.
                        if (!activity.isProcessing) {
                            activity.trackLoginStart()
                            AnalyticsManagerHolder.trackLoginOptionClick(
                                "continue_with_facebook",
                                activity.loginSource,
                                activity.getSource()
                            )
                        }
                    } else {
                        // All three login types show the same disabled message from string
                        // resources when their option is not enabled.
                        activity.showToast(
                            ResourceUtils.getString(
                                R.string.the_login_option_you_selected_is_temp_disabled
                            )
                        )
                    }
                } else if ("google".equals(loginOption.type, ignoreCase = true)) {
                    if (loginOption.enabled == true) {
                        activity.prepareLogin()
                        if (!activity.isProcessing) {
                            activity.getLoginAnalytics().trackEvent("tapped_google")
                            // The helper is built on first use and stored on the activity, so
                            // later taps reuse the same GoogleLoginHelper; a new
                            // GoogleLoginCallback is still made on every start.
                            if (activity.googleHelper == null) {
                                activity.googleHelper = GoogleLoginHelper(activity)
                            }
                            activity.googleHelper?.start(GoogleLoginCallback(activity))
                            AnalyticsManagerHolder.trackLoginOptionClick(
                                "continue_with_google",
                                activity.loginSource,
                                activity.getSource()
                            )
                        }
                    } else {
                        activity.showToast(
                            ResourceUtils.getString(
                                R.string.the_login_option_you_selected_is_temp_disabled
                            )
                        )
                    }
                } else if ("email".equals(loginOption.type, ignoreCase = true)) {
                    // Unlike facebook and google, the email path does not look at isProcessing, so
                    // every enabled tap opens the login page and logs the click.
                    if (loginOption.enabled == true) {
                        activity.prepareLogin()
                        activity.openLoginPage(v)
                        AnalyticsManagerHolder.trackLoginOptionClick(
                            "continue_with_email",
                            activity.loginSource,
                            activity.getSource()
                        )
                    } else {
                        activity.showToast(
                            ResourceUtils.getString(
                                R.string.the_login_option_you_selected_is_temp_disabled
                            )
                        )
                    }
                }
            }
            1 -> {
                // Kind 1 hands the action item straight to the refund feedback activity.
                val activity = target as RefundGoldFeedbackActivity
                val actionItemData = payload as ActionItemData
                activity.handleActionItemData(actionItemData)
            }
            2 -> {
                // Kind 2 is the drawer top container's right icon. When the icon has a click
                // action, the action posted is read again from the view model's current page state
                // rather than from container, and nothing is posted if the view model is null.
                val container = target as TopContainer
                val fragment = payload as DrawerFragment
                if (container.rightIcon?.clickAction != null) {
                    val viewModel = fragment.viewModel
                    if (viewModel != null) {
                        // postValue on LiveData may be called from any thread; observers get the
                        // wrapped action on the main thread.
                        viewModel.actionItemEvent.postValue(
                            DataWrapper(
                                viewModel.pageState.value?.headerData?.topContainer?.rightIcon?.clickAction
                            )
                        )
                    }
                } else {
                    // With no click action the icon works as a close control: the banner is hidden
                    // and the dismissal recorded under the two key strings.
                    fragment.sideMenuBanner?.visibility = View.GONE
                    // Add banner to ignore list for the remaining session
                    DrawerFragment.markBannerDismissed(
                        "sidemenu_banner_dismiss_session_id",
                        "sidemenu_banner_user_dismiss_count"
                    )
                }
                // The click is tracked on both paths, after the action or the dismissal.
                c_2.g?.getTrackingProvider()?.trackClick(container.rightIcon)
            }
            3 -> {
                // Kind 3 retries a failed dine payment. target may be null, in which case no retry
                // lambda runs, but the loader view is still hidden.
                val failureData = target as DineCartPaymentFailureUIData?
                val fragment = payload as DineCheckoutCartFragment
                failureData?.retryPaymentLambda?.invoke()
                fragment.loaderView?.visibility = View.GONE
            }
            4 -> {
                // Kind 4 is the sanitization sheet's button. stateButton supplies the state table
                // and receives the call's result, while the click action itself is read from the
                // sheet's button.
                val sheet = target as DineTableSanitizationBottomSheet
                val stateButton = payload as DineTableStateButton
                // If either the click action or its action data is null, the tap does nothing at
                // all, not even a state change.
                val clickAction = sheet.button.currentData?.clickAction
                val actionData = clickAction?.actionData
                if (clickAction != null && actionData != null) {
                    if (actionData is ApiActionDataWithState) {
                        // The button switches to its success state before the API call is made,
                        // and the completion listener is attached before resolve runs, so the
                        // call's result can reach stateButton. If there are no states, or none for
                        // successState, the button keeps its current look but the call still goes
                        // ahead.
                        val states = stateButton.states
                        if (states != null) {
                            // states is keyed by the successState of the action data; a missing
                            // key leaves newState null and the button unchanged.
                            val newState = states[actionData.successState]
                            if (newState != null) {
                                sheet.updateButton(newState.buttonData)
                            }
                        }
                        actionData.apiData?.completionListener =
                            ButtonCompletionListener(stateButton, actionData, sheet)
                        // sheet.activity is read only while the fragment is added, and resolving
                        // is skipped when the host is finishing or destroyed, so a tap during
                        // teardown may switch the button's look yet make no call.
                        val activity = if (sheet.isAdded) sheet.activity else null
                        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                            // The action item is rebuilt with type "api" around apiData, so the
                            // resolver runs the API call with the completion listener set above.
                            val actionItem = ActionItemData("api", actionData.apiData)
                            ActionItemResolver.resolve(
                                actionItem,
                                activity,
                                flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                            )
                        }
                    } else {
                        // Any other action data is resolved as it is, under the same host check
                        // and with no change to the button state.
                        val activity = if (sheet.isAdded) sheet.activity else null
                        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                            ActionItemResolver.resolve(
                                clickAction,
                                activity,
                                flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                            )
                        }
                    }
                }
            }
            5 -> {
                // Kind 5 is a promo header button. The listener gets the button's click action,
                // which may be null, and the "tap" tracking runs whether or not a listener is set.
                val holder = target as PromoHeaderViewHolder
                val wrapper = payload as PromoHeaderDataWrapper
                holder.listener?.onButtonClicked(
                    wrapper.promoHeaderData?.button?.clickAction
                )
                val promoHeaderData = wrapper.promoHeaderData
                UiKitUtils.trackButton(
                    promoHeaderData?.button,
                    "tap", null, null, null
                )
            }
            6 -> {
                // Kind 6 forwards the bottom right cart button's click action to the holder's
                // listener, if one is set.
                val holder = target as CartBottomButtonViewHolder
                val buttonData = payload as ButtonData
                holder.listener?.onBottomRightButtonClicked(buttonData.clickAction)
            }
            7 -> {
                // Kind 7 passes the promo data, which may be null, unchanged to the renderer.
                val renderer = target as PromoViewRenderer
                val promoData = payload as PromoVHData?
                renderer.onPromoClicked(promoData)
            }
            8 -> {
                // Kind 8 is the rate-now button on an order row. The item is looked up by the
                // holder's adapterPosition at click time rather than a position captured at bind
                // time, so it follows moves in the list, and a null item stops the click.
                val adapter = target as OrderHistoryAdapter
                val holder = payload as OrderItemViewHolder
                val item = adapter.getItem(holder.adapterPosition)
                if (item != null) {
                    val listener = adapter.listener
                    if (listener != null) {
                        val adapterPosition = holder.adapterPosition
                        item.ratingNowSnippetData?.button
                        listener.onRatingNowClicked(adapterPosition, item)
                    }
                }
            }
            9 -> {
                // Kind 9 sends the filter item to the holder's listener only when the item is
                // non-null.
                val filterItem = target as FilterObject.FilterItem?
                val holder = payload as FilterItemViewHolder
                if (filterItem != null) {
                    holder.listener?.onFilterItemClick(filterItem)
                }
            }
            10 -> {
                // Kind 10 is a chat banner action. It is serialized to JSON for the tracking event
                // first, then handed to the fragment as a one-element list with
                // ActionOrigin.NO_PROGRESS.
                val action = target as ChatBaseAction
                val fragment = payload as ChatMainWindowFragment
                ChatTracker.trackEvent(
                    "CLOSED_BANNER_CLICK_ACTION",
                    ChatJsonUtils.toJson(action)
                )
                fragment.handleActions(listOf(action), ActionOrigin.NO_PROGRESS)
            }
            11 -> {
                // Kind 11 reports a switcher click to the fragment with header data that may be
                // null.
                val fragment = target as CrystalFragmentV2
                val headerData = payload as HeaderData?
                fragment.trackSwitcherClick(headerData)
            }
            12 -> {
                // Kind 12 uses the dining res page's own TopContainer, not the tabbed TopContainer
                // imported above. A null container passes a null action and null tracking data,
                // and both click and interaction are tracked after the action is handled.
                val fragment = target as ResPageV2Fragment
                val container = payload as com.zomato.dining.resPageV2.TopContainer?
                ResPageV2Fragment.handleClickAction(
                    fragment,
                    container?.bottomTag?.clickAction,
                    fragment.activity
                )
                c_2.g?.getTrackingProvider()?.trackClick(container?.bottomTag)
                c_2.g?.getTrackingProvider()?.trackInteraction(container?.bottomTag)
            }
            13 -> {
                // Kind 13 tracks the icon click before the status page view model handles its
                // action; a null view model means only tracking runs.
                val iconData = target as IconData
                val fragment = payload as ZPayDiningStatusFragment
                c_2.g?.getTrackingProvider()?.trackClick(iconData)
                fragment.viewModel?.handleAction(iconData.clickAction, null)
            }
            14 -> {
                // Kind 14 is a tap in the hand cricket game. Haptic feedback is turned on for the
                // view just before use, so the CONTEXT_CLICK vibration plays even if the view had
                // it off.
                val fragment = target as HCGamePlayFragment
                val imageData = payload as ImageData?
                fragment.handleClickAction(imageData?.clickAction)
                v.isHapticFeedbackEnabled = true
                v.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
            }
            15 -> {
                // Kind 15 passes the change button's data, possibly null, to the address widget's
                // listener.
                val widget = target as AddressWidget
                val buttonData = payload as ButtonData?
                widget.listener?.onChangeButtonClicked(buttonData)
            }
            16 -> {
                // Kind 16 is the location prompt's primary button. All handling except the final
                // dismiss needs a non-null context, so a detached fragment is simply dismissed.
                val fragment = target as UpdateLocationPromptFragment
                val model = payload as UpdateLocationPromptFragment.LocationPromptInitModel?
                val context = fragment.context
                if (context != null) {
                    // Tracking prefers the button's own tracking data; if the button is not
                    // TrackableData or its tracking list is null, a generic event is sent with a
                    // type derived from model.type.
                    val trackableButton = (model?.primaryButton as? TrackableData)
                        ?.takeIf { it.trackingDataList != null }
                    if (trackableButton != null) {
                        UpdateLocationPromptFragment.zTrackClick(trackableButton, "tap")
                    } else {
                        ZConsumerTracker.trackEvent(
                            1,
                            ConsumerTrackingHelper.getTrackingType(model?.type)
                        )
                    }
                    // Open the deeplink if present, else ask for location access when the action requires it
                    val deeplinkData = model?.primaryButton?.clickAction?.actionData as? DeeplinkActionData
                    // A blank url counts as no deeplink, so a url of only spaces goes on to the
                    // location check.
                    val deeplink = deeplinkData?.url?.takeUnless { it.isBlank() }
                    // handled records whether a deeplink or a location step took the click; only
                    // when neither did is the action given to promptListener.
                    var handled = false
                    if (deeplink != null) {
                        Utils.openDeeplink(context, deeplink, null)
                        handled = true
                    } else {
                        val provider = c_2.g
                        if (provider != null) {
                            // A missing action type is resolved as an empty string, and the
                            // location step runs only when the resolved class is exactly
                            // LocationSettingsActionData and the fragment still has an activity.
                            val requiredType = provider.resolveType(
                                model?.primaryButton?.clickAction?.actionType ?: "", null
                            )
                            val act = if (requiredType != null &&
                                requiredType == LocationSettingsActionData::class.java
                            ) fragment.activity else null
                            if (act != null) {
                                // Without permission, fine location is requested with request code
                                // 3, which reaches the activity's onRequestPermissionsResult; with
                                // permission, device location settings are checked instead.
                                if (!LocationKitUtils.hasLocationPermission()) {
                                    ActivityCompat.requestPermissions(
                                        act,
                                        arrayOf("android.permission.ACCESS_FINE_LOCATION"),
                                        3
                                    )
                                } else {
                                    LocationKitUtils.getInstance().checkLocationSettings(act, false)
                                }
                                handled = true
                            }
                        }
                    }
                    if (!handled) {
                        fragment.promptListener?.onPromptAction(model?.primaryButton?.clickAction)
                        fragment.dismiss()
                    }
                }
                // The prompt is dismissed on every path, including when context is null.
                fragment.dismiss()
            }
            17 -> {
                // Kind 17 toggles the like thumb on a review. The toggle compares the icon's
                // current text with the filled glyph string: filled becomes empty in white, and
                // any other text becomes filled in red, so the icon state, not the model, decides
                // the direction.
                val snippet = target as ReviewTextSnippetForList
                val listener = payload as ZDataListener?
                if (listener != null) {
                    val res = snippet.context
                    val thumbIcon = snippet.thumbIcon
                    val whiteColor = res.resources.getColor(R.color.color_white)
                    if (thumbIcon != null) {
                        val filled = res.resources.getString(R.string.thumb_up_filled)
                        val empty = res.resources.getString(R.string.thumb_up_empty)

                        // The animation is started before the text and color change, so the new
                        // glyph is what shows while it runs.
                        ViewAnimator.getInstance().animateView(thumbIcon, 300L)

                        if (thumbIcon.text == filled) {
                            thumbIcon.text = empty
                            thumbIcon.setTextColor(whiteColor)
                        } else {
                            thumbIcon.text = filled
                            thumbIcon.setTextColor(res.resources.getColor(R.color.color_iconfont_red))
                        }
                    }

                    // update the models
                    listener.onLikeClicked()
                }
            }
            18 -> {
                // Kind 18 forwards the tabs header's right icon action; holder.listener is called
                // with no null check here, unlike most other branches.
                val holder = target as ResTabsViewHolder
                val data = payload as ResTabsHeaderData
                holder.listener.onActionItemClick(
                    data.rightIcon?.clickAction
                )
            }
            19 -> {
                // Kind 19 passes the whole snippet data, possibly null, to the snippet's
                // interaction.
                val snippet = target as ZV2ImageTextSnippetType10
                val data = payload as V2ImageTextSnippetDataType10?
                snippet.interaction?.onImageTextType7V10ActionClick(data)
            }
            20 -> {
                // Kind 20 forwards only the bottom button's click action, not the button data
                // itself.
                val snippet = target as ZV3ImageTextSnippetType63
                val buttonData = payload as ButtonData
                snippet.listener?.onZV3ImageTextSnippetType63BottomButtonClicked(buttonData.clickAction)
            }
            21 -> {
                // Here the roles are swapped from most kinds: the button data is target and the
                // snippet is payload. The click is tracked before the listener runs.
                val buttonData = target as ButtonData?
                val snippet = payload as MultiLineTextSnippetType5
                c_2.g?.getTrackingProvider()?.trackClick(buttonData)
                snippet.listener?.onMultilineType4ButtonClicked(buttonData)
            }
            22 -> {
                // The snippet's own timelineIndex goes along with the data, so the receiver knows
                // which timeline entry's right icon was tapped.
                val snippet = target as TimelineType3
                val data = payload as TimelineData?
                snippet.interaction?.onTimelineType3RightIconClicked(data, snippet.timelineIndex)
            }
            else -> {
                // Every kind not matched above, including negative values, lands here and must
                // carry a TextSnippetType2Interactor and an ActionItemData.
                val interactor = target as TextSnippetType2Interactor
                val actionItem = payload as ActionItemData
                interactor.onTextSnippetType2Clicked(actionItem)
            }
        }
    }

}
