/*
 * Routes each change from an observed stream to one screen-specific handler, chosen by the integer
 * kind fixed when the dispatcher is built. Each branch casts target to the screen type it expects
 * and v to the payload type that screen emits, then updates views, starts navigation or calls into
 * the screen or view model. Any kind outside 0 to 28 falls through to the last branch, which
 * treats target as a ZPayDiningStatusFragment. A kind paired with the wrong target, or a payload
 * of the wrong type, fails with a ClassCastException at the first cast. Several branches
 * force-unwrap the payload, so their emitters must not emit null.
 */
package com.application.zomato.newRestaurant.view

import android.content.Intent
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.view.animation.AnimationUtils
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.application.zomato.app.CommonLib
import com.application.zomato.app.uikit.resolveActionItem
import com.application.zomato.tabbed.home.HomeActivity
import com.application.zomato.user.EditProfileActivity
import com.application.zomato.user.profile.views.ProfileFragment
import com.application.zomato.zfe.ZFEDashboardFragment
import com.application.zomato.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.application.zomato.zpl.ZPLFragment
import com.calvizo.calvizoCommonsKit.databinding.CalvizoFragmentBinding
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.genericbottomsheet.GenericBottomSheet
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.CrystalTopFragmentV2
import com.library.zomato.ordering.crystal.tips.TipsCartBottomSheet
import com.library.zomato.ordering.dine.checkoutCart.view.DineCheckoutCartFragment
import com.library.zomato.ordering.dine.commons.snippets.actionBarStrip.ActionStripItemClickListener
import com.library.zomato.ordering.dine.suborderCart.data.DineSuborderCartPageModel
import com.library.zomato.ordering.dine.suborderCart.view.DineSuborderCartFragment
import com.library.zomato.ordering.dine.tableReview.view.DineTableReviewFragment
import com.library.zomato.ordering.menucart.views.BaseMenuCustomizationFragment
import com.library.zomato.ordering.menucart.views.CartOosRecommendationFragment
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.library.zomato.ordering.newpromos.view.PromoActivity
import com.library.zomato.ordering.newpromos.view.PromoAlertListener
import com.library.zomato.ordering.orderForSomeOne.data.ContactSectionItem
import com.library.zomato.ordering.orderForSomeOne.view.OrderForSomeOneFragment
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.library.zomato.ordering.utils.OrderingAlertUtils
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Activity
import com.library.zomato.ordering.zomatoAwards.ZomatoAwardsFragment
import com.library.zomato.ordering.zomatoAwards.data.ZomatoAwardsApiData
import com.zomato.android.zcommons.anim.DineActionProgressData
import com.zomato.android.zcommons.genericlisting.view.GenericListingFragment
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.popups.BaseAlertPopupUtils
import com.zomato.android.zcommons.referralScratchCard.ReferralScratchCardFragment
import com.zomato.android.zcommons.referralScratchCard.RefreshPageData
import com.zomato.android.zcommons.referralScratchCard.RefreshRewardPageData
import com.zomato.android.zcommons.refreshAction.data.RefreshCrystalPageData
import com.zomato.cartkit.genericcartV2.GenericCartFragment
import com.zomato.commons.events.Event
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.crystal.v3.views.CrystalFragmentV3
import com.zomato.crystal.v3.views.CrystalTopFragmentV3
import com.zomato.crystal.view.CrystalFragmentV2
import com.zomato.crystal.viewmodel.CrystalFragmentV2VMImpl
import com.zomato.dining.zomatoPayV3.statusPage.ZPayDiningStatusFragment
import com.zomato.restaurantkit.newRestaurant.v14respage.models.RestaurantMetaData
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.SearchBarData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicInit
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.setZTextData
import com.zomato.ui.lib.data.action.HeaderData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ZV2ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ZV2ImageTextSnippetType7View

/**
 * Shared [Observer]: [kind] selects which screen's handler runs, [target] is that screen.
 */
class ObserverDispatcher(val target: Any, val kind: Int) : Observer<Any?> {
    /**
     * The casts to generic types such as List<Nothing> and Pair<Nothing, Nothing> cannot be
     * checked at runtime, so only the outer class is verified and the warning is suppressed here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(v: Any?) {
        // kind never changes after construction, so every emission to one instance runs the same
        // branch.
        when (kind) {
            /*ResMenuCartActivity*/0 -> {
                val activity = target as ResMenuCartActivity
                // The cast is to a nullable type, so a null payload passes the cast and the let
                // block below skips it, leaving the previous title and data in place.
                val restaurantMetaData = v as RestaurantMetaData?
                restaurantMetaData?.let { data ->
                    activity.restaurantMetaData = data
                    // A missing name or subtitle becomes an empty string, so the header text is
                    // cleared rather than left showing text from an earlier value.
                    activity.binding?.title?.text = data.name ?: ""
                    activity.binding?.subtitle?.text = data.headerSubtitle ?: ""
                }
            }

