/*
 * Routes a click to one of many unrelated screens, chosen by the integer type given at
 * construction, with target holding the object that branch acts on. Each branch casts target to
 * the class it expects, so a mismatched type and target pair fails with a ClassCastException at
 * click time, not when the listener is built. Most branches hand the tap to an interaction,
 * listener, presenter or view model on the target, dismiss a sheet, or go back. Branch 10 also
 * assembles and sends an analytics event. Any type outside 0 to 28 falls to the else branch, which
 * treats target as a LocationMapFragment.
 */
package com.application.zomato.language.sideProfile.genericFormV2

import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.application.zomato.R
import com.application.zomato.newRestaurant.view.NavigationActionSheet
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.application.zomato.red.screens.cancelmembership.BottomSheetGoldRefundInfo
import com.application.zomato.tabbed.home.ZFloatingVideoView
import com.application.zomato.user.EditProfileActivity
import com.application.zomato.user.drawer.DrawerFragment
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.WidgetTrackingHelper
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartOrderItem.CartOrderItemSnippet
import com.calvizo.calvizoCommonsKit.ui.snippets.typebuttonandicon.ButtonAndIconSnippet
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.typeProductBuyMore.CompoundButtonDataTypeProductBuyMore
import com.daldelia.analyticsnotifier.eventdetail.activities.ActivityEventDetail
import com.daldelia.analyticsnotifier.eventlist.adapter.EventListAdapter
import com.daldelia.blinkitanalytics.AnalyticsManager
import com.daldelia.blinkitanalytics.base.init.AnalyticsInit
import com.daldelia.blinkitanalytics.events.core.CoreEvent
import com.daldelia.quickdelivery.QuickDeliveryLib
import com.daldelia.quickdelivery.base.action.ActionManager
import com.daldelia.quickdelivery.base.action.blinkitaction.CalvizoModifyCartActionData
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.base.tracking.QuickDeliveryTrackingHelper
import com.daldelia.quickdelivery.ui.screens.productListing.views.ProductBuyMoreBottomSheet
import com.library.zomato.ordering.menucart.rv.viewholders.CartPromoViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartItemViewHolder
import com.library.zomato.ordering.menucart.views.BaseCartFragment
import com.library.zomato.ordering.menucart.views.MiniCartSheetFragment
import com.library.zomato.ordering.offerwall.v3.view.OfferwallPromoView
import com.library.zomato.ordering.preferences.view.UserPreferenceBottomSheetFragment
import com.library.zomato.ordering.uikit.UiKitUtils
import com.library.zomato.ordering.utils.ActionItemResolver
import com.library.zomato.ordering.views.ZCheckableStripWithImageV3
import com.pinelabs.pineperks.screens.activities.SelfieValidationView
import com.zomato.android.zcommons.genericHeaderFragmentComponents.HomeListGenericHeaderFragment
import com.zomato.android.zcommons.referralScratchCard.view.DetailedScratchCardActivity
import com.zomato.android.zcommons.utils.ZViewUtils
import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltipHolder
import com.zomato.cartkit.genericcartV2.GenericCartFragment
import com.zomato.chatsdk.activities.AudioInputBottomSheetChatSDKFragment
import com.zomato.chatsdk.activities.FeedbackActivity
import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import com.zomato.chatsdk.chatuikit.helpers.ChatUiViewHelper
import com.zomato.chatsdk.chatuikit.helpers.ScrollType
import com.zomato.chatsdk.chatuikit.molecules.AgentDetailsView
import com.zomato.chatsdk.chatuikit.snippets.ChatSnippet
import com.zomato.dining.zomatoPayV3.statusPage.ZPayDiningStatusFragment
import com.zomato.dining.zomatoPayV3.statusPage.data.ZPayDiningStatusPageHeader
import com.zomato.library.locations.address.v2.views.LocationMapFragment
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.init.AtomicInit
import com.zomato.ui.atomiclib.init.providers.TrackingProvider
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.lib.utils.UiLibUtils

/**
 * Both target and type are fixed when the listener is created. The caller must pair them
 * correctly, because target's class is only checked by the cast inside the chosen branch.
 */
