/*
 * Implements a single LiveData observer whose onChanged picks one screen reaction based on the
 * callbackId given at construction. It casts target to that screen's type and value to the payload
 * that screen expects, then either updates views directly or passes the payload to the screen's
 * view model, interaction or static helper. Both properties are fixed and the observer keeps no
 * other state, so each instance always runs the same branch. Ids 0 through 28 have their own
 * branches, and every other id falls to the last branch, which treats target as a
 * LocationSearchFragment. Several branches pass click, touch or delayed work to other dispatcher
 * classes, which are also chosen by integer ids.
 */
package com.application.zomato.bookmarks.views.actionsheets

import android.content.pm.ActivityInfo
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.transition.Fade
import androidx.transition.TransitionManager
import com.application.zomato.R
import com.application.zomato.activities.ActivityClickListener
import com.application.zomato.activities.ViewClickDispatcher
import com.application.zomato.brandreferral.view.BrandReferralFragment
import com.application.zomato.brandreferral.view.UpdateButtonActionModel
import com.application.zomato.gold.newgold.history.GoldHistoryFragment
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.application.zomato.pro.homepage.view.ProHomePageInitModel
import com.application.zomato.pro.planPage.v2.view.ProPlanPageV2Fragment
import com.application.zomato.red.planpage.view.ClickRouter
import com.application.zomato.red.thankyoupage.GoldThankYouFragment
import com.application.zomato.tabbed.fragment.TabsFragment
import com.application.zomato.tabbed.fragment.UiUpdateRunnable
import com.application.zomato.user.EditProfileActivity
import com.application.zomato.zfe.SwitchingTouchListener
import com.application.zomato.zomatoMoney.ZomatoMoneyLandingPageFragment
import com.google.android.exoplayer2.ui.PlayerView
import com.library.zomato.ordering.crystal.tips.TipsCartBottomSheet
import com.library.zomato.ordering.data.BottomButtons
import com.library.zomato.ordering.data.CalculateCart
import com.library.zomato.ordering.data.MenuColorConfig
import com.library.zomato.ordering.dine.checkoutCart.view.DineCheckoutCartFragment
import com.library.zomato.ordering.dine.commons.snippets.popup.ZDinePopupData
import com.library.zomato.ordering.dine.commons.snippets.popup.ZDinePopupView
import com.library.zomato.ordering.dine.tableReview.view.DineTableReviewFragment
import com.library.zomato.ordering.fab.MenuFab
import com.library.zomato.ordering.gifting.GiftingFragment
import com.library.zomato.ordering.gifting.GiftingPageFetchResponse
import com.library.zomato.ordering.menucart.NewCartButton
import com.library.zomato.ordering.menucart.viewmodels.MenuCartViewModel
import com.library.zomato.ordering.menucart.views.BaseCartFragment
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.library.zomato.ordering.newpromos.view.PromoActivity
import com.library.zomato.ordering.newpromos.view.adapter.PromoAdapter
import com.library.zomato.ordering.newpromos.view.model.PromoVHData
import com.library.zomato.ordering.searchv14.AutoSuggestionV14Fragment
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.library.zomato.ordering.searchv14.viewmodels.SearchViewModel
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Activity
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Data
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.SetupViewModel5VideoViewModel1
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.android.zcommons.genericHeaderFragmentComponents.HomeListGenericHeaderFragment
import com.zomato.android.zcommons.genericbottomsheet.BaseGenericBottomSheet
import com.zomato.android.zcommons.genericlisting.view.GenericListingFragment
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.tabbed.data.SearchSnippetHeaderData
import com.zomato.android.zcommons.utils.CommonsViewUtils
import com.zomato.chatsdk.activities.AudioInputBottomSheetChatSDKFragment
import com.zomato.chatsdk.activities.FabTouchListener
import com.zomato.commons.common.DataWrapper
import com.zomato.commons.events.Event
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.crystal.data.TooltipData
import com.zomato.crystal.v3.views.CrystalFragmentV3
import com.zomato.crystal.view.CrystalTopFragmentV2
import com.zomato.dining.clickAction.DiningClickActionHandler
import com.application.zomato.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.zomato.library.locations.address.v2.views.ConfirmLocationFragment
import com.zomato.library.locations.address.v2.views.SaveAddressFragment
import com.zomato.library.locations.search.ui.LocationSearchFragment
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicInit
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.organisms.snippets.promo.cards.data.VoucherCardData
import com.zomato.ui.lib.data.action.GenericRefreshData
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.ControlsVisibilityHelper
import com.zomato.zdatakit.utils.Utils
import com.zomato.zimageloader.ZImageLoader
import java.lang.ref.WeakReference
import payments.zomato.paymentkit.basePaymentHelper.PaymentFailureData