            /*HomeActivity*/1 -> {
                val activity = target as HomeActivity
                // The emitted value is ignored; any emission opens the login page.
                CommonLib.openLoginPage(false, activity, "HomePage", null)
            }

            /*ProfileFragment*/2 -> {
                val fragment = target as ProfileFragment
                // TextUtils.isEmpty returns true for null as well as empty text, so a null at any
                // step of this chain opens the edit profile screen instead of the link.
                if (TextUtils.isEmpty(fragment.profileViewModel?.headerViewModel?.profileLink)) {
                    fragment.startActivity(EditProfileActivity.newIntent(fragment.context, null))
                } else {
                    fragment.openProfileLink(fragment.profileViewModel?.headerViewModel?.profileLink)
                }
            }

            /*ZFEDashboardFragment*/3 -> {
                val fragment = target as ZFEDashboardFragment
                val data = v as ActionItemData?
                if (fragment.isAdded) {
                    val activity = fragment.activity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        resolveActionItem(28, activity, null, data!!, null)
                    }
                }
            }

            /*ZomatoPayV3CartFragment*/4 -> {
                val fragment = target as ZomatoPayV3CartFragment
                val showLoader = v as Boolean?
                if (showLoader!!) {
                    fragment.binding.loader.visibility = View.VISIBLE
                    fragment.binding.loader.startLoading()
                } else {
                    fragment.binding.loader.visibility = View.GONE
                    fragment.binding.loader.stopLoading()
                }
            }

            /*ZPLFragment*/5 -> {
                val fragment = target as ZPLFragment
                val data = v as NitroOverlayData?
                fragment.overlay?.setItem(data)
                fragment.overlay?.visibility = View.VISIBLE
                fragment.swipeRefreshLayout?.isRefreshing = false
                fragment.contentContainer?.visibility = View.GONE
                fragment.isLoading = false
            }

            /*GenericBottomSheet*/6 -> {
                // The list is handed unchanged to the sheet's companion function, which does the
                // update.
                GenericBottomSheet.onItemsUpdated(target as GenericBottomSheet, v as List<Nothing>?)
            }

            /*CrystalTopFragmentV2*/7 -> {
                val fragment = target as CrystalTopFragmentV2
                val mapData = v as Pair<Nothing, Nothing>?
                (fragment.viewBinding as CalvizoFragmentBinding).mapContainer.mapView.setMapData(mapData)
            }

            /*TipsCartBottomSheet*/8 -> {
                val sheet = target as TipsCartBottomSheet
                // The handler is created on first use and kept on the sheet; the no-argument
                // Handler constructor binds to the Looper of the calling thread.
                if (sheet.handler == null) {
                    sheet.handler = Handler()
                }
                // Each emission posts another dismiss one second later; callbacks posted earlier
                // are not removed.
                sheet.handler?.postDelayed({ sheet.dismiss() }, 1000L)
            }

            /*DineCheckoutCartFragment*/9 -> {
                val fragment = target as DineCheckoutCartFragment
                val pair = v as Pair<*, *>?
                if (fragment.isAdded) {
                    val activity = fragment.activity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        // The pair holds the Intent first and the request code second; the code is
                        // read as any Number, so Pair(intent, 101L) starts with request code 101.
                        // A null pair throws only when the activity is alive.
                        fragment.startActivityForResult(pair!!.first as Intent, (pair.second as Number).toInt())
                    }
                }
            }

            /*DineSuborderCartFragment*/10 -> {
                val fragment = target as DineSuborderCartFragment
                // A null model throws here; after that, four independent flags each gate one
                // section, run in the order overlay, list, banner, bottom button.
                val model = (v as DineSuborderCartPageModel?)!!
                if (model.updateNitroOverlay) {
                    val item = model.nitroOverlayData
                    fragment.overlay.setItem(item)
                    // An overlayType of 0 keeps the bottom container visible; any other value
                    // hides it and clears both animation flags, so the next list and button
                    // updates replay their entry animations.
                    if (item.overlayType == 0) {
                        fragment.bottomContainer.visibility = View.VISIBLE
                    } else {
                        fragment.bottomContainer.visibility = View.GONE
                        fragment.isBottomButtonAnimated = false
                        fragment.isRvAnimated = false
                    }
                }
                if (model.updateRvItems) {
                    val list = model.rvItems
                    // An empty list clears the adapter without animating; a non-empty list runs
                    // the layout animation only on the first fill after the flag was cleared.
                    if (list.isEmpty()) {
                        fragment.adapter.clearItems()
                    } else {
                        fragment.adapter.setItems(list)
                        if (!fragment.isRvAnimated) {
                            fragment.isRvAnimated = true
                            fragment.rv.scheduleLayoutAnimation()
                        }
                    }
                }
                if (model.updateCartButtonBanner) {
                    val banner = model.cartButtonBanner
                    // The banner appears only when it is present and shouldShow is true; otherwise
                    // the else branch hides it.
                    if (banner != null && banner.shouldShow) {
                        fragment.bottomButton.setTopCornersRounded(false)
                        fragment.bannerImage.setImageData(banner.image)
                        fragment.bannerTitle.setTextData(banner.title)
                        fragment.bannerSubtitle.setTextData(banner.subtitle)
                        var isGradientSet = false
                        val drawable = banner.bgGradient?.getLinearGradientColorDrawable(fragment.cartButtonBannerContainer.context)
                        if (drawable != null) {
                            fragment.cartButtonBannerContainer.background = drawable
                            isGradientSet = true
                        }
                        // Without a gradient drawable the background is cleared, so a gradient
                        // from an earlier banner does not stay behind.
                        if (!isGradientSet) {
                            fragment.cartButtonBannerContainer.background = null
                        }
                        fragment.cartButtonBannerContainer.visibility = View.VISIBLE
                        // The fade-in runs only when alpha is not already 1: a container left at
                        // alpha 0 by a hide is reset to 0 and faded to 1 over 300 ms, while one
                        // already at 1 is not faded again.
                        if (fragment.cartButtonBannerContainer.alpha != 1.0f) {
                            fragment.cartButtonBannerContainer.alpha = 0.0f
                            fragment.cartButtonBannerContainer.animate().alpha(1.0f).setDuration(300L).start()
                        }
                    } else {
                        fragment.bottomButton.setTopCornersRounded(true)
                        // Alpha is set to 1 before fading to 0 over 300 ms, and the container
                        // becomes GONE only when the fade ends, so it stays laid out while it
                        // fades.
                        fragment.cartButtonBannerContainer.alpha = 1.0f
                        fragment.cartButtonBannerContainer.animate().alpha(0.0f).withEndAction {
                            fragment.cartButtonBannerContainer.visibility = View.GONE
                        }.setDuration(300L).start()
                    }
                }
                if (model.updateBottomButton) {
                    // Either a null bottomButtonData or a null genericCartButtonData inside it
                    // sends this section to the else branch, which hides the container.
                    val buttonData = model.bottomButtonData?.genericCartButtonData
                    if (buttonData != null) {
                        fragment.bottomButton.setCartButtonData(buttonData)
                        fragment.bottomContainer.visibility = View.VISIBLE
                        fragment.bottomButton.visibility = View.VISIBLE
                        // The slide-in from the bottom plays once, until a non-zero overlayType
                        // clears the flag again.
                        if (!fragment.isBottomButtonAnimated) {
                            fragment.isBottomButtonAnimated = true
                            val loadAnimation = AnimationUtils.loadAnimation(fragment.bottomButton.context, R.anim.item_animation_slide_from_bottom)
                            fragment.bottomContainer.startAnimation(loadAnimation)
                        }
                        // A taller container is needed when the button shows footer text
                        val hasFooterText = buttonData.footerText?.text?.isNotEmpty() == true
                        // For example, footer text of "" counts as no footer and gives size_80,
                        // and any non-empty footer gives size_100.
                        ViewUtils.setHeight(fragment.cartButtonContainer, ResourceUtils.getDimensionPixelSize(if (hasFooterText) R.dimen.size_100 else R.dimen.size_80))
                    } else {
                        fragment.bottomContainer.visibility = View.GONE
                    }
                }
            }

            /*DineTableReviewFragment*/11 -> {
                val fragment = target as DineTableReviewFragment
                val pair = v as Pair<*, *>?
                fragment.actionStripView?.let { stripView ->
                    val index = (pair!!.first as Number).toInt()
                    val item = pair.second as ZV2ImageTextSnippetDataType7
                    val snippet = stripView.container.getChildAt(index) as? ZV2ImageTextSnippetType7View
                    // An index with no child, or a child that is not a
                    // ZV2ImageTextSnippetType7View, makes the as? cast yield null, and the update
                    // is skipped.
                    if (snippet != null) {
                        snippet.setData(item)
                        // A new listener built from the same index and item replaces the previous
                        // one on every update.
                        snippet.setOnClickListener(ActionStripItemClickListener(stripView, index, item))
                    }
                }
            }

            /*BaseMenuCustomizationFragment*/12 -> {
                val fragment = target as BaseMenuCustomizationFragment
                val count = v as Int?
                val stepper = fragment.dishStepper
                // A null count throws at count!!; otherwise it is written straight to the stepper.
                stepper.count = count!!
            }

            /*CartOosRecommendationFragment*/13 -> {
                val fragment = target as CartOosRecommendationFragment
                // A null header throws here; each emission makes the header visible and rebuilds
                // both texts with fixed colours.
                val data = (v as HeaderData?)!!
                fragment.header.visibility = View.VISIBLE
                fragment.title.setZTextData(ZTextData.Companion.create(34, data.title, textColorRes = R.color.sushi_black))
                fragment.subtitle.setZTextData(ZTextData.Companion.create(13, data.subtitle, textColorRes = R.color.sushi_grey_700))
            }

            /*MenuCartActivity*/14 -> {
                val activity = target as MenuCartActivity
                // The payload is ignored; each emission adds the menu fragment again.
                activity.addMenuFragment()
            }

            /*MenuFragment*/15 -> {
                val fragment = target as MenuFragment
                // The payload is ignored; each emission asks the communicator to refresh the menu.
                fragment.communicator.onRefreshMenu()
            }

            /*MenuTabFragment*/16 -> {
                val fragment = target as MenuTabFragment
                val pair = v as Pair<*, *>?
                (fragment.activity as? MenuCartActivity)?.openOrderScheduleSelector(
                    pair!!.first as OrderScheduleSelectorFragment.InitModel,
                    pair.second as OrderScheduleSelectorFragment.SelectionListener
                )
            }

            /*PromoActivity*/17 -> {
                val activity = target as PromoActivity
                val data = v as ActionItemData?
                if (data != null && data.actionType != null && data.actionData is AlertData) {
                    val actionType = data.actionType
                    val alertData = data.actionData as AlertData
                    // Both checks ignore case and each needs the whole string to match, so the
                    // order of the two checks does not matter; any other action type shows
                    // nothing.
                    if (actionType.equals("custom_alert_type_2", true)) {
                        OrderingAlertUtils.showCustomAlert(activity, alertData, PromoAlertListener(activity))
                    } else if (actionType.equals("custom_alert", true)) {
                        BaseAlertPopupUtils.showAlertPopup("FoodApp", activity, activity, alertData, null)
                    }
                }
            }

            /*OrderForSomeOneFragment*/18 -> {
                val fragment = target as OrderForSomeOneFragment
                val data = v as UniversalRvData?
                if (data != null) {
                    // A null adapter skips the insert.
                    fragment.adapter?.let { adapter ->
                        val items = adapter.dataList
                        // Insert right after the last contact section, or at the end if there is none
                        val lastContactIndex = items.indexOfLast { it is ContactSectionItem }
                        // With items [A, Contact, Contact, B], lastContactIndex is 2 and the new
                        // row goes in at 3; with no contact section, it goes in at items.size,
                        // after B.
                        adapter.addItemsAt(if (lastContactIndex == -1) items.size else lastContactIndex + 1, listOf(data))
                    }
                }
            }

            /*SearchV14Fragment*/19 -> {
                (target as SearchV14Fragment).setSearchBarData(v as SearchBarData?)
            }

            /*FullScreenVideoPlayer1Activity*/20 -> {
                val activity = target as FullScreenVideoPlayer1Activity
                val data = v as ButtonData?
                if (!activity.shouldHideButton() && data != null) {
                    activity.ctaButton?.visibility = View.VISIBLE
                    activity.ctaButton?.setButtonData(data)
                } else {
                    activity.ctaButton?.visibility = View.GONE
                }
            }

            /*ZomatoAwardsFragment*/21 -> {
                val fragment = target as ZomatoAwardsFragment
                val data = v as ZomatoAwardsApiData?
                fragment.pendingRequest = null
                fragment.onResultsLoaded(data?.response?.results)
            }

            /*GenericListingFragment*/22 -> {
                val fragment = target as GenericListingFragment
                val data = v as ButtonData?
                data?.type = "solid"
                // The button is disabled only when isActionDisabled equals 1; a null payload
                // leaves it enabled.
                fragment.actionButton?.isEnabled = !(data != null && data.isActionDisabled == 1)
                fragment.actionButton?.setButtonData(data, R.dimen.dimen_0)
                if (data != null) {
                    // A click listener is set only for non-null data, so a null emission keeps
                    // whatever listener was set before.
                    fragment.actionButton?.setOnClickListener(SwitchClickListener(9, fragment, data))
                }
            }

            /*ReferralScratchCardFragment*/23 -> {
                val fragment = target as ReferralScratchCardFragment
                // The cast is to a non-null type, so a null emission throws here.
                val event = v as Event<*>
                val pageData = event.content as? RefreshPageData
                // The case-sensitive equals on a nullable String returns false when pageData or
                // its page is null, so the reload runs only on an exact match.
                if (pageData?.page.equals("refresh_event_card_scratched", false)) {
                    fragment.viewModel?.hitInitialData(fragment.pageRequestData, null)
                }
                // This check is separate from the one above, and it passes the reward post body
                // into the reload.
                if (event.content is RefreshRewardPageData) {
                    val rewardPageData = event.content as? RefreshRewardPageData
                    fragment.viewModel?.hitInitialData(fragment.pageRequestData, rewardPageData?.postBody)
                }
            }

            /*GenericCartFragment*/24 -> {
                val fragment = target as GenericCartFragment
                val data = v as DineActionProgressData?
                val progressHelper = fragment.actionProgressHelper
                // A null payload throws here; the provider, if one is set, is notified before the
                // helper receives the new progress data.
                val progressData = data!!
                AtomicInit.provider?.notifyActionProgress()
                progressHelper.update(progressData)
            }

            /*CrystalFragmentV3*/25 -> {
                val fragment = target as CrystalFragmentV3
                // The payload is ignored; each emission asks the fragment to refresh.
                fragment.onRefreshRequested()
            }

            /*CrystalTopFragmentV3*/26 -> {
                val fragment = target as CrystalTopFragmentV3
                // The payload is ignored; any null along this chain skips the map refresh.
                fragment.crystalMapView?.mapFragment?.refreshMap()
            }

            /*CrystalFragmentV2*/27 -> {
                val fragment = target as CrystalFragmentV2
                val data = v as ImageData?
                if (data != null) {
                    fragment.topImage.setImageData(ZImageData.fromImageData(data))
                }
            }

            /*CrystalFragmentV2VMImpl*/28 -> {
                val viewModel = target as CrystalFragmentV2VMImpl
                val event = v as Event<*>
                val pageData = event.content as? RefreshCrystalPageData
                val alternateActions = pageData?.alternateActions
                // A non-null list of alternate actions, even an empty one, replaces the reload:
                // each action is handled in order, and an empty list does nothing.
                if (alternateActions != null) {
                    for (action in alternateActions) {
                        viewModel.handleActionItemData(action, null, null, null)
                    }
                } else {
                    // Both primary and secondary data are cleared before the reload.
                    viewModel.repository.setPrimaryData(null)
                    viewModel.repository.setSecondaryData(null)
                    // The loader defaults to showing: a null pageData or a null shouldShowLoader
                    // gives true, and only an explicit false hides it.
                    var showLoader = true
                    val shouldShowLoader = pageData?.shouldShowLoader
                    if (shouldShowLoader != null) {
                        showLoader = shouldShowLoader
                    }
                    viewModel.loadPage(showLoader, pageData)
                }
            }

            /*ZPayDiningStatusFragment*/else -> {
                // Every kind outside 0 to 28, for example 29 or -1, lands here.
                val fragment = target as ZPayDiningStatusFragment
                // The offset listener is removed before the app bar is hidden; the payload is
                // ignored, and the page reloads with page_visit set to REFRESH.
                fragment.appBarLayout?.removeOnOffsetChangedListener(fragment.offsetChangedListener)
                fragment.appBarLayout?.visibility = View.GONE
                fragment.setCollapsedHeaderColor(fragment.viewModel?.getHeaderData()?.value?.collapsedHeader?.bgColor)
                fragment.viewModel?.reloadPage(mapOf("page_visit" to "REFRESH"))
            }
        }
    }
}