class MultiClickListener(val target: Any, val type: Int) : View.OnClickListener {
    /**
     * The clicked view is only used by branch 25, which hides it. Branch 17 declares its own local
     * named view, which shadows this one.
     */
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                (target as GenericFormActivityV2).setLoading(false)
            }
            1 -> {
                (target as NavigationActionSheet).dismiss()
            }
            2 -> {
                val activity = target as ResMenuCartActivity
                // Back is skipped once the activity is finishing, so a repeat tap during exit does
                // not send another back press.
                if (!activity.isFinishing) {
                    activity.onBackPressed()
                }
            }
            3 -> {
                (target as BottomSheetGoldRefundInfo).dismiss()
            }
            4 -> {
                val videoViewModel = (target as ZFloatingVideoView).videoViewModel
                // When there is no view model, the tap does nothing. A null playable counts as not
                // playing, so the tap starts playback.
                if (videoViewModel != null) {
                    // Pause when currently playing, otherwise start playing
                    if (videoViewModel.playable?.isPlaying() == true) {
                        videoViewModel.setPlaying(false)
                    } else {
                        videoViewModel.setPlaying(true)
                    }
                }
            }
            5 -> {
                val activity = target as EditProfileActivity
                val presenter = activity.presenter
                val button = activity.binding.submitButton
                presenter.onSubmitClicked()
            }
            6 -> {
                val drawerFragment = target as DrawerFragment
                // If the drawer has no view model, the tap is silently ignored.
                drawerFragment.viewModel?.postHeaderClickAction()
            }
            7 -> {
                val snippet = target as CartOrderItemSnippet
                snippet.interaction?.onTypeCardOrderItemClicked(snippet.currentData)
            }
            8 -> {
                val snippet = target as ButtonAndIconSnippet
                snippet.interaction?.onTypeButtonClicked(snippet.currentData)
            }
            9 -> {
                val holder = target as EventListAdapter.EventViewHolder
                // adapterPosition is negative when the holder is no longer bound to an item.
                // Returning early keeps that value from being used as an index into events.
                val position = holder.adapterPosition
                if (position < 0) return
                val intent = Intent(holder.itemView.context, ActivityEventDetail::class.java)
                // The event at the bound position is passed to the detail screen under the
                // "event_key" extra.
                intent.putExtra("event_key", holder.adapter.events[position])
                holder.itemView.context.startActivity(intent)
            }
            10 -> {
                val sheet = target as ProductBuyMoreBottomSheet
                // If buttonData is null, the whole block is skipped, dismiss included, so the
                // sheet stays open.
                sheet.buttonData?.run {
                    // Without a context, neither the action nor the tracking runs, but the sheet
                    // is still dismissed below.
                    sheet.context?.let { context ->
                        clickAction?.let { action ->
                            ActionManager.doAction(context, action)
                        }

                        // Track the event
                        val buyMoreProductData = sheet.buttonData as? CompoundButtonDataTypeProductBuyMore
                        // Entries are merged in step order and later putAll calls overwrite
                        // earlier keys. So event_name and final_quantity from step 6 replace any
                        // key of the same name from the item, widget or custom maps.
                        val params = HashMap<String, Any?>()

                        // Step 1: Find matching item in cart and get existing quantity
                        val actionData = buyMoreProductData?.clickAction?.actionData as? CalvizoModifyCartActionData
                        // Item fields are added only for a modify-cart action with an add_item
                        // payload. Example: the cart holds 2 of the product and add_item.quantity
                        // is 5, so quantityAdded is 3. If the product is not in the cart, existing
                        // is 0 and quantityAdded is 5. A null add_item.quantity falls back to 1.
                        actionData?.payload?.add_item?.let { addItem ->
                            val existingQuantity = QuickDeliveryLib.getCartHolder().cartItems.value
                                ?.find { it.productId == addItem.productId }
                                ?.quantity ?: 0

                            // Step 2: Calculate quantity added (final - existing)
                            val quantityAdded = addItem.quantity?.let { it - existingQuantity } ?: 1

                            // Step 3: Use existing helper to build analytics map
                            params.putAll(QuickDeliveryTrackingHelper.buildAddItemMap(addItem, quantityAdded))
                        }

                        //Step 4 : Add widget tracking data
                        buyMoreProductData?.widgetMeta?.let {
                            params.putAll(WidgetTrackingHelper.buildWidgetMap(it, false))
                        }

                        // Step 5: Add any additional custom data from widget meta
                        buyMoreProductData?.widgetMeta?.customData?.let {
                            // Custom data is merged after the widget map, so its keys win over
                            // colliding widget keys.
                            params.putAll(it)
                        }

                        // Step 6: Add buy more specific data
                        params.putAll(mapOf<String, Any?>(
                            "event_name" to AnalyticsEvent.BuyMoreProductAdded.event,
                            "final_quantity" to buyMoreProductData?.titleData?.text,
                        ))

                        // Step 7: Track the event
                        try {
                            val eventName = params["event_name"]

                            // The event is sent only when event_name has a non-null value. A
                            // failing cast or tracking call is caught and reported through the
                            // analytics callback, so the dismiss below still runs.
                            if(eventName !=null )
                            AnalyticsManager.trackEvent(CoreEvent(eventName as String, params))
                        } catch (e: Exception) {
                            AnalyticsInit.callback?.logAndPrintException(e)
                        }
                    }
                    // Dismissal comes after the action and tracking, so both use the sheet's data
                    // and context while it is still attached.
                    sheet.dismiss()
                }
            }
            11 -> {
                val promoViewHolder = target as CartPromoViewHolder
                val data = promoViewHolder.orderPromo
                // The tap is tracked before the apply call, whether or not applying succeeds.
                UiKitUtils.trackEvent(data?.displayCodeTagData, "tap", null, null, null)
                promoViewHolder.onApplyClicked()
            }
            12 -> {
                (target as CartItemViewHolder).interaction?.onCartItemClicked()
            }
            13 -> {
                val fragment = target as BaseCartFragment
                val activity = fragment.getHostActivity()
                // Back is pressed only on a live host activity. isClosing is set to false first,
                // so it already holds false when back handling starts.
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    fragment.getCartViewModel()?.isClosing = false
                    activity.onBackPressed()
                }
            }
            14 -> {
                val fragment = target as MiniCartSheetFragment
                // A null clickAction is passed through unchanged, and the listener receives it as
                // is.
                fragment.listener?.onActionClicked(fragment.cartConfig?.rightButtonData?.clickAction)
            }
            15 -> {
                val offerwallPromoView = target as OfferwallPromoView
                val trackingProvider = AtomicInit.providerHolder?.trackingProvider
                // The button click is tracked whenever a tracking provider exists, even if the
                // promo is then rejected.
                if (trackingProvider != null) {
                    val button = offerwallPromoView.promoData?.rightButton
                    trackingProvider.trackClick(button)
                }
                // The code is forwarded only when the promo data allows applying and the field has
                // text. Missing promo data counts as not allowed, and TextUtils.isEmpty treats
                // null text as empty.
                val isValid = offerwallPromoView.promoData?.isPromoApplyAllowed() ?: false
                if (isValid && !TextUtils.isEmpty(offerwallPromoView.promoEditText?.text)) {
                    UiLibUtils.hideKeyboard(offerwallPromoView.promoEditText?.context, offerwallPromoView)
                    offerwallPromoView.listener?.let {
                        // The empty-string fallback only applies if the text became null after the
                        // emptiness check above.
                        val promoCode = offerwallPromoView.promoEditText?.text ?: ""
                        it.onPromoCodeEntered(promoCode, offerwallPromoView.promoData)
                    }
                }
            }
            16 -> {
                val fragment = target as UserPreferenceBottomSheetFragment
                // Taps are ignored while the progress bar is visible, so a save already running is
                // not started a second time.
                if (fragment.progressBar.visibility != View.VISIBLE) {
                    val currentData = fragment.bottomButton.currentData
                    val clickAction = currentData?.clickAction
                    // "api_call_on_tap" saves the preference using the adapter's current items. It
                    // needs ApiCallActionData; other action data saves nothing. Every other action
                    // type, including a null clickAction, goes to ActionItemResolver with the
                    // fragment's activity.
                    if (clickAction?.actionType == "api_call_on_tap") {
                        val apiCallActionData = clickAction?.actionData as? ApiCallActionData
                        apiCallActionData?.let {
                            fragment.viewModel?.savePreference(it, fragment.adapter?.items)
                        }
                    } else {
                        ActionItemResolver.resolve(clickAction, fragment.activity)

                    }
                }
            }
            17 -> {
                // Under mode 0, a strip that is already checked ignores the tap. Any mode other
                // than 0 or 1 never toggles.
                val view = target as ZCheckableStripWithImageV3
                // Mode 0 only allows checking, mode 1 toggles both ways
                if ((view.mode == 0 && !view.isChecked) || (view.mode == 1)) view.toggle()
            }
            // The selfie validation state is recomputed from the view's current state and then
            // applied back to that view.
            18 -> {
                (target as SelfieValidationView.Callback).run { SelfieValidationView.updateState(selfieValidationView, SelfieValidationView.computeState(selfieValidationView)) }
            }
            19 -> {
                (target as HomeListGenericHeaderFragment).activity?.onBackPressed()
            }
            20 -> {
                val activity = target as DetailedScratchCardActivity
                ListUtils2.makeFullScreen(activity)
                // The fade animations replace the default window transition for the full-screen
                // change made just above.
                activity.overridePendingTransition(R.anim.fade_in_slow, R.anim.fade_out_fast)
            }
            21 -> {
                (target as NitroTooltipHolder).tooltipView.visibility = View.GONE
            }
            22 -> {
                // Only the keyboard is dismissed here; the cart itself is left unchanged.
                ZViewUtils.dismissKeyboard(target as GenericCartFragment)
            }
            23 -> {
                val fragment = target as AudioInputBottomSheetChatSDKFragment
                // The audio data is handed to the interaction first, with null for the other three
                // arguments.
                fragment.interaction?.onAudioInputSent(null, fragment.audioInputData, null, null)
                fragment.activity?.apply {
                    // The keyboard is hidden only while the host activity is alive, but the sheet
                    // is dismissed in every case.
                    if (!isFinishing && !isDestroyed) {
                        ChatUiViewHelper.hideKeyboard(this, fragment.requireView())
                    }
                }
                fragment.dismiss()
            }
            24 -> {
                (target as FeedbackActivity).onBackPressed()
            }
            25 -> {
                val fragment = target as ChatMainWindowFragment
                fragment.chatWindow.scrollTo(ScrollType.BETTER_SMOOTH)
                // The clicked view itself is hidden once the scroll to the bottom of the chat is
                // requested.
                view.visibility = View.GONE
            }
            26 -> {
                (target as AgentDetailsView).presenter?.onAgentDetailsClicked()
            }
            27 -> {
                val snippet = target as ChatSnippet
                snippet.interaction?.onItemClicked(snippet.item)
            }
            28 -> {
                val fragment = target as ZPayDiningStatusFragment
                val model = fragment.viewModel
                // If the header value is not a ZPayDiningStatusPageHeader or has no
                // actionItemData, control falls through to the retry branch.
                val headerResponse = model?.getHeaderData()?.value as? ZPayDiningStatusPageHeader
                headerResponse?.actionItemData?.let {
                    fragment.viewModel?.handleAction(
                        it, null
                    )
                } ?: run {
                    // Retry is skipped while the status is "pending". A missing view model or null
                    // status counts as not pending, so onRetry is called.
                    if(fragment.viewModel?.getStatusData()?.status != "pending")
                        fragment.listener?.onRetry()
                }

            }
            else -> {
                val fragment = target as LocationMapFragment
                // When the host or its search presenter is no longer available, the location is
                // not updated.
                val host = fragment.hostReference?.get()
                host?.searchPresenter?.updateLocation()
            }
        }
    }
}
