/*
 * Routes LiveData emissions to UI and view-model handlers across many screens through one Observer
 * implementation. The constructor fixes a receiver and an integer, and onChanged branches on that
 * integer, casts the receiver to the one class that branch expects, and casts the emitted value to
 * the payload type it expects. Integers 0 to 28 each have their own branch and every other value
 * falls into the final else branch, so the receiver and index must be paired correctly or the cast
 * throws ClassCastException. The dispatcher keeps no state of its own; branches read and write
 * fields on the receiver such as adapters, overlays, flags and views.
 */
package com.application.zomato.bookmarks.views.actionsheets

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.widget.r2
import androidx.camera.camera2.internal.h0
import androidx.camera.camera2.internal.compat.p
import androidx.compose.ui.platform.i_2
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import com.application.zomato.R
import com.application.zomato.brandreferral.view.BrandReferralFragment
import com.application.zomato.feedingindia.cartPage.view.ClickDispatcher
import com.application.zomato.feedingindia.cartPage.view.TouchListenerDispatcher
import com.application.zomato.gold.newgold.history.GenericTabResponse
import com.application.zomato.gold.newgold.history.GoldHistoryFragment
import com.application.zomato.language.sideProfile.genericForm.ClickActionDispatcher2
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.application.zomato.pro.planPage.v2.view.ProPlanPageV2Fragment
import com.application.zomato.search.events.model.EventCollectionData
import com.application.zomato.search.events.model.EventCtlHorizontalRvData
import com.application.zomato.search.events.model.EventsHeaderRvData
import com.application.zomato.search.events.viewModel.EventsAdapter
import com.application.zomato.search.events.viewModel.EventsViewModel
import com.application.zomato.tabbed.home.HomeActivity
import com.application.zomato.user.profile.views.ProfileFragment
import com.application.zomato.zfe.ZFEDashboardFragment
import com.application.zomato.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.calvizo.calvizoCommonsKit.base.RecyclerViewAction
import com.calvizo.calvizoCommonsKit.base.rv.BaseRecyclerViewInitializerImpl
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.material.appbar.AppBarLayout
import com.library.zomato.commonskit.phoneverification.model.VerifyCodeResponse
import com.library.zomato.ordering.crystal.network.data.TipsPaymentStatusResponse
import com.library.zomato.ordering.crystal.tips.TipsCartBottomSheet
import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.dine.checkoutCart.view.DineCheckoutCartFragment
import com.library.zomato.ordering.dine.tableReview.data.DineTableReviewPageModel
import com.library.zomato.ordering.dine.tableReview.view.DineTableReviewFragment
import com.library.zomato.ordering.fab.MenuFab
import com.library.zomato.ordering.gifting.GiftingFragment
import com.library.zomato.ordering.menucart.helpers.CustomisationsProgressState
import com.library.zomato.ordering.menucart.viewmodels.MenuCartViewModel
import com.library.zomato.ordering.menucart.views.BoxMenuCustomizationFragment
import com.library.zomato.ordering.newpromos.view.PromoActivity
import com.library.zomato.ordering.order.CheckPhoneVerificationFragment
import com.library.zomato.ordering.personaldetails.PersonalDetailsActivity
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.library.zomato.ordering.searchv14.source.curators.SearchResultCurator
import com.library.zomato.ordering.searchv14.view.AutoSuggestionTabsFragment
import com.library.zomato.ordering.uikit.UiKitUtils
import com.library.zomato.ordering.utils.ActionItemResolver
import com.library.zomato.ordering.utils.ZUtil
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Activity
import com.zomato.android.zcommons.aerobar.AeroBarData
import com.zomato.android.zcommons.aerobar.AeroBarDataStore
import com.zomato.android.zcommons.aerobar.AeroBarHelper
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.genericHeaderFragmentComponents.HomeListGenericHeaderFragment
import com.zomato.android.zcommons.nocontentview.NoContentViewData
import com.zomato.android.zcommons.nocontentview.NoContentViewDefaults
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.recyclerview.RecyclerViewItemData
import com.zomato.android.zcommons.search.data.SearchAutoCompleteData
import com.zomato.commons.events.Event
import com.zomato.commons.helpers.CommonsUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.crystal.data.CrystalOffersData
import com.zomato.crystal.init.OrderTrackingSDK
import com.zomato.crystal.util.RVType
import com.zomato.crystal.v3.views.CrystalFragmentV3
import com.zomato.crystal.view.CrystalFragmentV2
import com.zomato.crystal.view.CrystalTopFragmentV2
import com.zomato.crystal.viewmodel.CrystalFragmentV2VMImpl
import com.zomato.dining.search.view.DiningSearchV14Fragment
import com.zomato.dining.zomatoPayV3.statusPage.ZPayDiningStatusFragment
import com.zomato.ui.android.mvvm.recyclerview.DataIdProvider
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ToastType2ActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.ToastType2Handler
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.HideViewAnimatorListener
import com.zomato.ui.atomiclib.utils.SimpleAnimatorListener
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.GenericRefreshData
import com.zomato.ui.lib.data.action.UpdateSectionVisibilityAction
import com.zomato.ui.lib.organisms.snippets.animatedsnippets.type1.ZAnimatedSnippetDataType1
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.FadeOutRunnable

