/*
 * Routes LiveData updates from many unrelated screens through one Observer class, so each screen
 * registers an instance instead of writing its own observer. The integer type picks a branch in
 * onChanged, and that branch casts target to the screen, view, activity or view model it expects
 * and casts the emitted value to that branch's payload type. The instance holds only these two
 * fields, which never change; all state lives in the targets, and each branch changes views,
 * adapters or view-model LiveData on its own target. The caller must pair each type with a target
 * of the matching class, because every branch uses a plain cast, so a wrong pairing throws
 * ClassCastException on the first emission.
 */
package com.application.zomato.feedingindia.cartPage.view

import android.app.Activity
import android.content.res.ColorStateList
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.camera.camera2.internal.d0
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.application.zomato.gold.newgold.cart.views.GoldCartFragment
import com.application.zomato.language.sideProfile.genericForm.GenericFormActivity
import com.application.zomato.legendsCalendar.view.LegendsCalendarFragment
import com.application.zomato.notification.NotificationPrefsFragment
import com.application.zomato.subscription.view.SubscriptionFragment
import com.application.zomato.tabbed.data.HomeData
import com.application.zomato.tabbed.fragment.TabsFragment
import com.application.zomato.tabbed.home.HomeActivity
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.TablesTracker
import com.library.zomato.ordering.dine.commons.snippets.bottomSheet.DineBottomSheet
import com.library.zomato.ordering.dine.commons.snippets.bottomSheet.ZDineBottomSheetData
import com.library.zomato.ordering.dine.suborderCart.view.DineSuborderCartFragment
import com.library.zomato.ordering.home.HomeListFragment
import com.library.zomato.ordering.menucart.linkeddish.AddedLinkedDishInfoModel
import com.library.zomato.ordering.menucart.viewmodels.MenuCartViewModel
import com.library.zomato.ordering.menucart.views.MenuSearchFragment
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.library.zomato.ordering.menucart.views.OfferItemSelectionSheetFragment
import com.library.zomato.ordering.views.reviews.bottomsheet.ReviewResolutionBottomSheet
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Activity
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1PageData
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailActivity
import com.zomato.android.locationkit.data.LocationMapFooter
import com.zomato.android.zcommons.filters.pills.data.HorizontalPillRvData
import com.zomato.android.zcommons.nocontentview.NoContentViewData
import com.zomato.android.zcommons.nocontentview.NoContentViewType
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.utils.ButtonUtils
import com.zomato.android.zcommons.utils.LottieUtils
import com.zomato.commons.common.SingleEvent
import com.zomato.commons.events.Event
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.crystal.data.CrystalOffersData
import com.zomato.crystal.v3.viewmodel.CrystalFragmentV3VMImpl
import com.zomato.crystal.v3.views.CrystalTopFragmentV3
import com.zomato.crystal.v3.views.t0
import com.zomato.crystal.v3.views.u0
import com.zomato.library.locations.address.v2.rv.AddressTagView
import com.zomato.library.locations.address.v2.views.LocationMapFragment
import com.zomato.library.mediakit.reviews.writereview.WriteReviewFragment
import com.zomato.reviewsFeed.chooserestaurant.ChooseRestaurantActivity
import com.zomato.reviewsFeed.reviewv2.views.ReviewDisplayFragment
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.checkbox.ZCheckboxData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicUiKit
import com.zomato.ui.atomiclib.molecules.ShimmerChildTextView
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.snippets.TextRatingItemData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.lib.organisms.snippets.crystal.data.RestaurantRatingSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.utils.AnimationUtility
import com.zomato.walletkit.giftCard.balancePage.view.GiftCardBalanceFragment
import com.zomato.walletkit.wallet.cart.ZWalletCartFragment
import com.zomato.walletkit.wallet.dashboard.view.ZWalletDashboardFragment
import com.zomato.walletkit.wallet.utils.resolveAction
import payments.zomato.paymentkit.cards.recachecard.CardCVVFragment
import payments.zomato.paymentkit.nativeotp.view.NativeOTPActivity
import payments.zomato.paymentkit.paymentspagev5.data.StickyHeader
import payments.zomato.paymentkit.paymentspagev5.ui.PaymentOptionsFragment
import payments.zomato.paymentkit.retryv2.ui.RetryV2BottomSheetFragment
import payments.zomato.paymentkit.upicollect.view.VPAVerificationActivity

