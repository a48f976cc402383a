/*
 * Routes one View click to one of many screen-specific handlers, picked by the integer actionId
 * that is fixed at construction. The listener keeps no state of its own: each branch casts target
 * to the type that case expects, reads or changes that object's fields, and forwards to its
 * listener, callback, interaction or view model, often next to an analytics call. The actionId and
 * target must match, since a mismatched pair throws ClassCastException only when the view is
 * tapped. Any actionId outside 0 to 28 falls through to the FloatingPillView branch.
 */
package com.application.zomato.subscription.view

import android.text.TextUtils
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.foundation.text.selection.c_2
import com.application.zomato.R
import com.application.zomato.zfe.ZfeItemView
import com.daldelia.blinkitanalytics.AnalyticsManager
import com.daldelia.blinkitanalytics.base.init.AnalyticsInitializer
import com.daldelia.blinkitanalytics.events.core.AnalyticsEvent
import com.daldelia.quickdelivery.databinding.OrderCancelBottomSheetBinding
import com.daldelia.quickdelivery.ui.screens.cart.views.OrderCancelBottomSheetFragment
import com.daldelia.quickdelivery.ui.screens.print.views.uploadfilebottomsheet.UploadFileBottomSheetFragment
import com.library.zomato.commonskit.commons.CleverTapHelper
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.TablesTracker
import com.library.zomato.ordering.dine.paymentStatus.view.DinePaymentStatusFragment
import com.library.zomato.ordering.menucart.rv.viewholders.MenuCartItemViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.MenuItemViewHolder
import com.library.zomato.ordering.menucart.views.BottomSheetHelperActivity
import com.library.zomato.ordering.order.referral.ReferralCallbackImpl
import com.library.zomato.ordering.order.referral.ReferralActivity
import com.library.zomato.ordering.smartmenu.views.SmartMenuItemView
import com.library.zomato.ordering.uikit.UiKitUtils
import com.library.zomato.ordering.utils.TrackerHelper
import com.library.zomato.ordering.utils.ZUtil
import com.library.zomato.ordering.views.ClearCartBottomSheet
import com.library.zomato.ordering.watch.fullScreenVideoPlayer2.FullScreenVideoPlayer2Activity
import com.pinelabs.pineperks.screens.activities.CardWebView
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.fragment.BaseCommonsKitLazyStubFragment
import com.zomato.android.zcommons.genericHeaderFragmentComponents.HomeListGenericHeaderFragment
import com.zomato.android.zcommons.location.CartLocationVH
import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltip
import com.zomato.android.zcommons.zStories.ZStoryFragmentType5
import com.zomato.chatsdk.activities.ChatSdkShareLocationActivity
import com.zomato.chatsdk.chatcorekit.tracking.ChatTracker
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.library.locations.fragment.LocationCorrectionPromptFragment
import com.zomato.library.locations.search.recyclerview.LocationSearchAdapter
import com.zomato.library.mediakit.photos.photos.snippets.viewholders.PhotoViewHolder
import com.zomato.restaurantkit.newRestaurant.view.ZMenuGallery
import com.zomato.reviewsFeed.feed.snippets.viewholder.TruncatedTextSnippetViewHolder
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.radiobutton.type4.RadioButtonType4View
import com.zomato.ui.atomiclib.molecules.ZStepperV2
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.viewholder.CollapsibleItemViewHolder
import com.zomato.ui.lib.organisms.snippets.accordion.type2.AccordionType2ViewHolder
import com.zomato.ui.lib.organisms.snippets.crystal.type5.CrystalSnippetType5
import com.zomato.ui.lib.organisms.snippets.floatingwidget.FloatingPillView
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref

/**
 * Click listener shared by several screens; [actionId] selects how the click is handled for [target].
 */