import kotlin.Pair

import payments.zomato.paymentkit.basePaymentHelper.PaymentFailureData

/**
 * Shared observer that forwards each emitted value to the screen selected by [actionIndex].
 */
class ObserverDispatcher4(val receiver: Any, val actionIndex: Int) : Observer<Any?> {
    /**
     * Each branch begins with an unchecked receiver cast; branches that use a non-null cast or !!
     * on the payload throw when LiveData delivers null, while branches that use nullable casts
     * treat null as a no-op or a hide/reset case.
     */
    override fun onChanged(data: Any?) {
        when (actionIndex) {
            0 -> {
                val viewHolder = receiver as BottomSheetBookmarkCollectionAction
                val it = data as ToastType2ActionData?
                val activity = viewHolder.getActivity()
                // A toast is only shown on an activity that is still alive, so an emission that
                // arrives after the screen closes is dropped.
                if (activity != null && !activity.isDestroyed && !activity.isFinishing) {
                    if (it != null) {
                        // The listener is built from the same activity that hosts the toast, so
                        // any action taken from the toast runs against that activity.
                        ToastType2Handler.show(activity, it, BookmarkToastActionListener(activity))
                    }
                }
            }

            1 -> {
                val viewHolder = receiver as BrandReferralFragment
                val message = data as String?
                with(viewHolder) {
                    // The chain yields null when the fragment is detached or its activity is
                    // finishing or destroyed, and in that case no toast is shown.
                    takeIf { it.isAdded }?.activity
                        ?.takeIf { !it.isFinishing && !it.isDestroyed }
                        ?.let {
                            Toast.makeText(
                                it,
                                message,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                }
            }

            2 -> {
                val viewHolder = receiver as GoldHistoryFragment
                val res = data as Resource<*>?

                res?.let {
                    when (res.status) {
                        Resource.Status.ERROR -> {
                            // A non-empty adapter means earlier pages are already on screen, so
                            // errors and loading show in the load-more footer and leave the rows
                            // in place; only an empty list gets the full-page overlay.
                            if (viewHolder.adapter.itemCount > 0) {
                                viewHolder.adapter.setLoadMoreState(UniversalAdapter.LoadMoreRequestState.ERROR)
                            } else {
                                viewHolder.overlay.apply {
                                    val overlayData = this.data
                                    if (overlayData != null) {
                                        overlayData.overlayType = 1
                                        val noContentViewData = NoContentViewData()
                                        // The no-content type depends on connectivity and message:
                                        // offline gives 0; online with an empty message gives 1;
                                        // online with a message gives -1 plus the generic image
                                        // and that message text.
                                        if (NetworkUtils.isNetworkAvailable()) {
                                            val errorMessage = res.message
                                            if (TextUtils.isEmpty(errorMessage)) {
                                                noContentViewData.type = 1
                                            } else {
                                                noContentViewData.type = -1
                                                noContentViewData.image = NoContentViewDefaults.genericImage
                                                // TextUtils.isEmpty has already ruled out null here,
                                                // so the elvis fallback only satisfies the String
                                                // type.
                                                noContentViewData.message = errorMessage ?: ""
                                            }
                                        } else {
                                            noContentViewData.type = 0
                                        }
                                        overlayData.setNoContentViewData(noContentViewData)
                                    }
                                    setItem(overlayData)
                                }
                            }
                        }

                        Resource.Status.LOADING -> {
                            if (viewHolder.adapter.itemCount > 0) {
                                viewHolder.adapter.setLoadMoreState(UniversalAdapter.LoadMoreRequestState.STARTED)
                            } else {
                                viewHolder.overlay.apply {
                                    // The overlay type is written both on the overlay view and on
                                    // its data object before setItem rebinds, so the view and its
                                    // data carry the same type.
                                    setOverlayType(3)
                                    val overlayData = this.data
                                    if (overlayData != null) {
                                        overlayData.overlayType = 3
                                    }
                                    setItem(overlayData)
                                }
                            }
                        }

                        Resource.Status.SUCCESS -> {
                            // On success the overlay is reset the same way, on both the view and
                            // its data, before the rows are added.
                            viewHolder.overlay.setOverlayType(0)
                            viewHolder.overlay.data.let {
                                it?.overlayType = 0
                                viewHolder.overlay.setItem(it)
                            }
                            // FINISHED is set before the new rows are appended, so the load-more
                            // footer stops even when the response carries no result list.
                            viewHolder.adapter.setLoadMoreState(UniversalAdapter.LoadMoreRequestState.FINISHED)
                            val response = it.data as GenericTabResponse?
                            response?.result?.let { sectionList ->
                                val list = SearchResultCurator.curateResults(sectionList)
                                // addItems appends rather than replaces, so each successful page
                                // adds its curated sections below the rows already shown.
                                viewHolder.adapter.addItems(list)
                            }
                            response?.let {
                                // The page_success tracking event fires only when the response
                                // could be read as a GenericTabResponse.
                                UiKitUtils.trackingProvider.trackEvent(
                                    it,
                                    "page_success"
                                )
                            }
                        }

                        else -> {}
                    }
                }
            }

            3 -> {
                val viewHolder = receiver as ResMenuCartActivity
                // Null data throws at the !! on the next line; non-identifiable data is accepted
                // but changes nothing.
                val data = data as UniversalRvData?
                data!!
                val updateRatings = data as? IdentifiableData
                if (updateRatings != null) {
                    // The match is case-sensitive and skips items with null or empty ids; for
                    // adapter ids ["a", "b"] and an incoming id "b", the index is 1 and that row
                    // is replaced in place. A null adapter or list gives -1, and nothing is
                    // updated.
                    val index = viewHolder.adapter?.items?.indexOfFirst {
                        it is IdentifiableData &&
                                !it.id.isNullOrEmpty() &&
                                it.id.equals(updateRatings.id, false)
                    } ?: -1
                    if (index != -1) {
                        viewHolder.adapter?.updateItem(index, data)
                    }
                }
            }

            4 -> {
                val viewHolder = receiver as ProPlanPageV2Fragment
                // The payload is ignored; every emission, including null, only notifies the
                // listener.
                viewHolder.listener?.onEventReceived()
            }

            5 -> {
                val viewHolder = receiver as EventsViewModel
                val resource = data as Resource<*>?
                if (resource != null) {
                    when (resource.status) {
                        Resource.Status.SUCCESS -> {
                            // On success the overlay is cleared and any trailing overlay row is
                            // removed first, so the comparison below sees only content rows.
                            viewHolder.clearOverlay()
                            val adapter = viewHolder.getAdapter()
                            if (viewHolder.hasOverlayItem()) {
                                // The footer overlay row is always kept as the last adapter item,
                                // so it is removed from position itemCount - 1.
                                adapter.removeItem(adapter.itemCount - 1)
                            }
                            viewHolder.listener?.onDataLoaded()
                            val response = resource.data as EventCollectionData?
                            val renderList = mutableListOf<UniversalRvData>()

                            response?.getEvents()?.run {
                                if (size > 0) {

                                }
                            }

                            // The new list is built in a fixed order: the horizontal row (only for
                            // a non-empty list), then the header row when a repository exists,
                            // then the events themselves.
                            if (response != null) {
                                response.getEventCtls()?.run {
                                    takeIf {
                                        it.isNotEmpty()
                                    }?.let {
                                        renderList.add(
                                            EventCtlHorizontalRvData(it)
                                        )
                                    }
                                }

                                // With no repository there is no header row and the header view
                                // model and headerLiveData are left untouched.
                                viewHolder.repository?.let {
                                    renderList.add(EventsHeaderRvData(it.headerData))
                                    val header = EventsHeaderRvData(it.headerData)
                                    viewHolder.headerViewModel.header = header
                                    viewHolder.headerViewModel.notifyChange()
                                    // The list row, the header view model and headerLiveData each
                                    // get their own EventsHeaderRvData instance built from the
                                    // same headerData.
                                    viewHolder.headerLiveData.value = EventsHeaderRvData(it.headerData)
                                }

                                response.getEvents()?.run {
                                    renderList.addAll(this)
                                }
                            }

                            val listAdapter =
                                viewHolder.getAdapter() as EventsAdapter
                            // Read after the overlay row was removed above, so items holds only
                            // content rows.
                            val items = listAdapter.items

                            // Reset the whole list when any existing position changes type or id, else append
                            var dataDiff = false
                            // Each existing position is checked against the same position in
                            // renderList; a missing new item or a type change marks a diff.
                            items.forEachIndexed { index, universalRvData ->
                                val newData = CommonsUtils.getItemSafely(index, renderList) as RecyclerViewItemData?
                                if (newData != null && newData.type == universalRvData.type) {
                                    val oldId = (universalRvData as? DataIdProvider)?.dataId ?: -1
                                    // The two fallbacks differ (-1 and -2), so a pair where either
                                    // item is not a DataIdProvider always counts as changed. For
                                    // old [Ctl id 5, Header id 7] and new [Ctl id 5, Header id 7,
                                    // E1, E2] there is no diff, and only E1 and E2 are appended.
                                    val newId = (newData as? DataIdProvider)?.dataId ?: -2
                                    if (oldId != newId) {
                                        dataDiff = true
                                    }
                                } else {
                                    dataDiff = true
                                }
                            }

                            if (dataDiff) {
                                listAdapter.setItems(renderList)
                            } else {
                                // The no-diff case appends just the tail of renderList past the
                                // current item count, from items.size up to renderList.size.
                                listAdapter.appendItems(renderList.subList(items.size, renderList.size))
                            }

                            // A response whose event list is present but empty gets the footer
                            // overlay with ncv type 2 as the last row. An existing overlay row is
                            // updated in place; otherwise a new one is added at the end.
                            response?.getEvents()?.run {
                                if (this.isEmpty()) {
                                    viewHolder.footerOverlayData.overlayType = 1
                                    viewHolder.footerOverlayData.setNcvType(2)
                                    val nitroUd = viewHolder.footerOverlayData
                                    viewHolder.getAdapter().apply {
                                        if (viewHolder.hasOverlayItem()) {
                                            updateItem(itemCount - 1, nitroUd)
                                        } else {
                                            addItem(itemCount, nitroUd)
                                        }
                                    }
                                }
                            }

                            // The page title is forwarded only when the response carries one.
                            response?.getPageTitle()?.let {
                                viewHolder.listener?.updatePageTitle(it)
                            }
                        }

                        Resource.Status.LOADING -> {
                            val response = resource.data as EventCollectionData?
                            var handled = false

                            // While loading, a response that already has events keeps them visible
                            // and shows the loader as a footer row; with no events the full-page
                            // loader is used instead.
                            response?.getEvents()?.run {
                                if (this.isNotEmpty()) {
                                    viewHolder.footerOverlayData.overlayType = 2
                                    val nitroUd = viewHolder.footerOverlayData
                                    viewHolder.getAdapter().apply {
                                        if (viewHolder.hasOverlayItem()) {
                                            updateItem(itemCount - 1, nitroUd)
                                        } else {
                                            addItem(itemCount, nitroUd)
                                        }
                                    }
                                    handled = true
                                }
                            }
                            // The handled flag stays false when the response, its events or the
                            // events themselves are absent, and that sends the state to the
                            // full-page loader.
                            if (!handled) {
                                viewHolder.showFullPageLoader()
                            }
                        }

                        Resource.Status.ERROR -> {
                            val response = resource.data as EventCollectionData?
                            var handled = false

                            // Errors follow the same split as loading: with events on screen the
                            // footer row shows ncv type 1, otherwise the page-level overlay is
                            // used.
                            response?.getEvents()?.run {
                                if (this.isNotEmpty()) {
                                    viewHolder.footerOverlayData.overlayType = 1
                                    viewHolder.footerOverlayData.setNcvType(1)
                                    val nitroUd = viewHolder.footerOverlayData
                                    viewHolder.getAdapter().apply {
                                        if (viewHolder.hasOverlayItem()) {
                                            updateItem(itemCount - 1, nitroUd)
                                        } else {
                                            addItem(itemCount, nitroUd)
                                        }
                                    }
                                    handled = true
                                }
                            }
                            if (!handled) {
                                // The page-level fallback changes the current overlayLiveData
                                // value in place and then pushes it through setOverlayData; the !!
                                // means overlayLiveData must already hold a value.
                                viewHolder.overlayLiveData.value?.overlayType = 1
                                viewHolder.overlayLiveData.value!!.setNcvType(1)
                                viewHolder.setOverlayData(viewHolder.overlayLiveData.value)
                            }
                        }

                        else -> {}
                    }
                }
            }

            6 -> {
                val viewHolder = receiver as HomeActivity
                val aeroBarData = data as AeroBarData?
                AeroBarDataStore.instance.updateAeroBar(aeroBarData, "INSTANT_CART", false)
                if (!viewHolder.isDestroyed && !viewHolder.isFinishing) {
                    // The show animation runs only when both the container and the aero bar view
                    // inside it can be found.
                    AeroBarHelper.getAeroBarContainer(viewHolder)?.let { container ->
                        AeroBarHelper.getAeroBarView(viewHolder, container)?.let {
                            AeroBarHelper.viewAnimator.show(it)
                        }
                    }
                }
            }
            7 -> {
                val viewHolder = receiver as ProfileFragment
                // Only an explicit false acts; null and true leave the profile unchanged.
                val flag = data as Boolean?
                if (flag == false) {
                    val appBar = (viewHolder.binding?.profileHeader?.binding?.root as? AppBarLayout)
                    // A fresh AppBarLayout.Behavior replaces whatever behavior the app bar had,
                    // and this happens only when a header container is bound.
                    if (viewHolder.binding?.headerContainer != null) {
                        (appBar?.layoutParams as? CoordinatorLayout.LayoutParams)?.run {
                            this.behavior = AppBarLayout.Behavior()
                        }
                    }
                    // A pending refresh is run once and the flag is then cleared, so repeated
                    // false emissions do not reload again.
                    if (viewHolder.isRefreshPending) {
                        viewHolder.dataLoader.loadData()
                        viewHolder.isRefreshPending = false
                    }
                }
            }
            8 -> {
                val viewHolder = receiver as ZFEDashboardFragment
                // The non-null cast throws on a null emission. When the event payload is not
                // GenericRefreshData, fetchData still runs, with a null action.
                val event = data as Event<*>
                val action = event.data as? GenericRefreshData
                viewHolder.viewModel?.fetchData(RequestType.TAB_REFRESH, action)
            }
            9 -> {
                val viewHolder = receiver as ZomatoPayV3CartFragment
                // A null failure hides the layout, but the texts are still set to null and the
                // listeners are still attached, so the layout is fully rebound on every emission.
                val failureData = data as PaymentFailureData?
                viewHolder.binding.failureLayout.visibility = failureData?.let { View.VISIBLE } ?: View.GONE
                viewHolder.binding.failureLayout.setOnTouchListener(TouchListenerDispatcher(1))
                viewHolder.binding.failureLayout.findViewById<ZTextView>(R.id.tv_fail_title).text = failureData?.title
                viewHolder.binding.failureLayout.findViewById<ZTextView>(R.id.tv_fail_subtitle).text = failureData?.message
                viewHolder.binding.failureLayout.findViewById<ZButton>(R.id.btn_retry).apply {
                    // The retry button shows buttonText and the change button shows tryAgainText,
                    // each paired with its own click dispatcher.
                    this.text = failureData?.buttonText
                    setOnClickListener(ClickActionDispatcher2(viewHolder, 5))
                }
                viewHolder.binding.failureLayout.findViewById<ZButton>(R.id.btn_change).apply {
                    this.text = failureData?.tryAgainText
                    setOnClickListener(ClickDispatcher(viewHolder, 6))
                }
            }
            10 -> {
                val viewHolder = receiver as BaseRecyclerViewInitializerImpl
                data.let {
                    // The payload must be a non-null RecyclerViewAction; it runs against the
                    // initializer's recyclerView.
                    it as RecyclerViewAction
                    it.execute(viewHolder.recyclerView)
                }
            }
            11 -> {
                val viewHolder = receiver as TipsCartBottomSheet
                // Any emission, even null or a value of another type, notifies the listener, marks
                // the payment completed and dismisses the sheet; only a present successAction is
                // forwarded.
                data.let {
                    val tipsStatus = it as? TipsPaymentStatusResponse
                    viewHolder.listener?.onPaymentStatusReceived()
                    tipsStatus?.successAction.run {
                        if (this != null) {
                            viewHolder.listener?.handleAction(this)
                        }
                    }
                    // The flag is set before dismiss(), so it is already true by the time the
                    // sheet starts closing.
                    viewHolder.isPaymentCompleted = true
                    viewHolder.dismiss()
                }
            }
            12 -> {
                val viewHolder = receiver as DineCheckoutCartFragment
                val data = data as ActionItemData?
                if (viewHolder.isAdded) {
                    // The action is resolved only while the fragment is added and its activity is
                    // alive; a null ActionItemData is passed to the resolver as it is.
                    val activity = viewHolder.activity
                    activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
                        ActionItemResolver.resolveAction(
                            data,
                            it,
                            flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                        )
                    }
                }
            }
            13 -> {
                val viewHolder = receiver as DineTableReviewFragment
                // The non-null cast requires a page model. The overlay, tabs and action strip each
                // update only when their own flag is set, while tab payloads are applied on every
                // emission.
                val data = data as DineTableReviewPageModel
                if (data.getUpdateNitroOverlay()) {
                    viewHolder.nitroOverlay?.let {
                        it.setItem(data.getNitroOverlayData())
                    }
                    // hideActionStrip is set here but never cleared in this branch. Because the
                    // overlay is handled before the action strip, an overlay of type 1 hides a
                    // strip delivered in the same emission.
                    if (data.getNitroOverlayData().getOverlayType() == 1) {
                        viewHolder.hideActionStrip = true
                    }
                }
                if (data.getUpdateTabDataList()) {
                    // The tab bar shows only with two or more tabs; for example, a single tab
                    // leaves it GONE.
                    viewHolder.tabsContainer?.visibility =
                        if (data.getTabDataList().size > 1) View.VISIBLE else View.GONE
                    viewHolder.pagerAdapter?.let {
                        it.tabDataList = data.getTabDataList()
                        // The fragment map is cleared before refreshTabs, so fragments from the
                        // old tab list are no longer looked up by key.
                        it.fragmentMap.clear()
                        it.refreshTabs()
                    }
                }
                // A payload whose key has no fragment in the map is skipped. tabRvPayloadsConsumed
                // is called once per entry, and not at all when there are none.
                data.getTabRvPayloads()
                    .forEach { (key, payload) ->
                        viewHolder.pagerAdapter?.fragmentMap?.get(key)?.let {
                            DineUtils.applyRvPayloads(it.adapter, payload)
                        }
                        data.tabRvPayloadsConsumed()
                    }
                if (data.getUpdateActionStrip()) {
                    viewHolder.actionStripView?.setData(data.getActionStripData())
                    if (viewHolder.hideActionStrip) {
                        // Setting translationY to 500 moves the strip down by 500 px instead of
                        // changing its visibility.
                        viewHolder.actionStripView?.translationY = 500f
                    }
                }
            }
            14 -> {
                val viewHolder = receiver as GiftingFragment
                data.let {
                    // A null payload skips setItem. Its overlayType then reads as null, which is
                    // not 1, so the overlay is hidden.
                    val overlayData = data as NitroOverlayData?
                    overlayData?.let {
                        viewHolder.parentOverlay.setItem(it)
                    }
                    overlayData?.overlayType.let {
                        // Only overlay type 1 shows the parent overlay; every other type, and
                        // null, sets it to GONE.
                        if (it == 1) {
                            viewHolder.parentOverlay.visibility = View.VISIBLE
                        } else {
                            viewHolder.parentOverlay.visibility = View.GONE
                        }
                    }
                }
            }

            15 -> {
                val viewHolder = receiver as BoxMenuCustomizationFragment
                // A null state or any other value falls into the empty else branch and changes
                // nothing.
                val state = data as CustomisationsProgressState?

                when (state) {
                    CustomisationsProgressState.READY -> {
                        // Ready fades the loader out over 300 ms while the content fades in and
                        // slides back to translation 0 over 400 ms.
                        viewHolder.loaderView?.animate()?.alpha(0f)?.setDuration(300)
                        viewHolder.contentLayout?.apply {
                            // Alpha is zeroed before the view is made visible, so the content does
                            // not appear at full opacity for a frame before the fade starts.
                            alpha = 0f
                            visibility = View.VISIBLE
                            animate()
                                .translationY(0f)
                                .alpha(1f)
                                .setDuration(400)
                                .setListener(SimpleAnimatorListener())
                        }
                    }

                    CustomisationsProgressState.PROGRESS -> {
                        viewHolder.loaderView?.animate()?.alpha(1f)?.setDuration(400)
                        viewHolder.contentLayout?.let {
                            // Progress reverses the ready animation: the content slides down by
                            // its own height while fading out over 300 ms, and
                            // HideViewAnimatorListener gets the view when the animation ends.
                            it.animate()
                                .translationY(it.height.toFloat())
                                .alpha(0f)
                                .setDuration(300)
                                .setListener(HideViewAnimatorListener(it))
                        }
                        // The refresh is requested after the hide animation starts, so the loader
                        // is fading in while new customisation data loads.
                        viewHolder.viewModel?.refreshCustomisation(
                            1,
                            0,
                            false
                        )
                    }

                    CustomisationsProgressState.ERROR -> {
                        // The error text appears only when the view model supplies errorTextData.
                        // It fades in over 300 ms, and a FadeOutRunnable is posted 1500 ms later.
                        viewHolder.viewModel?.customisationData?.errorTextData?.let {
                            AtomicViewUtils.setTextData(viewHolder.getErrorTextView(), it)
                            val view = viewHolder.getErrorTextView()
                            view.animate().alpha(1f).setDuration(300)
                            view.postDelayed(FadeOutRunnable(view), 1500)
                        }
                    }
                    else -> {}
                }
            }

            16 -> {
                val viewHolder = receiver as MenuCartViewModel
                // Only the Pair type is checked at runtime because of generic erasure, so wrong
                // element types surface later in updateFabList; a null payload throws here.
                val data = (data as Pair<MenuFab.FabListData, String>)
                viewHolder.updateFabList(data.first, data.second)
            }

            17 -> {
                val viewHolder = receiver as PromoActivity
                // The non-null cast throws on null. True hides the error container and shows
                // progress; false hides progress and shows content.
                val showOverlay = data as Boolean
                with(viewHolder) {
                    if (showOverlay) {
                        pageView.binding.errorContainer.setVisibility(View.GONE)
                        pageView.showProgress()
                    } else {
                        pageView.hideProgress()
                        pageView.showContent()
                    }
                }
            }

            18 -> {
                val viewHolder = receiver as CheckPhoneVerificationFragment
                val resource = data as Resource<*>?
                if (resource != null) {
                    when (resource.status) {
                        Resource.Status.SUCCESS -> {
                            viewHolder.layoutView.findViewById<View>(R.id.progress_bar_container).visibility = View.GONE
                            // Success toasts and calls onPhoneVerified only when the prefilled
                            // number is null or blank after trimming chars at or below space, or
                            // when verification is forced. For example, "  " trims to length 0 and
                            // passes, while "98765" passes only if forceVerification is true. The
                            // progress bar is hidden either way.
                            val res = resource.data as VerifyCodeResponse?
                            if (res != null && (viewHolder.prefilledNumber == null || viewHolder.prefilledNumber?.trim { it <= ' ' }?.length ?: 0 < 1 || viewHolder.forceVerification)
                            ) {
                                // The server display message wins; an empty one falls back to the
                                // phone_verified string.
                                val msg =
                                    if (!TextUtils.isEmpty(res.getDisplayMessage())) res.getDisplayMessage() else ResourceUtils.getString(
                                        R.string.phone_verified
                                    )
                                // hostActivity must be a PersonalDetailsActivity, or the cast on
                                // the next call throws after the toast has been shown.
                                Toast.makeText(viewHolder.hostActivity, msg, Toast.LENGTH_LONG).show()
                                (viewHolder.hostActivity as PersonalDetailsActivity).onPhoneVerified(
                                    viewHolder.verifiedPhone,
                                    viewHolder.verifiedCountryId
                                )
                                ZUtil.hideKeyboard(viewHolder.hostActivity)
                            }
                        }

                        Resource.Status.ERROR -> {
                            val error = ResourceUtils.getString(R.string.error_try_again)
                            // The error toast uses the server display message when present and the
                            // generic error_try_again string otherwise; the progress bar is hidden
                            // after the toast.
                            val response = resource.data as VerifyCodeResponse?
                            val errorMessage: String? = if (response != null
                                && !TextUtils.isEmpty(response.getDisplayMessage())
                            ) response.getDisplayMessage() else error

                            Toast.makeText(
                                viewHolder.hostActivity,
                                errorMessage,
                                Toast.LENGTH_LONG
                            ).show()
                            viewHolder.layoutView.findViewById<View>(R.id.progress_bar_container).visibility = View.GONE
                        }

                        Resource.Status.LOADING -> {
                            // The loader uses the same prefilled-number condition as success, so a
                            // screen that skips verification never shows the progress bar.
                            if (viewHolder.prefilledNumber == null || viewHolder.prefilledNumber?.trim { it <= ' ' }?.length ?: 0 < 1 || viewHolder.forceVerification) {
                                viewHolder.layoutView.findViewById<View>(R.id.progress_bar_container).visibility =
                                    View.VISIBLE
                            }
                        }

                        else -> {}
                    }
                } else {
                    // A null resource is handled like a failure: a generic toast is shown and the
                    // progress bar is hidden.
                    Toast.makeText(viewHolder.hostActivity, ResourceUtils.getString(R.string.error_try_again),
                        Toast.LENGTH_LONG).show()
                    viewHolder.layoutView.findViewById<View>(R.id.progress_bar_container).visibility = View.GONE
                }
            }

            19 -> {
                val viewHolder = receiver as SearchV14Fragment
                // A null count is passed through to the search bar unchanged.
                val count = data as Int?
                viewHolder.searchBar?.setAppliedFiltersCount(count)
            }

            20 -> {
                val viewHolder = receiver as AutoSuggestionTabsFragment

                // A null value is forwarded as it is, so onAutoSuggestionDataChanged must accept
                // null.
                val autoSuggestionData = data as SearchAutoCompleteData?
                viewHolder.onAutoSuggestionDataChanged(autoSuggestionData)
            }

            21 -> {
                val viewHolder = receiver as FullScreenVideoPlayer1Activity
                // The payload is ignored; every emission resets the player to fit mode.
                viewHolder.playerView?.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT)
            }

            22 -> {
                val viewHolder = receiver as HomeListGenericHeaderFragment

                // The cast is unchecked and non-null, so a null emission throws. Success passes
                // the whole Resource on, not just its data.
                data.let { it ->
                    it as Resource<SnippetResponseData?>

                    when (it.status) {
                        Resource.Status.ERROR -> {
                            viewHolder.handleError()
                        }

                        Resource.Status.LOADING -> {
                            viewHolder.handleLoading()
                        }

                        Resource.Status.SUCCESS -> {
                            viewHolder.handleSuccess(it)
                        }

                        else -> {}
                    }
                }
            }
            23 -> {
                val viewHolder = receiver as CrystalFragmentV3
                // The payload is ignored; each emission reports the current activity and the view
                // model's tab id, which may be null, to the order tracking callbacks.
                OrderTrackingSDK.getClientHandler().callbacks
                    .updateActiveTabInSupportMap(viewHolder.activity, viewHolder.viewModel?.tabId)
            }

            24 -> {
                val viewHolder = receiver as CrystalFragmentV2
                data.let { it ->
                    val isRefreshing = it as Boolean?

                    viewHolder.locationFab?.let { fab ->
                        if (fab.visibility == View.VISIBLE && isRefreshing == false)
                            // The delayed task is posted 1500 ms later only when the location fab
                            // exists, is visible, and refresh is explicitly false; null or true
                            // posts nothing.
                            viewHolder.containerView.postDelayed(r2(viewHolder, 12), 1500)
                    }
                }
            }
            25 -> {
                val viewHolder = receiver as CrystalTopFragmentV2
                // All four conditions must hold: offer data present, offers not yet shown, the map
                // reported ready, and a context available.
                val offerData = data as CrystalOffersData?
                if (offerData != null && !viewHolder.isOffersShown && viewHolder.mapView?.mapFragment?.isMapReady() == true && viewHolder.context != null) {
                    viewHolder.mapView?.setDirectionButtonVisibility(
                        false
                    )
                    // The flag is set before the map work, and this branch never clears it, so
                    // later offer emissions are ignored once one has been handled.
                    viewHolder.isOffersShown = true
                    viewHolder.prepareForOffers()
                    viewHolder.mapView?.focusMap()
                    val onFocused = p(6, viewHolder, offerData)
                    val onCompleted = i_2(viewHolder, 18)
                    // The map is focused first, and then both callbacks are handed to
                    // runWithMapFocus.
                    viewHolder.mapView?.runWithMapFocus(onFocused, onCompleted)
                }
            }
            26 -> {
                val viewHolder = receiver as CrystalFragmentV2VMImpl
                data.let {
                    val event = it as Event<UniversalRvData>
                    // Only UpdateSectionVisibilityAction payloads act, always against the timeline
                    // list; other payloads are ignored. A null emission throws at the cast.
                    when (event.data) {
                        is UpdateSectionVisibilityAction -> {
                            viewHolder.updateSectionVisibility(event.data as UpdateSectionVisibilityAction, RVType.CRYSTAL_TIMELINE_RV)
                        }
                        else -> { }
                    }
                }

            }
            27 -> {
                val viewHolder = receiver as DiningSearchV14Fragment
                // !! throws on null, and the whole Resource is passed on without checking its
                // status.
                data!!.let {
                    viewHolder.handleSearchResponse(it as Resource<*>)
                }
            }
            28 -> {
                val viewHolder = receiver as ZPayDiningStatusFragment
                val snippetData = data as ZAnimatedSnippetDataType1?
                if (snippetData != null) {
                    // A null snippet skips this block and reaches the hide at the end of the
                    // branch.
                    viewHolder.animationContainer?.visibility = View.VISIBLE

                    viewHolder.animatedSnippet?.setData(snippetData)
                    viewHolder.animationContainer?.let {
                        // A background color is applied only when the snippet provides one; the
                        // transparent color is the fallback passed to getColor.
                        val bgColor = snippetData.getBgColor()
                        if (bgColor != null) {
                            it.setBackgroundColor(
                                bgColor.getColor(
                                    it.context,
                                    ContextCompat.getColor(it.context, android.R.color.transparent)
                                )
                            )
                        }
                    }

                    viewHolder.animatedSnippet?.let {
                        val image = snippetData.getAnimatedImage()
                        // Width and height come from the animation data as strings in dp. For
                        // example, "120" becomes dpToPx(120), while a missing or non-numeric value
                        // such as "abc" keeps the size_200 dimension.
                        val width = image?.getAnimationData()?.getWidth()?.toIntOrNull()
                        var widthVal = ResourceUtils.getDimensionPixelSize(R.dimen.size_200)
                        if (width != null) {
                            widthVal = AtomicViewUtils.dpToPx(width)
                        }

                        val height = snippetData.getAnimatedImage()?.getAnimationData()?.getHeight()?.toIntOrNull()
                        var heightVal = ResourceUtils.getDimensionPixelSize(R.dimen.size_200)
                        if (height != null) {
                            heightVal = AtomicViewUtils.dpToPx(height)
                        }
                        it.binding.getLottieAnimationView().layoutParams = LinearLayout.LayoutParams(widthVal, heightVal)
                    }

                    val posted = viewHolder.animationContainer?.let {
                        // The runnable is posted after the snippet's duration in milliseconds; a
                        // null duration posts it with zero delay.
                        it.postDelayed(h0(14, viewHolder, it), snippetData.getDuration()?.toLong() ?: 0L)
                    }
                    // posted is non-null whenever the container exists, even if postDelayed
                    // returned false, so the branch returns and the container stays visible.
                    if (posted != null) {
                        return
                    }
                }
                // Reached for a null snippet, or when there is no container to post on.
                viewHolder.animationContainer?.visibility = View.GONE
            }
            else -> {
                // Every index outside 0 to 28 lands here, and the receiver must be the dining
                // package's ZomatoPayV3CartFragment rather than the one used in case 9.
                val viewHolder = receiver as com.zomato.dining.zomatoPayV3.view.ZomatoPayV3CartFragment
                val textData = data as ZTextData?
                if (textData == null) {
                    // A null offer hides the offer container and sets the amount text to
                    // sushi_black; an offer shows the container and switches the amount to
                    // sushi_white. The color is left unchanged when there is no context.
                    viewHolder.binding.offerContainer.visibility = View.GONE
                    viewHolder.context?.let {
                        viewHolder.binding.amountText.setTextColor(ContextCompat.getColor(it, R.color.sushi_black))
                    }
                } else {
                    viewHolder.binding.offerContainer.visibility = View.VISIBLE
                    AtomicViewUtils.setZTextData(viewHolder.binding.offerText, textData)
                    viewHolder.context?.let {
                        viewHolder.binding.amountText.setTextColor(ContextCompat.getColor(it, R.color.sushi_white))
                    }
                }
            }
        }
    }
}