/**
 * Observer shared by several screens: [type] selects which screen's update is applied to [target].
 */
class LiveDataObserverDispatcher(
    val target: Any?,
    val type: Int
) : Observer<Any?> {
    /**
     * Each branch handles its own nulls: some map null to a default, some skip, and several use
     * !!, which throws NullPointerException on a null value. Any type outside 0 to 27, including
     * negative values, falls to the final else branch and is treated as a VPAVerificationActivity.
     */
    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                val fragment = target as FeedingIndiaCartFragment
                // The payload is nullable here, but the !! further down turns a null into a
                // NullPointerException. That only happens once the fragment is added and its
                // activity is alive.
                val shouldShow = value as Boolean?
                fragment.let {
                    // Views are touched only while the fragment is attached and its activity is
                    // neither finishing nor destroyed. Emissions that arrive during teardown are
                    // dropped silently.
                    if (it.isAdded) {
                        it.activity?.let { act ->
                            if (!act.isFinishing && !act.isDestroyed) {
                                if (!shouldShow!!) {
                                    it.cartButtonContainer.visibility = View.GONE
                                } else {
                                    it.cartButtonContainer.visibility = View.VISIBLE
                                }
                            }
                        }
                    }
                }
            }
            1 -> {
                val fragment = target as GoldCartFragment
                // A null value is passed on as false, so the loader is hidden rather than left in
                // its previous state.
                val isEnabled = value as Boolean?
                fragment.binding?.cartButton?.showLoader(isEnabled ?: false)
            }
            2 -> {
                val activity = target as GenericFormActivity
                // The emitted value is ignored. Any emission, including null, only prompts the
                // view model to handle its pending event.
                activity.getViewModel().handleEvent()
            }
            3 -> {
                val fragment = target as LegendsCalendarFragment
                val overlayData = value as NitroOverlayData
                // An overlayType of exactly 0 shows the content and hides the overlay. Every other
                // value, for example 1 or 2, hides the content and shows the overlay.
                if (overlayData.overlayType == 0) {
                    fragment.setContentVisible(true)
                    fragment.nitroOverlay?.visibility = View.GONE
                } else {
                    fragment.setContentVisible(false)
                    fragment.nitroOverlay?.visibility = View.VISIBLE
                }
                // The overlay gets the new data in both cases, after its visibility has been set.
                fragment.nitroOverlay?.setItem(overlayData)
            }
            4 -> {
                val fragment = target as NotificationPrefsFragment
                // The line that follows applies !! to this value, so a null Boolean throws instead
                // of disabling the button.
                val isChecked = value as Boolean?
                fragment.button.isEnabled = isChecked!!
            }
            5 -> {
                val fragment = target as SubscriptionFragment
                val colorData = value as ColorData?
                if (fragment.context != null) {
                    val context = fragment.requireContext()
                    // When getColorFromData returns null, the fixed sushi_indigo_050 resource is
                    // used instead.
                    val colorValue = ViewUtils.getColorFromData(context, colorData) ?: ContextCompat.getColor(
                        fragment.requireContext(),
                        R.color.sushi_indigo_050
                    )
                    // The same color goes to all four containers. Each call is null-safe, so a
                    // container that has not been inflated is skipped.
                    fragment.headerContainer?.setBackgroundColor(colorValue)
                    fragment.toolbarContainer?.setBackgroundColor(colorValue)
                    fragment.contentContainer?.setBackgroundColor(colorValue)
                    fragment.footerContainer?.setBackgroundColor(colorValue)
                }
            }
            6 -> {
                val activity = target as HomeActivity
                // A null Resource makes the status null, which lands in the empty else branch, so
                // nothing changes. The activity's nitroOverlayData is one shared object mutated in
                // place, so fields set for one status, such as ncvType after an error, carry over
                // into later statuses unless overwritten.
                val resource = value as Resource<*>?
                when (resource?.status) {
                    // On success the overlay type is set to 0 and pushed again. After that, only
                    // while the activity is alive, the shimmer is switched from the
                    // language-change animation back to its title and loader.
                    Resource.Status.SUCCESS -> {
                        activity.homeBinding().loadingContainer.visibility = View.GONE
                        activity.nitroOverlayData.overlayType = 0
                        activity.homeBinding().nitroOverlay.setItem(activity.nitroOverlayData)
                        if (!activity.isFinishing && !activity.isDestroyed) {
                            val linearLayout =
                                activity.homeBinding().shimmerView.findViewById<View>(R.id.shimmerContent) as? LinearLayout
                            val changeLanguageAnimationLayout =
                                activity.homeBinding().shimmerView.findViewById<LinearLayout>(R.id.changeLanganimationContainer)
                            // The swap needs both views to exist and the animation container to be
                            // visible. Otherwise the shimmer views are left as they are.
                            if (linearLayout != null && changeLanguageAnimationLayout != null &&
                                changeLanguageAnimationLayout.visibility == View.VISIBLE
                            ) {
                                changeLanguageAnimationLayout.visibility = View.GONE
                                val shimmerTitle = linearLayout.findViewById<ShimmerChildTextView>(R.id.title)
                                shimmerTitle?.visibility = View.VISIBLE
                                val loader = linearLayout.findViewById<ZLottieAnimationView>(R.id.success_image)
                                loader?.visibility = View.VISIBLE
                            }
                        }
                    }
                    // TextUtils.isEmpty treats a null string as empty, so null data or a null
                    // title takes the else path. Only a non-empty title builds the location-themed
                    // no-content view with the set-location button.
                    Resource.Status.ERROR -> {
                        val homeData = resource.data as HomeData?
                        if (!TextUtils.isEmpty(homeData?.title)) {
                            activity.nitroOverlayData.ncvType = -1
                            val data = NoContentViewData()
                            data.imageType = NoContentViewType.LOCATION
                            // This reads resource.data a second time. It is the same object
                            // already cast to homeData.
                            val currentHomeData = resource.data as HomeData?
                            data.subtitle = currentHomeData?.subTitle ?: ""
                            data.title = currentHomeData?.title ?: ""
                            data.setButtonText(ResourceUtils.getString(R.string.app_set_location))
                            activity.nitroOverlayData.noContentViewData = data
                            activity.nitroOverlayData.ncvRefreshClickListener =
                                com.application.zomato.tabbed.home.d_2(activity, 0)
                        } else {
                            // Without a title, ncvType depends on connectivity: 1 when the network
                            // is available and 0 when it is not.
                            activity.nitroOverlayData.ncvType = if (NetworkUtils.isNetworkAvailable()) 1 else 0
                            activity.nitroOverlayData.ncvRefreshClickListener = androidx.camera.core.u(activity, 0)
                        }
                        // These settings apply after either error path: the overlay and its
                        // container are shown, the shimmer is hidden, and the loading container
                        // stays visible underneath.
                        activity.nitroOverlayData.sizeType = 5
                        activity.nitroOverlayData.overlayType = 1
                        activity.homeBinding().nitroOverlay.setItem(activity.nitroOverlayData)
                        activity.homeBinding().overlayContainer.visibility = View.VISIBLE
                        activity.homeBinding().nitroOverlay.visibility = View.VISIBLE
                        activity.homeBinding().shimmerView.visibility = View.GONE
                        activity.homeBinding().loadingContainer.visibility = View.VISIBLE
                    }
                    // Loading first resets the tabs of the current pager page, but only when that
                    // page is a TabsFragment; the as? cast skips any other page. It then pushes
                    // overlayType 2 with progressBarType 1, hides the overlay and shows the
                    // shimmer.
                    Resource.Status.LOADING -> {
                        val fragment =
                            activity.pagerAdapter?.getFragmentAt(activity.homeBinding().viewPager.currentItem) as? TabsFragment
                        fragment?.resetSelectedTab()
                        fragment?.resetTabViews()
                        val nitroOverlayData = activity.nitroOverlayData
                        nitroOverlayData.progressBarType = 1
                        nitroOverlayData.overlayType = 2
                        activity.homeBinding().nitroOverlay.setItem(nitroOverlayData)
                        val lottieView = activity.findViewById<ZLottieAnimationView>(R.id.success_image)
                        lottieView?.setAnimation(LottieUtils.getLoaderAnimation())
                        activity.homeBinding().overlayContainer.visibility = View.GONE
                        activity.homeBinding().nitroOverlay.visibility = View.GONE
                        // The preference defaults to false. In that case the shimmer keeps
                        // whatever layout it already had instead of switching to the priority-tabs
                        // layout.
                        if (BasePreferencesManager.getBoolean("show_priority_bottom_tabs", false)) {
                            activity.homeBinding().shimmerView.setShimmerLayout(R.layout.shimmer_home_priority_tabs)
                        }
                        activity.homeBinding().shimmerView.visibility = View.VISIBLE
                        activity.homeBinding().loadingContainer.visibility = View.VISIBLE
                    }
                    else -> {}
                }
            }
            7 -> {
                (target as DineSuborderCartFragment).let { fragment ->
                    val data = value as ZDineBottomSheetData?
                    if (fragment.isAdded) {
                        // This return leaves onChanged entirely when the activity is missing,
                        // finishing or destroyed. Nothing follows the when, so that only skips
                        // showing the sheet.
                        val findOnClick = fragment.activity?.let { obj -> if (obj.isFinishing || obj.isDestroyed) null else obj } ?: return
                        // Once the activity check passes, a null payload throws at data!!. The
                        // sheet is shown on the activity's fragment manager under the tag
                        // "DineBottomSheet".
                        DineBottomSheet(data!!, com.library.zomato.ordering.dine.suborderCart.view.i_2(fragment))
                            .show(findOnClick.supportFragmentManager, "DineBottomSheet")
                    }
                }
            }
            // The emitted value is ignored. The branch reads the repository's current page data
            // instead.
            8 -> {
                (target as HomeListFragment).let { fragment ->
                    val now = fragment.repository.pageData.value as Resource<*>?
                    if (now?.status != Resource.Status.LOADING) {
                        // The event is logged whenever the current page data is not LOADING,
                        // including when it is null. canonicalName is null for anonymous or local
                        // classes, so the event value can be null.
                        val className = fragment.javaClass.canonicalName
                        val tablesTracker = TablesTracker.builder()
                        tablesTracker.eventName = "InvalidCacheUsedEvent"
                        tablesTracker.eventValue = className
                        Jumbo.trackEvent(tablesTracker.build())
                    }
                }
            }
            9 -> {
                val fragment = target as MenuSearchFragment
                val actionData = value as AddedLinkedDishInfoModel?
                fragment.let {
                    // If the view model is not a MenuCartViewModel, the safe call skips
                    // onLinkedDishAdded. Its argument is then never evaluated, so a null payload
                    // throws only when the cast succeeds.
                    val cartVM = it.viewModel as? MenuCartViewModel
                    cartVM?.onLinkedDishAdded(actionData!!)
                }
            }
            10 -> {
                val fragment = target as MenuTabFragment
                // The emitted value is ignored. The companion helper reads whatever it needs from
                // the fragment.
                MenuTabFragment.handleCartEvent(fragment)
            }
            11 -> {
                val fragment = target as OfferItemSelectionSheetFragment
                val list = value as List<*>?
                fragment.let {
                    it.activity?.let { activity ->
                        if (!activity.isFinishing) {
                            // A null or empty list dismisses the sheet with
                            // dismissAllowingStateLoss, so this works even after state has been
                            // saved. This branch checks isFinishing but not isDestroyed.
                            if (list == null || list.isEmpty()) {
                                it.dismissAllowingStateLoss()
                            } else {
                                // The element type is erased at runtime, so this unchecked cast
                                // always succeeds. A wrong element type fails later, inside the
                                // adapter.
                                @Suppress("UNCHECKED_CAST")
                                it.adapter?.setData(list as List<Nothing>)
                            }
                        }
                    }
                }
            }
            12 -> {
                val bottomSheet = target as ReviewResolutionBottomSheet
                val doneButtonData = value as ButtonData?
                bottomSheet.let {
                    // A null ButtonData hides the container. Any non-null value shows it disabled
                    // and not clickable.
                    if (doneButtonData == null) {
                        it.buttonContainer().visibility = View.GONE
                    } else {
                        it.buttonContainer().isEnabled = false
                        it.buttonContainer().isClickable = false
                        // Only text, size and type are copied into a new ButtonData. The
                        // background is forced to grey 500, and every other field of the emitted
                        // data is dropped.
                        ButtonUtils.setButtonData(it.buttonContainer() as? ViewGroup, ButtonData().apply {
                            text = doneButtonData.text
                            size = doneButtonData.size
                            type = doneButtonData.type
                            bgColor = ColorData("grey", "500")
                        })
                        it.buttonContainer().visibility = View.VISIBLE
                    }
                }
            }
            13 -> {
                val activity = target as TvShowDetailActivity
                val data = value as FullScreenVideoPlayer1PageData?
                FullScreenVideoPlayer1Activity.start(activity, data)
            }
            14 -> {
                val viewModel = target as CrystalFragmentV3VMImpl
                // A plain cast, so a null value throws. The content is read with as?, so a non-Int
                // content becomes null.
                val event = value as Event<*>
                val changedValue = event.content as? Int
                viewModel.let {
                    val currentItems = (it.crystalResponseLiveData.value)?.items
                    currentItems?.forEach { current ->
                        val finalDataLiveData = it.snippetUpdateLiveData
                        // Because && binds tighter than ||, the next condition reads (changedValue
                        // == 0) || (identifier != type2SnippetIdentifier). Example: changedValue 0
                        // updates only the rating snippet, setting it to 0. Changed value 4 skips
                        // that snippet and shows "4" as a text rating on the type-2 snippet. A
                        // null value skips the rating snippet and gives the type-2 snippet a
                        // TextData built from null.
                        if (changedValue != null && changedValue == 0 && current.snippetConfig?.identifier == it.ratingSnippetIdentifier) {
                            val snippetData = current.snippetData as? RestaurantRatingSnippetData
                            if (snippetData != null) {
                                snippetData.rating?.setValue(changedValue)
                                // Each matching item posts its own SingleEvent, so several matches
                                // produce several emissions in list order.
                                finalDataLiveData.value = SingleEvent(snippetData)
                            }
                        } else if (changedValue != null && changedValue == 0 || current.snippetConfig?.identifier != it.type2SnippetIdentifier) {
                            // This return@forEach only moves on to the next item. It does not
                            // leave onChanged.
                            return@forEach
                        } else {
                            val snippetData = current.snippetData as? CrystalSnippetDataType2
                            if (snippetData != null) {
                                val textRatingItemData = TextRatingItemData()
                                textRatingItemData.setTitle(TextData(changedValue?.toString()))
                                textRatingItemData.setShowStarDrawable(true)
                                snippetData.setRatingSnippet(RatingSnippetItemData("text", textRatingItemData))
                                finalDataLiveData.value = SingleEvent(snippetData)
                            }
                        }
                    }
                }
            }
            15 -> {
                val fragment = target as CrystalTopFragmentV3
                val data = value as CrystalOffersData?
                fragment.let {
                    // Despite its name, this flag is true only when a map view exists and its map
                    // fragment is missing or not ready. With no map view it is false, so offers
                    // are still handled.
                    val isOfferAnimating = it.crystalMapView?.let { mapView -> mapView.mapFragment?.isMapReady() != true } ?: false
                    if (!isOfferAnimating) {
                        // Non-null offer data collapses the offer list, hides the direction button
                        // and clears the map state before the offer overlay is shown on the map.
                        if (data != null) {
                            it.collapseOffers()
                            it.crystalMapView?.setDirectionButtonVisibility(false)
                            it.crystalMapView?.clearMapState()
                            val mapOverlayView = d0(13, it, data)
                            val onOverlayReleaseListener = androidx.activity.l_2(it, 10)
                            it.crystalMapView?.showOfferOnMap(mapOverlayView, onOverlayReleaseListener)
                        } else {
                            // Null data animates the offer snippets back in and then restores the
                            // map state. With no snippets, only the restore runs.
                            val offerSnippetViewsToAnimate = it.offerSnippets
                            if (offerSnippetViewsToAnimate != null && offerSnippetViewsToAnimate.isNotEmpty()) {
                                it.crystalMapView?.isOfferAnimationEnabled = false
                                offerSnippetViewsToAnimate.forEachIndexed { index, offerSnippetView ->
                                    val isLastSnippet = index == offerSnippetViewsToAnimate.size - 1
                                    if (isLastSnippet) {
                                        // Each snippet is posted at interval × index + startDelay.
                                        // Example: an interval of 100, a start delay of 50 and
                                        // three snippets give 50, 150 and 250 ms. Only the last
                                        // snippet's runnable gets the extra callback argument.
                                        it.handler.postDelayed(
                                            androidx.camera.camera2.internal.compat.q(8, offerSnippetView, u0(it)),
                                            (it.offerAnimationInterval * index + it.offerAnimationStartDelay)
                                        )
                                    } else {
                                        it.handler.postDelayed(
                                            androidx.camera.camera2.internal.compat.q(8, offerSnippetView, null),
                                            (it.offerAnimationInterval * index + it.offerAnimationStartDelay)
                                        )
                                    }
                                }
                            }
                            it.crystalMapView?.restoreMapState(t0(it))
                        }
                    }
                }
            }
            16 -> {
                val addressTagView = target as AddressTagView
                val isSelected = value as Boolean?
                addressTagView.let {
                    // Only true shows the selection indicator and animates it in. False and null
                    // both hide it with no animation.
                    if (isSelected == true) {
                        it.selectedView.visibility = View.VISIBLE
                        AnimationUtility.animateIn(it.selectedView)
                    } else {
                        it.selectedView.visibility = View.GONE
                    }
                }
            }
            17 -> {
                val fragment = target as LocationMapFragment
                val footer = value as LocationMapFooter?
                footer?.let {
                    // A non-null footer shows the container and sets its title and subtitle in
                    // white. The null check below hides the container, so every emission updates
                    // it.
                    fragment.binding.footerContainer.visibility = View.VISIBLE
                    ViewUtils.setTextData(
                        fragment.binding.footerTitle,
                        ZTextData.create(24, it.title, textColor = R.color.sushi_white)
                    )
                    ViewUtils.setTextData(
                        fragment.binding.footerSubtitle,
                        ZTextData.create(21, it.subtitle, textColor = R.color.sushi_white)
                    )
                }
                if (footer == null) {
                    fragment.binding.footerContainer.visibility = View.GONE
                }
            }
            18 -> {
                val fragment = target as WriteReviewFragment
                val intPair = value as Pair<*, *>?
                fragment.let {
                    val photoRow = it.binding?.photoRow
                    if (photoRow != null) {
                        // Only the pair's second element is used, as an index; the first is
                        // ignored. The !! runs only when the photo row exists.
                        val intIndex = (intPair!!.second as Number).toInt()
                        // An index outside the current photo list is ignored. Example: with 2
                        // photos, index 2 removes nothing. A valid index removes the photo and
                        // notifies the adapter of that single position.
                        if (intIndex >= 0 && intIndex < photoRow.rowData.photos.size) {
                            photoRow.rowData.photos.removeAt(intIndex)
                            photoRow.photoAdapter.notifyItemRemoved(intIndex)
                        }
                    }
                }
            }
            19 -> {
                val chooseRestaurantActivity = target as ChooseRestaurantActivity
                val isLoading = value as Boolean?
                chooseRestaurantActivity.let {
                    // A null value throws here at isLoading!!. true shows the loader and false
                    // hides it.
                    it.binding.loaderView.visibility = if (isLoading!!) View.VISIBLE else View.GONE
                }
            }
            20 -> {
                val fragment = target as ReviewDisplayFragment
                val adapterData = value as Pair<*, *>?
                adapterData!!.let {
                    // The payload is a pair of data and a flag. When the flag is false, only a
                    // full refresh of the existing adapter is requested and the data is ignored; a
                    // non-Boolean flag throws ClassCastException.
                    if (!(it.second as Boolean)) {
                        fragment.pillView?.adapter?.notifyDataSetChanged()
                    } else {
                        val isDataEmpty = (it.first as HorizontalPillRvData?)?.horizontalListItems.isNullOrEmpty()
                        if (!isDataEmpty) {
                            // apply sets shouldShowGradient on the emitted data object itself, so
                            // the change is visible to anyone else holding it.
                            fragment.pillView?.setData((it.first as HorizontalPillRvData?)?.apply {
                                this.shouldShowGradient = true
                            })
                            fragment.pillView?.visibility = View.VISIBLE
                            fragment.pillDivider?.visibility = View.VISIBLE
                        } else {
                            // Empty data clears the adapter only when it has items, then hides
                            // both the pills and the divider.
                            if ((fragment.pillView?.adapter?.itemCount ?: 0) > 0) {
                                fragment.pillView?.adapter?.clearData()
                            }
                            fragment.pillView?.visibility = View.GONE
                            fragment.pillDivider?.visibility = View.GONE
                        }
                        // After either outcome, a runnable is posted to the pill view, so it runs
                        // after the current layout pass.
                        fragment.pillView?.let { pillView ->
                            pillView.post(androidx.camera.camera2.internal.m(pillView, 8))
                        }
                    }
                }
            }
            21 -> {
                val giftCardBalanceFragment = target as GiftCardBalanceFragment
                // The value is ignored. The adapter is cleared before the refresh, so old items
                // are gone while the new balance loads.
                giftCardBalanceFragment.adapter?.clearData()
                giftCardBalanceFragment.viewModel.refreshBalance()
            }
            22 -> {
                val fragment = target as ZWalletCartFragment
                val paymentSuccess = value as Boolean?
                fragment.let {
                    if (it.isAdded) {
                        it.activity?.let { activity ->
                            if (!activity.isFinishing && !activity.isDestroyed) {
                                // RESULT_OK is set only for true. false or null still finishes the
                                // activity, with whatever result was set earlier; an Android
                                // activity that never sets a result returns RESULT_CANCELED.
                                if (paymentSuccess == true) {
                                    activity.setResult(Activity.RESULT_OK)
                                }
                                activity.finish()
                            }
                        }
                    }
                }
            }
            23 -> {
                val fragment = target as ZWalletDashboardFragment
                val actionItemData = value as ActionItemData?
                fragment.let {
                    if (it.isAdded) {
                        it.activity?.let { activity ->
                            if (!activity.isFinishing && !activity.isDestroyed) {
                                // The action is resolved against the live activity, even when it
                                // is null.
                                resolveAction(activity, actionItemData)
                            }
                        }
                    }
                }
            }
            24 -> {
                (target as CardCVVFragment).let { cardCVVFragment ->
                    val errData = value as String?
                    CardCVVFragment.handleErrorMessage(cardCVVFragment, errData)
                }
            }
            25 -> {
                val nativeOTPActivity = target as NativeOTPActivity
                val verifyLoading = value as Boolean?
                verifyLoading?.let {
                    // A null value is ignored. true and false switch the verify button's loading
                    // state.
                    nativeOTPActivity.verifyButton?.setLoading(it)
                }
            }
            26 -> {
                val fragment = target as PaymentOptionsFragment
                val topHeaderData = value as StickyHeader?
                topHeaderData?.imageTextCheckBox3Data?.let { data ->
                    if (!data.isTracked) {
                        val trackingData = AtomicUiKit.configProvider
                            ?.trackingProvider()
                        trackingData?.let {
                            it.trackImpression(data)
                        }
                        data.isTracked = true
                    }
                    // The background comes from the data's bgColor. Without a context, or when
                    // resolveColor returns null, it falls back to white.
                    fragment.stickyHeaderLayout?.setBackgroundColor(
                        fragment.context?.let { context ->
                            ViewUtils.resolveColor(context, data.bgColor)
                        } ?: ResourceUtils.getColor(R.color.sushi_white)
                    )
                    // The radius is the data's cornerRadius in dp converted to pixels, or the base
                    // spacing dimension when cornerRadius is null. Without a context it ends up as
                    // 0.
                    val startRadius = data.cornerRadius?.let {
                        ViewUtils.dpToPx(it)
                    } ?: fragment.context?.let { context ->
                        ViewUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base, context)
                    }
                    ViewUtils.setRoundedCorners(startRadius?.toFloat() ?: 0f, 0, fragment.stickyHeaderLayout)
                    ViewUtils.bindTextData(
                        fragment.stickyHeaderTitle,
                        ZTextData.create(15, data.titleData, textColor = R.color.sushi_grey_900)
                    )
                    ViewUtils.setImageData(fragment.stickyHeaderImage, data.leftImage, 1.0f)
                    // The checkbox is shown only when checkBoxData exists and is hidden otherwise.
                    data.checkBoxData?.let {
                        fragment.stickyHeaderCheckBox?.setCheckBoxData(ZCheckboxData.Companion.fromCheckBoxData(it))
                        fragment.stickyHeaderCheckBox?.visibility = View.VISIBLE
                    } ?: run {
                        fragment.stickyHeaderCheckBox?.visibility = View.GONE
                    }
                    val checkBoxColor = data.checkBoxData?.color?.let {
                        fragment.context?.let { context ->
                            ViewUtils.resolveColor(context, it)
                        }
                    } ?: ResourceUtils.getColor(R.color.sushi_green_500)
                    // One state set with an empty array matches every state, so the checkbox uses
                    // a single tint throughout. It defaults to green 500 when no color is given or
                    // no context is available.
                    fragment.stickyHeaderCheckBox?.buttonTintList =
                        ColorStateList(arrayOf(intArrayOf()), intArrayOf(checkBoxColor))
                    // The checkbox is checked only when isChecked is exactly true. null counts as
                    // unchecked.
                    fragment.stickyHeaderCheckBox?.isChecked = data.checkBoxData?.isChecked == true
                    fragment.stickyHeaderLayout?.setOnClickListener(
                        com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.g_2(fragment, 19)
                    )
                    fragment.stickyHeaderCheckBox?.setOnCheckedChangeListener(
                        payments.zomato.paymentkit.paymentspagev5.ui.c_2(data, fragment)
                    )
                    // The let block must end in a non-null value. Otherwise a null result from the
                    // safe call above would also trigger the run block and hide the header even
                    // though data exists.
                    Unit
                } ?: run {
                    // Only a missing header or missing checkbox data hides the container. Nothing
                    // in this branch makes it visible again.
                    fragment.stickyHeaderContainer?.visibility = View.GONE
                }
            }
            27 -> {
                val fragment = target as RetryV2BottomSheetFragment
                val actionItemData = value as ActionItemData?
                RetryV2BottomSheetFragment.handleActionItem(fragment, actionItemData)
            }
            else -> {
                // This branch also catches every type outside 0 to 27.
                val activity = target as VPAVerificationActivity
                val verifyError = value as String?
                verifyError?.let {
                    activity.statusTextView?.text = it
                }
            }
        }
    }
}