class MultiTargetClickListener(
    val target: Any,
    val actionId: Int
) : View.OnClickListener {
    /**
     * The view argument is used only by the CardWebView branch (12); every other branch works from
     * target alone.
     */
    override fun onClick(view: View) {
        // The bare `target as X` statements smart-cast target for the rest of their branch, and
        // this annotation silences the warnings those casts raise.
        @Suppress("USELESS_CAST")
        when (actionId) {
            // Subscription footer tap: haptic feedback is enabled only when the background image
            // has a click action, and this is set before performHapticFeedback, so tapping an
            // image with no action gives no vibration. Tracking and resolveAction still run when
            // the data is null.
            0 -> {
                target as SubscriptionFragment
                // A safe cast, so background media that is not an ImageData leaves data null
                // rather than throwing.
                val data = target.viewModel?.footerContentLD?.value?.bgMedia?.mediaData as? ImageData
                target.bgImageView?.apply { isHapticFeedbackEnabled = data?.clickAction != null }
                target.bgImageView?.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                UiKitUtils.trackEvent(data, "tap", null, null, null)
                target.viewModel?.resolveAction(data?.clickAction)
            }
            1 -> {
                target as ZfeItemView
                val listener = target.listener
                listener?.onItemClicked(target.data)
            }
            2 -> {
                // The progress animation is stopped and reset to 0 before the listener hears of
                // the cancel. Only then does analytics run, and the sheet is dismissed last.
                target as OrderCancelBottomSheetFragment
                target.cancelClicked = true
                (target.getViewBinding() as OrderCancelBottomSheetBinding).progressView.clearAnimation()
                (target.getViewBinding() as OrderCancelBottomSheetBinding).progressView.progress = 0
                target.listener?.onCancelClicked()
                val map = hashMapOf<String, Any>("event_name" to "Cancel Before Checkout Clicked")
                // Analytics errors are caught and logged, so a failed trackEvent cannot skip the
                // dismiss() below.
                try {
                    val eventName = map["event_name"]
                    if (eventName != null) {
                        AnalyticsManager.trackEvent(AnalyticsEvent(eventName as String, map))
                    }
                } catch (e: Exception) {
                    AnalyticsInitializer.exceptionLogger?.logAndPrintException(e)
                }
                target.dismiss()
            }
            3 -> {
                target as UploadFileBottomSheetFragment
                target.dismiss()
            }
            4 -> {
                target as DinePaymentStatusFragment
                target.interaction?.onActionClicked()
            }
            5 -> {
                target as MenuCartItemViewHolder
                target.listener?.onViewClicked()
            }
            6 -> {
                target as MenuItemViewHolder
                val callback = target.listener
                // If the description is already expanded, the tap counts as a description click.
                // Otherwise it marks the item as expanded and swaps in the full text.
                if (target.descriptionState.isExpanded()) {
                    val mItem = target.descriptionState.menuItemData
                    mItem?.let { callback?.onMenuItemDescClicked(it) }
                } else {
                    if (target.descriptionState.menuItemData != null) {
                        target.descriptionState.menuItemData!!.isDescriptionExpanded = true
                    }

                    // Text from lastCustomization takes priority over desc whenever it is
                    // non-empty.
                    if (!TextUtils.isEmpty(target.descriptionState.menuItemData?.lastCustomization)) {
                        // Only the first component of the result from getFormattedText is shown.
                        target.descriptionText?.text = target.getFormattedText(
                            target.descriptionState.menuItemData?.lastCustomization,
                            R.color.sushi_grey_900,
                            null
                        )?.first
                    } else {
                        val desc = target.descriptionState.menuItemData?.desc
                        // This equality means desc already fits untruncated, for example a
                        // 40-character desc showing all 40 characters. There is then nothing left
                        // to reveal, so the tap becomes an item click. descriptionText must be
                        // non-null whenever desc is.
                        val mLen: Boolean = desc != null && target.descriptionText!!.text.length == desc.length

                        if (mLen) {
                            target.descriptionState.menuItemData?.let {
                                val event = TablesTracker.Builder()
                                event.eventName = "menu_enhanced_tap"
                                event.eventValue = "menu_enhanced_tap_description"
                                event.send()

                                // The adapter position is passed as it is; while the holder is
                                // detached, RecyclerView reports NO_POSITION (-1).
                                callback?.onMenuItemClicked(
                                    it,
                                    target.adapterPosition
                                )
                                target.onDescriptionClickHandled()
                            }
                        } else {
                            target.descriptionText?.text = target.getFormattedText(
                                target.descriptionState.menuItemData?.desc,
                                R.color.sushi_grey_900,
                                null
                            )?.first
                        }
                    }
                }
                // This runs on every path of this branch, including when the description was
                // already expanded before the tap.
                target.descriptionState.menuItemData?.let { callback?.onMenuItemDescriptionExpanded(it) }
            }
            7 -> {
                target as BottomSheetHelperActivity
                target.onViewClicked()
            }
            8 -> {
                target as ReferralActivity
                val promoState = target.referralPresenter
                // Nothing is shared, stored or tracked while canCopyCode is false.
                if (!promoState.canCopyCode) return
                promoState.callback?.let {
                    // The callback must be a ReferralCallbackImpl, whose context is used for
                    // sharing; any other implementation throws here.
                    val handler = it as ReferralCallbackImpl
                    // The "already clicked" preference is written before the share, so it is
                    // recorded even if sharing fails.
                    BasePreferencesManager.putBoolean("share_promo_button_already_clicked", true)
                    ZUtil.shareText(handler.context, promoState.promoCode)
                    Jumbo.trackEvent("share_promo_code_tapped", "referral_page", "", "", "button_tap")
                    CleverTapHelper.pushEvent(TrackerHelper.createEvent("Get_Free_Meals_Promo_Code_Shared"))
                }
            }
            9 -> {
                target as SmartMenuItemView
                target.listener?.onItemClicked(target.data)
            }
            10 -> {
                target as ClearCartBottomSheet
                // The button click is tracked and passed on to the listener before the sheet
                // closes.
                target.trackButtonClick("0")
                target.listener?.onButtonClicked(target.sheetData?.bottomButton?.clickAction)
                // Cleared before dismiss(), so the sheet closes with notifyOnDismiss off once the
                // button action has been reported.
                target.notifyOnDismiss = false
                target.dismiss()
            }
            11 -> FullScreenVideoPlayer2Activity.onViewClicked(target as FullScreenVideoPlayer2Activity)
            12 -> CardWebView.onViewClicked(target as CardWebView, view)
            // The target here is a no-argument lambda. The generic cast is not checked at runtime,
            // so only its Function0 type matters.
            13 -> (target as Function0<Unit>).invoke()
            14 -> {
                target as HomeListGenericHeaderFragment
                val clickAction = target.actionButton?.currentData?.clickAction
                if (clickAction != null) {
                    // Only resolve the action while the fragment is attached to a live activity
                    val fragment = if (target.isAdded) target else null
                    val activity = fragment?.activity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        BaseCommonsKitLazyStubFragment.resolveClickAction(
                            target,
                            clickAction,
                            FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                        )
                    }
                }
                // The click is tracked whether or not the action was resolved, even when
                // clickAction is null, in which case trackClick receives the header's current
                // button data.
                val provider = c_2.g?.getTrackingProvider()
                provider?.trackClick(target.actionButton?.currentData)
            }
            15 -> {
                target as CartLocationVH
                val clickAction =
                    target.cartLocationData?.bottomCheckboxContainer?.titleData?.suffixIcon?.clickAction
                // tracked becomes true whenever a click action exists and is handled.
                var tracked = false
                if (clickAction != null) {
                    target.interaction?.handleClickAction(clickAction)
                    tracked = true
                    // Tracking goes through the provider only when one is available; the suffix
                    // icon data is what gets reported.
                    val provider = c_2.g?.getTrackingProvider()
                    if (provider != null) {
                        provider.trackClick(target.cartLocationData?.bottomCheckboxContainer?.titleData?.suffixIcon)
                        tracked = true
                    }
                }
                // The checkbox is toggled unless the suffix icon click was handled
                if (!tracked) {
                    // With no suffix-icon action, the tap toggles the checkbox instead.
                    target.checkBox.isChecked = !(target.checkBox.isChecked)
                }
            }
            16 -> {
                (target as ZStoryFragmentType5).onViewClicked()
            }
            17 -> {
                target as ChatSdkShareLocationActivity
                // Sends the map camera's centre coordinates as the shared location. If any step is
                // null, nothing is sent and a diagnostic event is logged instead.
                val map = target.googleMap
                val camera = map?.getCameraPosition()
                val latlng = camera?.target
                val viewModel = target.viewModel
                if (latlng != null && viewModel != null) {
                    viewModel.sendLocation(latlng.latitude, latlng.longitude)
                } else {
                    // The logged flags cover only the map chain. When viewModel is null but the
                    // position is valid, all three flags read false.
                    ChatTracker.logEvent(
                        "API_DATA_NOT_AVAILABLE",
                        hashMapOf(
                            "functionName" to "sendLocationButtonOnClick",
                            "isMapNull" to (target.googleMap == null).toString(),
                            "isCameraPositionNull" to (target.googleMap?.getCameraPosition() == null).toString(),
                            "LOCATION_TARGET_NULL" to (target.googleMap?.getCameraPosition()?.target == null).toString()
                        )
                    )
                }
            }
            18 -> {
                target as LocationCorrectionPromptFragment
                target.dismiss()
            }
            19 -> {
                target as LocationSearchAdapter
                // The fixed source string "location_page" tells the callback where the request
                // came from.
                target.callback?.useCurrentLocation("location_page")
            }
            20 -> {
                target as PhotoViewHolder
                val genericType = target.photo
                // With no photo bound, the tap is ignored.
                genericType?.let {
                    target.interaction?.onPhotoClicked(it, target.adapterPosition)
                }
            }
            21 -> {
                target as ZMenuGallery
                // Identifier 3 fires the secondary action only once menuData is loaded, and
                // identifier 1 opens the menu unless buttonType is "disabled". Any other
                // identifier makes the tap do nothing.
                when (target.initModel.identifier) {
                    3 -> if (target.menuData != null) target.onSecondaryActionClicked()
                    1 -> {

                        if (target.initModel.buttonType != "disabled") {
                            target.openO2Menu()
                            // The open is tracked only after openO2Menu() has been called, and it
                            // is tagged with the restaurant's resId.
                            Jumbo.trackEvent(
                                "opened_o2_menu",
                                "menu_page",
                                target.resId,
                                "",
                                "button_tap"
                            )
                        }
                    }
                }
            }
            22 -> {
                // The target is a captured mutable reference. Its element may still be null when
                // the click arrives, and the safe call then skips the dismiss.
                val toolTip = (target as Ref.ObjectRef<*>)
                (toolTip.element as NitroTooltip?)?.dismiss()
            }
            23 -> {
                target as TruncatedTextSnippetViewHolder
                // The listener is called only while snippet data is bound, and it receives that
                // data's tracking list and click action.
                target.snippetData?.let {
                    target.listener?.onTruncatedTextSnippetViewMoreClicked(
                        it,
                        it.feedPostTrackingDataList,
                        target.snippetData?.clickAction
                    )
                }
            }
            24 -> {
                target as RadioButtonType4View
                // A tap on the whole row is forwarded to the radio button, so the row behaves like
                // a click on the button itself.
                target.radioButton.performClick()
            }
            25 -> {
                target as ZStepperV2
                // Every tap is reported to the stepper listener as one stepper action, with no
                // arguments.
                target.stepperListener?.onStepperAction()
            }
            26 -> {
                target as CollapsibleItemViewHolder
                // The collapsible data is passed even when null; the interaction decides what a
                // null item means.
                target.interaction?.onCollapsibleItemClicked(target.collapsibleData)
            }
            27 -> {
                target as AccordionType2ViewHolder
                // The accordion button click is forwarded only when the current data has a bottom
                // button with a click action.
                target.currentData()?.bottomButton?.clickAction?.let {
                    target.clickListener?.onAccordionButtonClicked(it)
                }
            }
            28 -> {
                target as CrystalSnippetType5
                // The snippet's click action is passed even when null, so the callback is still
                // told of the tap.
                target.callback?.onCrystalSnippetType5Clicked(
                    target.snippetData?.clickAction
                )
            }
            else -> {
                // Catch-all for FloatingPillView. The tap is tracked before the action is handled,
                // and it is tracked even when the pill has no click action.
                target as FloatingPillView
                c_2.g?.getTrackingProvider()?.trackClick(target.pillData)
                target.pillData?.clickAction?.let {
                    target.listener?.handleClickAction(it)
                }
            }
        }
    }
}
