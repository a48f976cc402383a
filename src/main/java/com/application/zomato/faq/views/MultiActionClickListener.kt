/*
 * A single click listener holds a target object and an integer actionId, and onClick uses actionId
 * to pick one branch of a when statement. Each branch casts the target to the type it expects and
 * runs that screen's click response. Ids 0 through 28 each have their own branch, and any other id
 * falls through to the InteractiveSnippetType3 branch. Every cast is an unchecked `as`, so a
 * target whose type does not match its id throws ClassCastException when clicked. Many branches
 * forward the click to an optional listener and do nothing when that listener is null.
 */
package com.application.zomato.faq.views

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.text.n
import androidx.compose.foundation.text.selection.c_2
import com.application.zomato.R
import com.application.zomato.language.LanguageBottomSheet
import com.application.zomato.newRestaurant.view.MenuSeeMoreActivity
import com.application.zomato.npsreview.viewmodel.NpsReviewViewModel
import com.application.zomato.tabbed.home.ZFloatingFullVideoView
import com.application.zomato.user.EditProfileActivity
import com.application.zomato.user.drawer.DrawerFragment
import com.application.zomato.utils.LocaleUtils
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.CalvizoDeeplinkActionData
import com.calvizo.calvizoCommonsKit.utils.address.constants.AddressSelectionType
import com.daldelia.quickdelivery.QuickDeliveryLib
import com.daldelia.quickdelivery.base.action.ActionManager
import com.daldelia.quickdelivery.ui.screens.feed.views.FeedActivity
import com.daldelia.quickdelivery.ui.screens.productListing.views.AgeConsentBottomSheet
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.crystalrevolution.postorderpayment.PostOrderPaymentBottomSheet
import com.library.zomato.ordering.gifting.GiftingFragment
import com.library.zomato.ordering.menucart.rv.viewholders.CartFooterViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartItemViewHolder
import com.library.zomato.ordering.order.OrderChangedDialogFragment
import com.library.zomato.ordering.utils.ZUtil
import com.library.zomato.ordering.views.TabularBottomSheet
import com.zomato.android.zcommons.aerobar.AeroBarHelper
import com.zomato.android.zcommons.referralScratchCard.ReferralScratchCardDetailActivity
import com.zomato.android.zcommons.utils.EventKeys
import com.zomato.android.zcommons.zStories.ZStoryFragmentType2
import com.zomato.chatsdk.chatuikit.snippets.ChatBubbleSnippet
import com.zomato.commons.events.Event
import com.zomato.commons.events.EventBus
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.crystal.v3.views.CrystalFragmentV3
import com.zomato.crystal.view.CrystalMapView
import com.zomato.library.locations.address.activity.AddressFormActivity
import com.zomato.library.locations.search.recyclerview.data.LocationItemData
import com.zomato.library.locations.search.recyclerview.data.PinnedInnerLocationItemView
import com.zomato.library.mediakit.photos.photos.view.ZGalleryPhotoRow
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.repo.SnippetRestaurantViewModel
import com.zomato.reviewsFeed.review.display.viewmodel.ReviewSearchViewModel
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.crystal.type5.CrystalSnippetType5
import com.zomato.ui.lib.organisms.snippets.crystal.videosnippet.CrystalVideoSnippetType1
import com.zomato.ui.lib.organisms.snippets.imageswipe.ImageSwipeSnippet
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType3.InteractiveSnippetType3
import java.util.Locale

/**
 * Click listener shared by several screens; [actionId] selects which handling applies to [target].
 */
class MultiActionClickListener(val target: Any, val actionId: Int) : View.OnClickListener {