// Shared LiveData observer: callbackId selects which screen reaction is applied to target.
class SwitchingLiveDataObserver(
    val target: Any,
    val callbackId: Int
) : Observer<Any?> {

    /**
     * Runs on every emission of the observed LiveData. The branch depends only on callbackId,
     * never on the value. Each branch casts target with a plain cast, so pairing an id with the
     * wrong target type throws ClassCastException on the first emission instead of being skipped.
     */
    override fun onChanged(value: Any?) {
        when (callbackId) {
            0 -> {
                // The toast is shown only while the fragment still has an activity. The message
                // may be null and is passed on unchanged.
                val fragment = target as BottomSheetBookmarkCollectionAction
                val message = value as String?
                val activity = fragment.activity
                if (activity != null) {
                    Utils.showToast(activity, message, null)
                }
            }
            1 -> {
                // Each child of buttonContainer is expected to be a FrameLayout with the button at
                // index 0 and the progress bar at index 1. A position with no child, or a child
                // that is not a FrameLayout, makes the update do nothing.
                val fragment = target as BrandReferralFragment
                val updateData = value as UpdateButtonActionModel
                val position = updateData.position
                val buttonData = updateData.buttonData
                val showLoader = updateData.showLoader
                val childAt = fragment.buttonContainer?.getChildAt(position)
                val group = childAt as? FrameLayout
                if (group != null) {
                    val button = group.getChildAt(0) as? ZButton
                    val progressBar = group.getChildAt(1) as? ProgressBar
                    // While loading, the button text is blanked so only the spinner shows. When
                    // loading ends, the spinner is removed and the full button data is reapplied,
                    // which brings back the text.
                    if (showLoader) {
                        button?.setText("")
                        progressBar?.visibility = View.VISIBLE
                    } else {
                        progressBar?.visibility = View.GONE
                        button?.setButtonData(buttonData)
                    }
                }
            }
            2 -> {
                // All handling of the paid-amount list is done by the fragment's static helper.
                // The value is passed through without a cast.
                GoldHistoryFragment.onAmountPaidListChanged(target as GoldHistoryFragment, value)
            }
            3 -> {
                val activity = target as ResMenuCartActivity
                // If findMenuFragment returns null, the buttons are dropped for this emission.
                val buttons = value as BottomButtons?
                activity.findMenuFragment()?.renderBottomButtons(buttons)
            }
            4 -> {
                val fragment = target as ProPlanPageV2Fragment
                // The payload is asserted non-null with !!, so this branch expects every emission
                // to carry a model.
                val model = value as ProHomePageInitModel?
                fragment.pageInteraction?.setUniversalBackground(model!!)
            }
            5 -> {
                val fragment = target as GoldThankYouFragment
                // A null list leaves the adapter's current items in place instead of clearing
                // them.
                val list = value as List<*>?
                if (list != null) {
                    fragment.adapter.setItems(list)
                }
            }
            6 -> {
                val fragment = target as TabsFragment
                val headerData = value as SearchSnippetHeaderData?
                val savedPlaceHolder = fragment.searchBarData?.placeHolder?.takeIf { !it.isBlank() }
                val headerPlaceHolder = headerData?.searchBarData?.placeHolder?.takeIf { !it.isBlank() }
                val placeHolder = savedPlaceHolder
                    ?: headerPlaceHolder
                    ?: ResourceUtils.getString(R.string.tabbed_order_search_hint)
                fragment.searchBar?.setHint(placeHolder!!)
            }
            7 -> {
                val activity = target as EditProfileActivity
                // The value must be a non-null Boolean. It maps directly to whether the submit
                // button is enabled.
                val enabled = value as Boolean
                activity.binding.submitButton.isEnabled = enabled
            }
            8 -> {
                val fragment = target as ZomatoMoneyLandingPageFragment
                // Any event content that is not GenericRefreshData becomes null. refreshPage(true,
                // …) is still called, so every emission causes a refresh.
                val refreshDataEvent = value as Event<*>
                val refreshData = refreshDataEvent.content as? GenericRefreshData
                fragment.viewModel?.refreshPage(true, refreshData)
            }
            9 -> {
                val sheet = target as TipsCartBottomSheet
                val failureData = value as PaymentFailureData?
                sheet.pgFailure.visibility = if (failureData == null) View.GONE else View.VISIBLE
                // setOnTouchListener replaces any earlier listener, so repeated emissions do not
                // stack touch handlers.
                sheet.pgFailure.setOnTouchListener(SwitchingTouchListener(2))
                // requireViewById throws if the title or subtitle view is missing, so those two
                // are mandatory. The two buttons below use findViewById and are skipped when
                // absent.
                sheet.pgFailure.requireViewById<ZTextView>(R.id.tv_fail_title).setText(failureData?.title)
                sheet.pgFailure.requireViewById<ZTextView>(R.id.tv_fail_subtitle).setText(failureData?.message)
                // The retry button routes clicks through ActivityClickListener id 8, and the
                // change button through ViewClickDispatcher id 3. Both receive the sheet as their
                // target.
                val retryButton: ZButton? = sheet.pgFailure.findViewById<ZButton>(R.id.btn_retry)
                if (retryButton != null) {
                    retryButton.setText(failureData?.buttonText)
                    retryButton.setOnClickListener(ActivityClickListener(sheet, 8))
                }
                val changeButton: ZButton? = sheet.pgFailure.findViewById<ZButton>(R.id.btn_change)
                if (changeButton != null) {
                    changeButton.setText(failureData?.tryAgainText)
                    changeButton.setOnClickListener(ViewClickDispatcher(sheet, 3))
                }
            }
            10 -> {
                val fragment = target as DineCheckoutCartFragment
                val popupData = value as ZDinePopupData?
                if (popupData != null) {
                    // The popup is shown only when the fragment is added and its activity is
                    // neither finishing nor destroyed. A null payload is ignored.
                    val addedFragment = fragment.takeIf { it.isAdded }
                    val activity = addedFragment?.activity
                    if (activity != null && (!activity.isFinishing and !activity.isDestroyed)) {
                        ZDinePopupView.show(activity, popupData)
                    }
                }
            }
            11 -> {
                val fragment = target as DineTableReviewFragment
                val buttons = value as Pair<*, *>
                // The pair's first element goes to the first button slot and its second to the
                // second. Either element may be null.
                fragment.interaction?.updateBottomContainerButtons(
                    buttons.first as ZTextData?,
                    buttons.second as ZTextData?
                )
            }
            12 -> {
                val fragment = target as GiftingFragment
                val giftingResponse = value as GiftingPageFetchResponse
                val headerBanner = giftingResponse.headerBanner
                // bannerShown is Unit only when a header banner with a non-empty url exists.
                // Otherwise it is null, and the check below hides the billboard.
                val bannerShown = if (headerBanner != null && !headerBanner.url.isNullOrEmpty()) {
                    // Billboard height follows the screen width ratio
                    val bannerHeight = (ViewUtils.getScreenWidth() / 1.14).toInt()
                    // The fade transition is started before the height and visibility change, so
                    // those changes animate within billBoardContainer.
                    TransitionManager.beginDelayedTransition(fragment.billBoardContainer, Fade(Fade.IN))
                    fragment.billboardImage.layoutParams?.height = bannerHeight
                    fragment.billBoardLayout.visibility = View.VISIBLE
                    ZImageLoader.loadImage(
                        fragment.billboardImage,
                        headerBanner.url,
                        AtomicViewUtils.getViewSize(null, fragment.billboardImage),
                        null
                    )
                    Unit
                } else {
                    null
                }
                if (bannerShown == null) {
                    // The billboard is hidden with the default transition, because null is passed
                    // instead of a Fade.
                    TransitionManager.beginDelayedTransition(fragment.billBoardContainer, null)
                    fragment.billBoardLayout.visibility = View.GONE
                }
                fragment.bottomButton.setButtonData(giftingResponse.bottomButton, R.dimen.dimen_0)
                // ClickRouter id 3 is given both the response and the fragment, so the click
                // handler sees the same data used to render the button.
                fragment.bottomButton.setOnClickListener(ClickRouter(3, giftingResponse, fragment))
                // The button is enabled and clickable only when isActionDisabled is exactly 0. A
                // null bottomButton, a null flag or any other number disables it.
                fragment.bottomButton.isEnabled = giftingResponse.bottomButton?.isActionDisabled == 0
                fragment.bottomButton.isClickable = giftingResponse.bottomButton?.isActionDisabled == 0
            }
            13 -> {
                val fragment = target as BaseCartFragment
                val buttonData = value as NewCartButton.CartButtonData?
                fragment.getCartButtonView().visibility = View.VISIBLE
                if (buttonData != null) {
                    fragment.getCartButtonView().setCartButtonData(buttonData)
                }
                // The cart is refreshed only once the button has data and is not loading. The
                // source comes from the last calculate-cart result and is null when there is no
                // view model or no result yet.
                if (buttonData != null && !buttonData.loader) {
                    val calculateCartSource = fragment.getCartViewModel()?.let {
                        (it.cartRepo.calculateCartLiveData.value?.data as CalculateCart?)?.calculateCartSource
                    }
                    fragment.refreshCart(calculateCartSource, false)
                }
            }
            14 -> {
                // Applying the colour config, including a null one, is left to MenuFragment's
                // static helper.
                MenuFragment.setMenuColors(target as MenuFragment, value as MenuColorConfig?)
            }
            15 -> {
                val viewModel = target as MenuCartViewModel
                val pair = value as Pair<*, *>
                // The pair carries the FAB list data first and a string second. Either may be
                // null.
                viewModel.updateRecommendedTabs(pair.first as MenuFab.FabListData?, pair.second as String?)
            }
            16 -> {
                val activity = target as PromoActivity
                val voucherData = value as VoucherCardData?
                if (voucherData != null && voucherData.voucher != null) {
                    val promoData = voucherData as PromoVHData
                    if (activity.recyclerView.adapter is PromoAdapter) {
                        // indexOf matches by equals. A result of -1 means the item is not in the
                        // adapter's list, and the notify is skipped.
                        val index = (activity.recyclerView.adapter as PromoAdapter).getItems().indexOf(promoData)
                        if (index != -1) {
                            // promoData is passed as the change payload so the adapter can rebind
                            // the row partially instead of redrawing it in full.
                            activity.recyclerView.adapter!!.notifyItemChanged(index, promoData)
                        }
                    }
                }
            }
            17 -> {
                val fragment = target as AutoSuggestionV14Fragment
                // The event is only cast and its content is never read. The emission itself is the
                // refresh signal.
                value as Event<*>?
                if (fragment.isFragmentVisible) {
                    fragment.isRefreshPending = false
                    fragment.vm?.triggerAutoSuggestionFetch(fragment.currentQuery, false)
                } else {
                    // Fetch later, once the fragment becomes visible
                    fragment.isRefreshPending = true
                }
            }
            18 -> {
                SearchV14Fragment.onSearchDataChanged(
                    target as SearchV14Fragment,
                    value as SearchViewModel.SearchResult?
                )
            }
            19 -> {
                val activity = target as FullScreenVideoPlayer1Activity
                val videoData = value as FullScreenVideoPlayer1Data?
                if (videoData != null) {
                    // An orientation of 2 forces portrait. Any other value leaves the activity's
                    // orientation as it is.
                    if (videoData.fullScreenVideoConfig?.orientation == 2) {
                        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    }
                    // The force flag is applied to the data before the data reaches the player, so
                    // the player starts in fullscreen.
                    if (activity.pageData?.forceFullScrren == true) {
                        videoData.isFullscreen = true
                    }
                    CommonsViewUtils.setupView(activity.playerView, true)
                    val pageViewModel = activity.pageViewModel
                    // On the first emission, a video view model is created, linked to the page
                    // view model through a WeakReference, initialized on the activity's player
                    // view, and stored on the page view model. Later emissions reuse it.
                    if (pageViewModel?.videoViewModel == null) {
                        val videoViewModel = SetupViewModel5VideoViewModel1(activity, WeakReference(activity.pageViewModel))
                        activity.playerView?.let { videoViewModel.initialize(it, videoData, PlaybackInfo()) }
                        activity.pageViewModel?.videoViewModel = videoViewModel
                    } else {
                        // The player is reinitialized only when the video id changes, and it
                        // reuses the existing player's PlayerView. The same id keeps the current
                        // playback.
                        if (pageViewModel.videoViewModel?.data?.id != videoData.id) {
                            val videoViewModel = activity.pageViewModel?.videoViewModel
                            if (videoViewModel != null) {
                                val playerView = videoViewModel.player?.getPlayerView() as? PlayerView
                                if (playerView != null) {
                                    videoViewModel.initialize(playerView, videoData, PlaybackInfo())
                                }
                            }
                        }
                        // Playback resumes only if the stored data marks the video as playing.
                        if (activity.pageViewModel?.videoViewModel?.data?.isPlaying == true) {
                            activity.pageViewModel?.videoViewModel?.playVideo()
                        }
                    }
                    // On either path, the player view and a fresh controls helper are reattached
                    // on each emission, so the view model points at the current views.
                    val videoViewModel = activity.pageViewModel?.videoViewModel
                    if (videoViewModel != null) {
                        activity.playerView?.let { videoViewModel.attachPlayerView(it) }
                        videoViewModel.controlsHelper = ControlsVisibilityHelper(
                            activity.controlsContainer,
                            activity.playPauseIcon,
                            activity.soundToggleIcon
                        )
                    }
                    // The container, the touch areas and the control views below all read from the
                    // same video view model, which keeps their state consistent.
                    activity.playerViewContainer?.setViewModelInteraction(activity.pageViewModel?.videoViewModel)
                    activity.playerViewContainer?.setData(videoData)
                    activity.leftTouchArea?.setOnTouchListener(activity.pageViewModel?.videoViewModel?.leftTouchListener)
                    activity.rightTouchArea?.setOnTouchListener(activity.pageViewModel?.videoViewModel?.rightTouchListener)
                    // A getter value of VISIBLE shows the view. Any other value, or a missing view
                    // model, hides it.
                    activity.controlsContainer?.visibility =
                        if (activity.pageViewModel?.videoViewModel?.getControlsVisibility() == View.VISIBLE) View.VISIBLE else View.GONE
                    activity.bottomControls?.visibility =
                        if (activity.pageViewModel?.videoViewModel?.getBottomControlsVisibility() == View.VISIBLE) View.VISIBLE else View.GONE
                    val seekbar = activity.seekbar
                    if (seekbar != null) {
                        seekbar.visibility =
                            if (activity.pageViewModel?.videoViewModel?.getSeekbarVisibility() == View.VISIBLE) View.VISIBLE else View.GONE
                        // Marker, scrub and seekbar data are set only when the activity has a
                        // seekbar.
                        seekbar.setMarkerData(activity.pageViewModel?.videoViewModel?.markerData)
                        seekbar.setScrubInteraction(activity.pageViewModel?.videoViewModel)
                        seekbar.setSeekbarData(activity.pageViewModel?.videoViewModel?.seekbarData)
                    }
                    activity.topControls?.visibility =
                        if (activity.pageViewModel?.videoViewModel?.getTopControlsVisibility() == View.VISIBLE) View.VISIBLE else View.GONE
                }
            }
            20 -> {
                // Rendering the header list, including a null one, is done by the fragment's
                // static helper.
                HomeListGenericHeaderFragment.setData(target as HomeListGenericHeaderFragment, value as List<*>?)
            }
            21 -> {
                val sheet = target as BaseGenericBottomSheet
                // The event content is ignored. Any emission dismisses the sheet with the fixed
                // arguments false, true and 1.
                value as Event<*>?
                BaseGenericBottomSheet.dismissSnippet(sheet, false, true, 1)
            }
            22 -> {
                val fragment = target as GenericListingFragment
                val overlayData = value as NitroOverlayData
                // The overlay receives the data whatever its type. The type then decides only
                // visibility and background.
                fragment.nitroOverlay?.setItem(overlayData)
                when (overlayData.overlayType) {
                    // Types 1 and 2 show the overlay. Its background is the colour parsed from
                    // overlayBgColor, or sushi_white when that gives null or there is no context.
                    // Any other type hides the overlay.
                    1, 2 -> {
                        val overlay = fragment.nitroOverlay
                        if (overlay != null) {
                            overlay.visibility = View.VISIBLE
                            val context = overlay.context
                            val color = if (context != null) {
                                AtomicViewUtils.getColorFromData(context, fragment.overlayBgColor)
                                    ?: ContextCompat.getColor(overlay.context, R.color.sushi_white)
                            } else {
                                ContextCompat.getColor(overlay.context, R.color.sushi_white)
                            }
                            overlay.setBackgroundColor(color)
                        }
                    }
                    else -> fragment.nitroOverlay?.visibility = View.GONE
                }
            }
            23 -> {
                val fragment = target as AudioInputBottomSheetChatSDKFragment
                val state = value as Int?
                when (state) {
                    1 -> {
                        fragment.fabIcon?.setText(AtomicInit.getString(R.string.icon_font_mer_pause))
                        fragment.fabIcon?.visibility = View.VISIBLE
                        fragment.recordingIndicator?.visibility = View.GONE
                        fragment.recordingTimer?.visibility = View.GONE
                    }
                    -2 -> {
                        fragment.fabIcon?.setText(AtomicInit.getString(R.string.icon_font_download))
                        fragment.fabIcon?.visibility = View.VISIBLE
                        fragment.recordingIndicator?.visibility = View.GONE
                        fragment.recordingTimer?.visibility = View.GONE
                    }
                    99 -> {
                        fragment.fabIcon?.setText(AtomicInit.getString(R.string.icon_font_square_box))
                        fragment.fabIcon?.visibility = View.GONE
                        fragment.recordingIndicator?.visibility = View.VISIBLE
                        fragment.recordingTimer?.visibility = View.VISIBLE
                    }
                    else -> {
                        fragment.fabIcon?.setText(AtomicInit.getString(R.string.icon_font_play))
                        fragment.fabIcon?.visibility = View.VISIBLE
                        fragment.recordingIndicator?.visibility = View.GONE
                        fragment.recordingTimer?.visibility = View.GONE
                    }
                }
                // The touch listener is rebuilt with the same state, which may be null, so touch
                // handling follows the current icon.
                fragment.fabContainer?.setOnTouchListener(FabTouchListener(state))
            }
            24 -> {
                val fragment = target as CrystalFragmentV3
                val dataWrapper = value as DataWrapper<*>
                val tooltipData = dataWrapper.data as TooltipData?
                fragment.tooltipAnchor?.postDelayed(UiUpdateRunnable(4, fragment, tooltipData), fragment.tooltipDelay)
            }
            25 -> {
                val fragment = target as CrystalTopFragmentV2
                val isLoadOpacityTop = value as Boolean?
                fragment.mapView?.isLoadOpacityTop = isLoadOpacityTop!!
            }
            26 -> {
                val fragment = target as ZomatoPayV3CartFragment
                val actionItemData = value as ActionItemData?
                if (actionItemData != null) {
                    // The same added, not-finishing and not-destroyed guard as the dine popup is
                    // used. The interaction is told the action was handled only after the handler
                    // has run.
                    val addedFragment = fragment.takeIf { it.isAdded }
                    val activity = addedFragment?.activity
                    if (activity != null && (!activity.isFinishing and !activity.isDestroyed)) {
                        DiningClickActionHandler.handleClickAction(actionItemData, activity)
                        fragment.interaction?.onClickActionHandled()
                    }
                }
            }
            27 -> {
                val fragment = target as ConfirmLocationFragment
                val location = value as ZomatoLocation?
                if (location != null) {
                    // A null location is ignored, and a non-null one is passed to the view model
                    // as is.
                    fragment.viewModel.applyLocation(location)
                }
            }
            28 -> {
                val fragment = target as SaveAddressFragment
                val config = value as LocationSearchActivityStarterConfig?
                if (config != null) {
                    // A null config is ignored, so location search opens only when a config is
                    // emitted.
                    fragment.communicator.openLocationSearch(config)
                }
            }
            else -> {
                // This branch handles every callbackId outside 0 to 28, including negative ones.
                val fragment = target as LocationSearchFragment
                val showRetry = value as Boolean?
                if (showRetry != null) {
                    // A null value leaves the error view's retry state unchanged.
                    fragment.binding.errorView.showRetry(showRetry)
                }
            }
        }
    }
}
