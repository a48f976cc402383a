/*
 * Routes clicks for many unrelated screens through a single View.OnClickListener: each instance
 * holds a target object and an integer type, and onClick switches on the type, casts the target to
 * the class that branch expects, and runs that screen's click handling. Most branches forward to
 * an interaction callback, dismiss or finish the screen, or flip a view state. A few do more: one
 * builds a print product and adds it to the cart, and one asks for the notification permission.
 * Nothing is kept between clicks except the two constructor values, and the clicked view is read
 * only by type 9.
 */
package com.application.zomato.brandreferral.view

import android.os.Build
import android.view.View
import androidx.camera.core.c1
import com.application.zomato.app.notifications.NotificationKitTrackerImpl
import com.application.zomato.newRestaurant.view.fragments.MediaShowCaseFragment
import com.application.zomato.subscription.view.SubscriptionFragment
import com.application.zomato.user.contactPermissions.view.ContactPermissionsTabFragment
import com.application.zomato.user.contactPermissions.view.TabActionCallback
import com.calvizo.calvizoCommonsKit.models.product.Product
import com.calvizo.calvizoCommonsKit.ui.snippets.typepromisetime.ImageTextSnippetTypePromiseTime
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.daldelia.blinkitanalytics.AnalyticsManager
import com.daldelia.blinkitanalytics.base.init.AnalyticsInitializer
import com.daldelia.blinkitanalytics.events.core.TrackingEvent
import com.daldelia.blinkitanalytics.screen.entrysource.EntrySourceManager
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.service.database.cart.CartActionItem
import com.daldelia.quickdelivery.ui.screens.print.PrintCartManager
import com.daldelia.quickdelivery.ui.screens.print.views.CalvizoPrintPreviewFragment
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.NotificationTracking
import com.library.zomato.jumbo2.tables.PermissionTrackingTable
import com.library.zomato.ordering.dine.commons.snippets.paymentHeader.PaymentHeaderSnippet
import com.library.zomato.ordering.dine.paymentStatus.view.DinePaymentStatusFragment
import com.library.zomato.ordering.leaderboard.LeaderBoardActivity
import com.library.zomato.ordering.menucart.gold.views.GoldSnippetView
import com.library.zomato.ordering.menucart.rv.viewholders.ItemImageInstructionVH
import com.library.zomato.ordering.menucart.rv.viewholders.SavingsItemVH
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartActionVH
import com.library.zomato.ordering.menucart.views.AddOnRecommendationFragment
import com.library.zomato.ordering.menucart.views.BaseMenuCustomizationFragment
import com.library.zomato.ordering.menucart.views.preview.GenericPreviewDialogFragment
import com.library.zomato.ordering.nitro.cart.recyclerview.SpecialInstructionsBottomSheetV2
import com.library.zomato.ordering.uikit.UiKitUtils
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Activity
import com.zomato.android.zcommons.genericlisting.view.GenericListingActivity
import com.zomato.android.zcommons.location.CartLocationVH
import com.zomato.android.zcommons.zStories.ZStoriesParentFragment
import com.zomato.android.zcommons.zStories.ZStoryFragmentType5
import com.zomato.chatsdk.activities.ChatSdkShareLocationActivity
import com.zomato.chatsdk.activities.fragments.VideoPreviewFragment
import com.zomato.chatsdk.chatcorekit.tracking.ChatTracker
import com.zomato.chatsdk.chatuikit.helpers.ChatUiViewHelper
import com.zomato.library.locations.address.snippets.locationsnippettype2.LocationSnippetType2
import com.zomato.library.locations.search.recyclerview.LocationSearchAdapter
import com.zomato.notifications.NotificationKitProvider
import com.zomato.notifications.permission.NotificationPermissionFragment
import com.zomato.notifications.permission.getAppSettingsIntent
import com.zomato.notifications.utils.NotificationTrackingHelper
import com.zomato.restaurantkit.newRestaurant.view.ZMenuGallery
import com.zomato.reviewsFeed.feed.snippets.viewholder.FeedSnippetVH
import com.zomato.reviewsFeed.feedback.snippets.FeedbackSnippet
import com.zomato.ui.atomiclib.init.AtomicInit

/**
 * Shared click listener: [type] selects which screen's click handling runs on [target].
 */