    /**
     * The clicked view v is used only in branch 20, where it is passed on to the map view's own
     * click listener; every other branch ignores it.
     */
    override fun onClick(v: View?) {
        // The location variable is declared for the whole when, but only branch 22 assigns or
        // reads it, so it stays null for every other id.
        var location: LocationItemData? = null
        when (actionId) {
            0 -> {
                val toolbar = target as GenericFaqToolbar
                val clickAction = toolbar.listener
                // The toolbar's button callback is optional, so a toolbar with no listener set
                // ignores the click.
                if (clickAction != null) {
                    toolbar.model?.leftAction
                    clickAction.onButtonClicked()
                }
            }
            1 -> {
                val view = target as LanguageBottomSheet
                // The new language is applied only when the selection differs from the current
                // one, but the sheet is closed with close(false) in both cases.
                if (view.selectedLanguage != view.currentLanguage) {
                    val tag = view.selectedLanguage
                    val activity = view.activity
                    if (activity != null) {
                        // The locale is set on the activity only while the sheet is attached to
                        // one, but the resource configuration below is refreshed either way.
                        LocaleUtils.setLocale(activity, tag)
                    }
                    // This re-applies the resources' current configuration together with the
                    // current display metrics.
                    view.resources.updateConfiguration(view.resources.configuration, view.resources.displayMetrics)
                    val languageHolder = view.languageHolder
                    // The locale updater runs only when the language settings enable locale
                    // updates and a selected tag exists, and it receives a Locale built from that
                    // tag.
                    if (languageHolder.getLanguageSettings().isLocaleUpdateEnabled() && tag != null) {
                        languageHolder.getLocaleUpdater().updateLocale(Locale(tag), true)
                    }
                    AeroBarHelper.refreshAerobar("aerobar_api_refresh_source_language_bottom_sheet")
                    // The app-wide language change callback may be null, and in that case no one
                    // is notified.
                    val languageChangeListener = n.i
                    languageChangeListener?.onAppLanguageChanged()
                    val listener = view.dismissListener
                    if (listener != null) {
                        listener.onDismiss()
                    }
                    view.requireView().invalidate()
                }
                view.close(false)
            }
            2 -> {
                val view = target as MenuSeeMoreActivity
                // This skips the back press when the activity is already finishing.
                if (!view.isFinishing) {
                    view.onBackPressed()
                }
            }
            3 -> {
                val viewModel = target as NpsReviewViewModel
                // Without a network connection the retry is skipped and the click has no effect.
                if (NetworkUtils.isNetworkAvailable()) {
                    viewModel.retry()
                }
            }
            4 -> {
                val view = target as ZFloatingFullVideoView
                val vm = view.viewModel
                // This toggles playback: a playing wrapper is paused, and a wrapper that is not
                // playing or is missing is told to play. A null view model leaves both paths doing
                // nothing.
                if (vm?.playerWrapper?.isPlaying() == true) {
                    vm.setPlaying(false)
                } else {
                    vm?.setPlaying(true)
                }
            }
            5 -> {
                val activity = target as EditProfileActivity
                val presenter = activity.presenter
                val layout = activity.binding.editProfileContainer
                // Submitting the profile form is left entirely to the presenter.
                presenter.onSubmitClicked()
            }
            6 -> {
                val fragment = target as DrawerFragment
                // The status bar colour is reset and the drawerClosed event is posted before the
                // fragment's back stack entry is popped.
                fragment.activity?.window?.statusBarColor = ResourceUtils.getColor(R.color.sushi_indigo_050)
                EventBus.post(Event(EventKeys.drawerClosed, true))
                val activity = fragment.activity
                val fragmentA = activity?.getSupportFragmentManager()
                if (fragmentA != null) {
                    // The pop happens only while the drawer fragment is attached to an activity.
                    fragmentA.popBackStack()
                }
            }
            7 -> {
                val clickAction = target as () -> Unit
                // Because of type erasure, this cast checks only that the target is a no-argument
                // function, and invoking it runs the caller's action.
                clickAction.invoke()
            }
            8 -> {
                val activity = target as FeedActivity
                // Address selection is opened with the SOURCE_FEED type, so it is tagged as coming
                // from the feed.
                QuickDeliveryLib.getCommunicator().openAddressSelection(activity, AddressSelectionType.SOURCE_FEED)
            }
            9 -> {
                val fragment = target as AgeConsentBottomSheet
                val context = fragment.context
                if (context != null) {
                    // A fixed deeplink that opens a web page through the Calvizo action handler.
                    // It needs a context, so nothing happens once the sheet is detached.
                    val webUrl = "daldelia://web-browser?url=https%3A%2F%2Fstore.example%2Fterms%3Fmobile%3D1"
                    val model = ActionItemData(actionData = CalvizoDeeplinkActionData(webUrl))
                    ActionManager.doAction(context, model)
                }
            }
            10 -> {
                val fragment = target as PostOrderPaymentBottomSheet
                val listener = fragment.listener
                // The listener is told first. Then dismissedByUser is set before dismiss(), so the
                // flag already holds while the sheet is being dismissed.
                if (listener != null) {
                    listener.onDismissClicked()
                }
                fragment.dismissedByUser = true
                fragment.dismiss()
            }
            11 -> {
                val fragment = target as GiftingFragment
                val activity = fragment.activity
                if (activity != null) {
                    // A detached fragment has no activity, so the back press is skipped.
                    activity.onBackPressed()
                }
            }
            12 -> {
                val viewHolder = target as CartFooterViewHolder
                val listener = viewHolder.listener
                if (listener != null) {
                    // Footer clicks reach the cart only through the holder's optional listener.
                    listener.onAction()
                }
            }
            13 -> {
                val viewHolder = target as CartItemViewHolder
                val listener = viewHolder.interaction
                if (listener != null) {
                    // Item clicks reach the cart only through the holder's optional interaction.
                    listener.onCartItemClicked()
                }
            }
            14 -> {
                val fragment = target as OrderChangedDialogFragment
                val args = Bundle()
                // The search arguments ask for restaurant search and pass the fragment's resId
                // under the exclusion key.
                args.putBoolean("searchRestaurants", true)
                args.putInt("BUNDLE_KEY_EXCLUDED_RESID", fragment.resId)
                val data = fragment.hostActivity
                val instance = ZUtil.decimalFormat
                val orderSDK = OrderSDK.getInstance()
                val communicator = orderSDK.communicator
                if (communicator != null) {
                    // Search opens only if OrderSDK has a communicator, but isActionTaken is set
                    // and the dialog is dismissed in every case.
                    communicator.openSearch(data, args)
                }
                fragment.isActionTaken = true
                val dialog2 = fragment.dialog
                dialog2?.dismiss()
            }
            15 -> {
                val fragment = target as TabularBottomSheet
                fragment.dismiss()
            }
            16 -> {
                val activity = target as ReferralScratchCardDetailActivity
                activity.onBackPressed()
            }
            17 -> {
                val fragment = target as ZStoryFragmentType2
                // Once the video has ended, the click is reported with the story data. Before
                // that, it closes the story, stops playback and cancels the progress animation.
                if (fragment.isVideoEnded) {
                    fragment.storyInteraction?.onStoryClicked(fragment.storyData)
                } else {
                    fragment.isClosed = true
                    fragment.isPlaying = false
                    fragment.progressAnimator?.cancel()
                }
            }
            18 -> {
                val viewholder = target as ChatBubbleSnippet
                val data = viewholder.bubbleData
                if (data != null) {
                    val listener = viewholder.interaction
                    if (listener != null) {
                        // The bubble click is forwarded only when both the bubble data and the
                        // interaction are present.
                        listener.onBottomContainerClicked(data)
                    }
                }
            }
            19 -> {
                val fragment = target as CrystalFragmentV3
                // The count is incremented before the checks below. The first click after a reset
                // therefore sees a count of 1, and any further click sees 2 or more.
                fragment.refreshCount++
                val refreshData = System.currentTimeMillis()
                // The refresh window defaults to 20000 ms unless the header's refresh button
                // supplies a delay.
                var duration: Long = 20000
                val viewmodel = fragment.viewModel
                val crystalData = viewmodel?.crystalResponseLiveData?.value
                val header = crystalData?.headerData
                val btnData = header?.refreshButtonData
                val interval = btnData?.delay
                if (interval != null) {
                    // The delay is in seconds. For example, a delay of 12 gives a 12000 ms window.
                    duration = interval * 1000
                }
                // This is the time in milliseconds since the fragment's last recorded refresh, and
                // it is compared against the window.
                val diff = refreshData - fragment.lastRefreshTime
                // Three outcomes, recorded as refreshType: 2 means a repeat click inside the
                // window, so the refresh is throttled; 1 means the first click inside the window,
                // which only shows the info alert; 0 means the window has passed and data is
                // refetched. For example, with delay = 5 the window is 5000 ms, and a click 3000
                // ms after the last refresh yields 1 or 2 depending on refreshCount.
                val refreshType = if (diff < duration && fragment.refreshCount > 1) {
                    fragment.startRefreshRotation(true, true)
                    2
                } else if (diff < duration) {
                    fragment.showRefreshAlert(false)
                    1
                } else {
                    // Resetting the count means the next click inside a new window is treated as a
                    // first click again.
                    fragment.refreshCount = 0
                    val viewmodel2 = fragment.viewModel
                    // The refresh is requested with 0, the "MQTT_REFRESH_BTN" source string and
                    // true, and the whole call is skipped when the view model is null.
                    viewmodel2?.refreshCrystalData(0, "MQTT_REFRESH_BTN", true)
                    0
                }
                // Tracking is optional. When a provider exists, the click is logged against the
                // button data, with var4 as the refresh type and var5 as the elapsed milliseconds,
                // computed again here.
                val tracking = c_2.g
                val trackingProvider = tracking?.trackingProvider
                if (trackingProvider != null) {
                    val paramsMap = mapOf(
                        Pair("var4", refreshType),
                        Pair("var5", refreshData - fragment.lastRefreshTime)
                    )
                    trackingProvider.trackClick(btnData, paramsMap)
                }
            }
            20 -> {
                val view = target as CrystalMapView
                val mapFragment = view.mapFragment
                if (mapFragment != null) {
                    // The map recenters first. Then the view's external click listener receives
                    // the same clicked view, and the loading view is hidden regardless of either.
                    mapFragment.recenter()
                }
                val clickListener = view.clickListener
                if (clickListener != null) {
                    clickListener.onClick(v)
                }
                view.loadingView.visibility = View.GONE
            }
            21 -> {
                val activity = target as AddressFormActivity
                // The view model discards the form state before the activity finishes.
                activity.viewModel.onDiscard()
                // The activity finishes whether or not any listener is involved.
                activity.finish()
            }
            22 -> {
                val view = target as PinnedInnerLocationItemView
                val locationItem = view.data
                if (locationItem != null) {
                    // An item is accepted only if it has both a zomatoLocation and an identifier,
                    // and either delivers or qualifies for the disabled pinned display. Otherwise
                    // location stays null and the click is dropped.
                    if (locationItem.zomatoLocation != null && locationItem.identifier != null && (locationItem.delivers || locationItem.shouldShowPinnedAddressDisabled())) {
                        location = locationItem
                    }
                    if (location != null) {
                        val listener = view.interaction
                        if (listener != null) {
                            // The listener receives this item view together with the accepted
                            // location.
                            listener.onLocationItemClicked(view, location)
                        }
                    }
                }
            }
            23 -> {
                val view = target as ZGalleryPhotoRow
                val listener = view.listener
                if (listener != null) {
                    // Row clicks are forwarded only when the row has a listener.
                    listener.onRowClicked()
                }
            }
            24 -> {
                val viewModel = target as SnippetRestaurantViewModel
                // A click simply asks the view model to load its data again.
                viewModel.getData()
            }
            25 -> {
                // This is a nullable cast, so a null target passes silently and does nothing. A
                // non-null target of another type still throws.
                val viewModel = target as ReviewSearchViewModel?
                if (viewModel != null) {
                    val resourceListener = viewModel.listener
                    if (resourceListener != null) {
                        // The search listener is handed the whole view model, not a query.
                        resourceListener.onSearch(viewModel)
                    }
                }
            }
            26 -> {
                val fragment = target as CrystalSnippetType5
                // This branch only ever expands: it marks the snippet data as expanded (when data
                // exists), refreshes the view, and reports true to the callback.
                fragment.snippetData?.expanded = true
                fragment.setExpandedViewVisibility()
                val listener = fragment.callback
                if (listener != null) {
                    listener.onCrystalSnippetType5ExpandCollapseClick(fragment.snippetData, true)
                }
            }
            27 -> {
                val viewholder = target as CrystalVideoSnippetType1
                // All of the handling for this snippet is delegated to the class's handleClick,
                // which receives the snippet itself.
                CrystalVideoSnippetType1.handleClick(viewholder)
            }
            28 -> {
                val viewholder = target as ImageSwipeSnippet
                val listener = viewholder.listener
                if (listener != null) {
                    // The listener is given the snippet's current image index.
                    listener.onImageSwipe(viewholder.currentIndex)
                }
            }
            else -> {
                // Any actionId outside 0 to 28 lands here, so the target must be an
                // InteractiveSnippetType3.
                val fragment = target as InteractiveSnippetType3
                val data = fragment.currentData
                // The dropdown object comes from the current data and is null when there is none,
                // and the fragment passes itself as the second argument.
                fragment.showRadioDropdown(data?.radioDropdownObject, fragment)
            }
        }
    }
}