class ClickDispatcher(val target: Any, val type: Int) : View.OnClickListener {
    /**
     * The view argument is ignored in every branch except type 9, so the same listener works
     * whether or not a view is passed.
     */
    override fun onClick(view: View?) {
        // Each branch casts target without checking it, so the type given at construction must
        // match the target's class, or the click throws ClassCastException. Any type outside 0 to
        // 28 falls to the else branch.
        when (type) {
            0 -> (target as BrandReferralFragment).activity?.onBackPressed()
            1 -> (target as MediaShowCaseFragment).handleClick()
            2 -> {
                val fragment = target as SubscriptionFragment
                // The tap is tracked before the action is resolved. If the view model or its
                // footer data is null, tracking still runs with null data, and the let block then
                // does nothing.
                UiKitUtils.trackEvent(fragment.viewModel?.footerContentLD?.value?.buttonData, "tap", null, null, null)
                fragment.viewModel?.let {
                    it.resolveAction(it.footerContentLD?.value?.buttonData?.clickAction)
                }
            }
            3 -> {
                val fragment = target as ContactPermissionsTabFragment
                // A new TabActionCallback that wraps the fragment is built on each click, so the
                // interaction can report results back to the fragment.
                fragment.interaction.handleClickAction(
                    fragment.tabResponse?.bottomButton?.clickAction,
                    TabActionCallback(fragment)
                )
            }
            4 -> {
                val snippet = target as ImageTextSnippetTypePromiseTime
                snippet.interaction?.onTypePromiseTimeClicked(snippet.currentData)
            }
            5 -> {
                val fragment = target as CalvizoPrintPreviewFragment
                val viewModel = fragment.viewModel
                val printId = viewModel.printId
                val previewImageUrl = viewModel.previewImageUrlLiveData.value
                // Example: with currentPrice 300, copies 3 and pages 5, pricePerCopy is 100,
                // pricePerPage is 300.0 / 15 = 20.0, and quantity is 15. A null price counts as 0,
                // which makes both prices 0.
                val pricePerCopy = (viewModel.currentPrice ?: 0) / viewModel.copies
                val currentPrice = viewModel.currentPrice ?: 0
                val pages = viewModel.pages
                // The price is converted to a double before dividing so that the per-page price
                // keeps its fraction.
                val pricePerPage = currentPrice.toDouble() / (viewModel.copies * pages)
                val product = Product(
                    images = emptyList(),
                    imageUrl = previewImageUrl,
                    price = pricePerCopy,
                    unitPrice = pricePerPage,
                    productId = viewModel.productId,
                    unit = viewModel.copies.toString(),
                    quantity = viewModel.pages * viewModel.copies
                )
                // The print settings (copies, orientation, color, sides) go to the cart together
                // with the product, and the cart is keyed by printId.
                PrintCartManager.addToCart(
                    CartActionItem(product),
                    printId,
                    viewModel.copies,
                    viewModel.orientationSelection,
                    viewModel.colorSelection,
                    viewModel.sideSelection
                )
                // This flag is set only after addToCart returns. If addToCart throws, the flag
                // stays unchanged.
                viewModel.addedToCart = true
                // The event name is stored inside the map, and the same map is sent as the event's
                // properties, so the name appears both as the event and as a property.
                val map = hashMapOf<String, Any>("event_name" to AnalyticsEvent.CartFooterStripClicked.event)
                try {
                    // The entry source is recomputed and stored before the event is sent, so the
                    // event goes out with the current source.
                    EntrySourceManager.lastEntrySource = EntrySourceManager.computeEntrySource()
                    val eventName = map["event_name"]
                    if (eventName != null) {
                        AnalyticsManager.trackEvent(TrackingEvent(eventName as String, map))
                    }
                } catch (e: Exception) {
                    // Tracking failures are only logged, and only when an exception logger is set,
                    // so the cart add above still stands.
                    AnalyticsInitializer.exceptionLogger?.logAndPrintException(e)
                }
            }
            // Nothing to do on click for this snippet.
            6 -> target as PaymentHeaderSnippet
            // The click is passed on to the title container, which makes that container's own
            // listener handle it.
            7 -> (target as DinePaymentStatusFragment).pageTitleContainer.performClick()
            8 -> (target as LeaderBoardActivity).finish()
            9 -> {
                val goldView = target as GoldSnippetView
                // The gold snippet's work is posted to run 200 ms later on the clicked view. When
                // view is null, nothing is scheduled.
                view?.postDelayed(c1(goldView, 9), 200L)
            }
            10 -> {
                val vh = target as ItemImageInstructionVH
                // Only an explicit false counts as disabled. Null data or a null isEnabled is
                // treated as enabled, and in that case onItemClicked may receive null.
                val isDisabled = vh.data?.isEnabled == false
                val interaction = vh.interaction
                if (isDisabled) {
                    interaction?.onDisabledClicked()
                } else {
                    interaction?.onItemClicked(vh.data)
                }
            }
            11 -> {
                val vh = target as SavingsItemVH
                val interaction = vh.interaction
                // When a right button is present, the tap is tracked and the right button handler
                // runs. Otherwise the item's own click action runs with the same loader source id.
                if (vh.data?.rightButtonData != null) {
                    UiKitUtils.trackEvent(vh.data?.rightButtonData, "tap", null, null, null)
                    interaction?.onRightButtonClicked(vh.data?.rightButtonData, vh.data?.loaderSourceId)
                } else {
                    interaction?.onItemClicked(vh.data?.clickActionData, vh.data?.loaderSourceId)
                }
            }
            12 -> (target as CartActionVH).interaction?.onActionClicked()
            13 -> {
                val fragment = target as AddOnRecommendationFragment
                // The dialog is dismissed first, and then the optional dismiss action runs.
                fragment.dismiss()
                fragment.onDismissAction?.invoke()
            }
            14 -> (target as BaseMenuCustomizationFragment).handleClick()
            15 -> (target as GenericPreviewDialogFragment).dismiss()
            16 -> {
                val sheet = target as SpecialInstructionsBottomSheetV2
                // Saving through the view model depends on a remote config flag. The listener and
                // callback calls below run whether or not the flag is set.
                if (FirebaseRemoteConfig.getInstance().getBoolean("should_load_cooking_instructions")) {
                    sheet.viewModel?.saveInstructions(sheet.instructionText)
                }
                sheet.instructionsListener?.onInstructionTextUpdated(sheet.instructionText)
                // The map is read once, so the listener and the submit callback get the same
                // value.
                val instructionsMap = sheet.instructionsMap
                sheet.instructionsListener?.onInstructionsMapUpdated(instructionsMap)
                sheet.instructionsCallback?.onInstructionsSubmitted(
                    sheet.instructionText,
                    sheet.instructionsData?.postbackParams,
                    instructionsMap
                )
                // The sheet closes only after every listener and callback has received the text.
                sheet.closeSheet()
            }
            17 -> (target as FullScreenVideoPlayer1Activity).handleClick()
            18 -> (target as GenericListingActivity).finish()
            19 -> {
                val checkBox = (target as CartLocationVH).bottomCheckBox
                // The checkbox is toggled on each click, whatever its current state.
                checkBox.isChecked = !checkBox.isChecked
            }
            20 -> (target as ZStoriesParentFragment).activity?.finish()
            21 -> {
                val fragment = target as ZStoryFragmentType5
                fragment.interaction?.onStoryClicked(fragment.storyData)
            }
            22 -> {
                val activity = target as ChatSdkShareLocationActivity
                // The back press happens first, then the keyboard is hidden and the event tracked,
                // so these two steps run even while the screen is closing.
                activity.onBackPressed()
                ChatUiViewHelper.hideKeyboard(activity, activity)
                ChatTracker.trackEvent("LOCATION_ON_BACK_PRESSED")
            }
            23 -> ChatUiViewHelper.closeFragment(target as VideoPreviewFragment)
            24 -> {
                val snippet = target as LocationSnippetType2
                snippet.interaction?.onLocationSnippetType2RightIconClicked(snippet.currentData)
            }
            25 -> (target as LocationSearchAdapter).interaction?.onSearchItemClicked()
            26 -> {
                val fragment = target as NotificationPermissionFragment
                val tracker = NotificationKitProvider.getTracker()
                // The click is tracked as a permission click whenever a tracker is present, before
                // any permission handling.
                if (tracker != null) {
                    (tracker as NotificationKitTrackerImpl).trackPermissionClick(
                        true,
                        NotificationTracking.NotificationEventSourceType.TYPE_UNSPECIFIED
                    )
                }
                // POST_NOTIFICATIONS is a runtime permission only from API 33 (Tiramisu). Below
                // that, the only path is the app settings screen.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    try {
                        // When the system says to show a rationale, the user is sent to app
                        // settings, and only if the fragment still has a context. In this case no
                        // request dialog is launched.
                        if (fragment.shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS")) {
                            val context = fragment.context
                            if (context != null) {
                                fragment.startActivity(getAppSettingsIntent(context))
                            }
                        } else {
                            val permissionTracker = NotificationKitProvider.getTracker()
                            if (permissionTracker != null) {
                                val trackerImpl = permissionTracker as NotificationKitTrackerImpl
                                // A permission tracking row is sent with the tracker's source just
                                // before the system request is launched.
                                val builder = PermissionTrackingTable.builder()
                                builder.source = trackerImpl.source
                                Jumbo.sendEvent(builder.build())
                            }
                            NotificationTrackingHelper.trackEvent(NotificationTracking.EventName.EVENT_NAME_PERMISSION_REQUEST)
                            // The result comes back through the fragment's permissionLauncher.
                            // This branch does not dismiss the fragment.
                            fragment.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS")
                        }
                    } catch (e: Throwable) {
                        // Any failure here, including a launcher or activity error, is logged and
                        // not rethrown.
                        AtomicInit.logException(e)
                    }
                } else {
                    try {
                        // If there is no context, the !! throws inside the try. The Throwable
                        // catch logs it, and the dismissal below still runs.
                        val intent = getAppSettingsIntent(fragment.context!!)
                        fragment.context!!.startActivity(intent)
                    } catch (e: Throwable) {
                        AtomicInit.logException(e)
                    }
                    // On older APIs the fragment is dismissed after the settings attempt whether
                    // it worked or not. The state-loss-tolerant dismissal avoids a crash if state
                    // has already been saved.
                    fragment.dismissAllowingStateLoss()
                }
            }
            27 -> (target as ZMenuGallery).onBackPressed()
            // The feed snippet's selection is always reset to the first position.
            28 -> (target as FeedSnippetVH).selectPosition(0)
            else -> {
                val snippet = target as FeedbackSnippet
                // The active state is toggled by passing the inverse of the snippet's current
                // state.
                snippet.setIsActive(!snippet.state.isActive)
            }
        }
    }
}
