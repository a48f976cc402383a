/*
 * Routes LiveData emissions to handlers for many unrelated screens and view models. Each
 * ObserverDispatcher instance pairs one target with a switchId, and onChanged casts both the
 * target and the emitted value to the types its branch expects before acting. The branches cover
 * overlays, loaders, menu and search list updates against cart changes, location listener
 * callbacks, real-time tracking connection state, and the native OTP payment result. Nothing
 * checks that switchId, target and value agree, so an instance must be observed only on a LiveData
 * whose value type matches its branch, with a target of the matching class, or onChanged throws
 * ClassCastException. Branches share no state with each other; any state they touch lives on the
 * target.
 */
package com.application.zomato.feedingindia.cartPage.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.application.zomato.notification.NotificationPrefsFragment
import com.application.zomato.red.screens.refundMembership.view.ProMembershipRefundFragment
import com.application.zomato.subscription.view.SubscriptionFragment
import com.application.zomato.tabbed.home.MultiActionClickListener
import com.application.zomato.zomatoPayV3.data.ZomatoPayV3HeaderData
import com.application.zomato.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.library.zomato.jumbo2.tables.AppOrderTransactionMetrics
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.SearchBottomSheetColorConfig
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.dine.suborderCart.view.DineSuborderCartFragment
import com.library.zomato.ordering.fullScreenVideoType1.view.FullScreenVideoPlayer0Fragment
import com.library.zomato.ordering.home.HomeListFragment
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper
import com.library.zomato.ordering.menucart.viewmodels.MenuCartViewModel
import com.library.zomato.ordering.menucart.viewmodels.MenuTabFragmentViewModelImpl
import com.library.zomato.ordering.menucart.views.BaseMenuCustomizationFragment
import com.library.zomato.ordering.menucart.views.CartFullPageFragment
import com.library.zomato.ordering.menucart.views.ChangeCustomizationFragment
import com.library.zomato.ordering.menucart.views.MenuCustomizationFragment
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.library.zomato.ordering.menucart.views.MenuSearchFragment
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.library.zomato.ordering.smartmenu.SmartMenuFragment
import com.library.zomato.ordering.watch.fullScreenVideoPlayer2.FullScreenVideoPlayer2Activity
import com.zomato.android.locationkit.data.LocationMapFooter
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.genericForm.BaseGenericFormActivity
import com.zomato.android.zcommons.genericbottomsheet.BaseGenericBottomSheet
import com.zomato.android.zcommons.init.CommonsKitHolder
import com.zomato.android.zcommons.nocontentview.NoContentView
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.tabbed.data.NavigationHeaderData
import com.zomato.android.zcommons.utils.ActionItemResolverUtils
import com.zomato.commons.events.Event
import com.zomato.commons.helpers.CommonsViewHelper
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.crystal.init.OrderTrackingSDK
import com.zomato.crystal.v3.viewmodel.CrystalFragmentV3VMImpl
import com.zomato.crystal.v3.viewmodel.FunctionRunnable
import com.zomato.crystal.v3.views.CrystalFragmentV3
import com.zomato.crystal.v3.views.CrystalTopFragmentV3
import com.zomato.dining.search.view.DiningSearchV14Fragment
import com.zomato.library.locations.address.v2.models.AddressActionModel
import com.zomato.library.locations.address.v2.views.ConfirmLocationFragment
import com.zomato.library.locations.address.v2.views.LocationMapFragment
import com.zomato.library.locations.search.ui.LocationSearchFragment
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.ZButtonFontWithBadgeCountData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListVR
import com.zomato.walletkit.giftCard.balancePage.view.GiftCardBalanceFragment
import com.zomato.walletkit.money.intro.ZomatoMoneyIntroPageFragment
import payments.zomato.paymentkit.nativeotp.view.NativeOTPActivity
import payments.zomato.paymentkit.nativeotp.viewmodel.NativeOTPStatusObj
import payments.zomato.paymentkit.tracking.PaymentAnalytics
import payments.zomato.paymentkit.ui.utils.PaymentViewUtils

// One observer shared by many screens; switchId picks the screen whose handler runs on target.
class ObserverDispatcher(val target: Any, val switchId: Int) : Observer<Any?> {
    /**
     * LiveData calls this on the main thread with each new value. Casts written with a trailing ?
     * accept a null emission, while non-null casts such as `as Int` throw on null. Any switchId
     * without its own branch falls through to the final else branch.
     */
    override fun onChanged(t: Any?) {
        when (switchId) {
            // The overlay always receives the data. Any overlayType other than 0 hides the cart
            // button container, and type 1 also notifies the view model that the no-content
            // overlay is shown. For example, type 1 hides the container and notifies; type 2 only
            // hides it. A later type 0 does not make the container visible again in this branch.
            0 -> {
                val feedingIndiaCartFragment = target as FeedingIndiaCartFragment
                val nitroOverlayData = t as NitroOverlayData
                val overlay = feedingIndiaCartFragment.overlay
                overlay.setItem(nitroOverlayData)
                if (nitroOverlayData.overlayType != 0) {
                    val linearLayout = feedingIndiaCartFragment.cartButtonContainer
                    linearLayout.visibility = View.GONE
                }
                if (nitroOverlayData.overlayType == 1) {
                    feedingIndiaCartFragment.getViewModel().onNoContentOverlayShown()
                }
            }
            1 -> {
                val notificationPrefsFragment = target as NotificationPrefsFragment
                // While loading, the progress view shows and the save button text is set to an
                // empty string; when false, the view is gone and the label is read again from
                // resources.
                val loading = t as Boolean
                val zprogressview = notificationPrefsFragment.zprogressview
                zprogressview.visibility = if (loading) View.VISIBLE else View.GONE
                val zButton = notificationPrefsFragment.button
                zButton.setText(if (loading) "" else ResourceUtils.getString(R.string.book_save_changes))
            }
            2 -> {
                val proMembershipRefundFragment = target as ProMembershipRefundFragment
                // A null text is ignored, and non-null text is forwarded only when a listener is
                // attached.
                val zTextData = t as ZTextData?
                if (zTextData != null) {
                    val listener = proMembershipRefundFragment.listener
                    if (listener != null) {
                        listener.onTextDataChanged(zTextData)
                    }
                }
            }
            3 -> {
                val subscriptionFragment = target as SubscriptionFragment
                // A toast shows only if the fragment is added, its activity exists and is neither
                // finishing nor destroyed, and the message is non-empty. requireContext is reached
                // only after isAdded is true, so it is not called for a detached fragment.
                val errorMessage = t as String?
                val addedFragment: Fragment? = if (subscriptionFragment.isAdded) subscriptionFragment else null
                if (addedFragment != null) {
                    val activity = addedFragment.activity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed && !errorMessage.isNullOrEmpty()) {
                        Toast.makeText(subscriptionFragment.requireContext(), errorMessage, Toast.LENGTH_LONG).show()
                    }
                }
            }
            4 -> {
                val zomatoPayV3CartFragment = target as ZomatoPayV3CartFragment
                // The value is a pair of header data and a scrolled flag; the flag is cast without
                // a null check, so a null second element throws.
                val pair = t as Pair<*, *>
                val first = pair.first as ZomatoPayV3HeaderData?
                val booleanValue = pair.second as Boolean
                // A null header leaves the title, subtitle and icon row as they were.
                if (first != null) {
                    // The scrolled title is used only when the flag is true and its text is
                    // non-empty. For example, (header, true) with an empty scrolled title still
                    // shows titleData, and (header, false) always shows titleData.
                    val titleData = if (booleanValue) {
                        val scrolledTitleData = first.scrolledTitleData
                        val text = scrolledTitleData?.text
                        if (text != null && text.length != 0) {
                            first.scrolledTitleData
                        } else {
                            first.titleData
                        }
                    } else {
                        first.titleData
                    }
                    AtomicViewUtils.setZTextData(zomatoPayV3CartFragment.binding.title, ZTextData.Companion.create(25, titleData))
                    AtomicViewUtils.setZTextData(zomatoPayV3CartFragment.binding.subtitle, ZTextData.Companion.create(22, first.subtitleData))
                    // The icon row is cleared before rebuilding, so each emission replaces the
                    // previous icons instead of appending to them.
                    zomatoPayV3CartFragment.binding.toplayoutContainer.removeAllViews()
                    val icons = first.icons
                    if (icons != null) {
                        for (iconData in icons) {
                            val context = zomatoPayV3CartFragment.binding.toplayoutContainer.context
                            if (context != null) {
                                val toplayoutContainer = zomatoPayV3CartFragment.binding.toplayoutContainer
                                val zIconFontTextView = ZIconFontTextView(context)
                                // The same micro spacing pads all four sides of each icon view.
                                val margin = AtomicViewUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_micro, context)
                                zIconFontTextView.setPadding(margin, margin, margin, margin)
                                AtomicViewUtils.setIconData(zIconFontTextView, iconData)
                                zIconFontTextView.setOnClickListener(MultiActionClickListener(1, iconData, zomatoPayV3CartFragment))
                                toplayoutContainer.addView(zIconFontTextView)
                            }
                        }
                    }
                }
            }
            5 -> {
                // The emitted value is not read; every change only signals the interactions
                // callback, if one is attached.
                val dineSuborderCartFragment = target as DineSuborderCartFragment
                val cartPageInteractions = dineSuborderCartFragment.interactions
                if (cartPageInteractions != null) {
                    cartPageInteractions.onSuborderCartEvent()
                }
            }
            6 -> {
                val fullScreenVideoPlayer0Fragment = target as FullScreenVideoPlayer0Fragment
                @Suppress("UNCHECKED_CAST")
                val elements = t as List<UniversalRvData>?
                val helperAdapter = fullScreenVideoPlayer0Fragment.adapter
                // A null list is replaced with an empty one, so the adapter is cleared rather than
                // handed null.
                helperAdapter.setData(elements ?: ArrayList())
            }
            7 -> {
                val homeListFragment = target as HomeListFragment
                val event = t as Event<*>
                // A String payload becomes the only pending snippet id; a null or non-String
                // payload keeps the existing pending ids. The normal fetch runs in both cases.
                val payload = event.content as? String
                if (payload != null) {
                    homeListFragment.pendingSnippetIds = listOf(payload)
                }
                HomeListFragment.fetchNormalRequest(homeListFragment)
            }
            8 -> {
                val menuTabFragmentViewModelImpl = target as MenuTabFragmentViewModelImpl
                val zMenuItem = t as ZMenuItem
                val itemId = zMenuItem.id
                // The (itemId, categoryId) pair is published only when id, menuName and categoryId
                // are all non-blank.
                if (!itemId.isNullOrBlank()) {
                    val menuName = zMenuItem.menuName
                    if (!menuName.isNullOrBlank()) {
                        val categoryId = zMenuItem.categoryId
                        if (!categoryId.isNullOrBlank()) {
                            val cartItemList = menuTabFragmentViewModelImpl.menuItems.value
                            // The item is looked up in the current menu list by matching both
                            // menuName and id against each row's menu item data. Rows without such
                            // data give null names, so they cannot match the non-blank menuName.
                            val index = cartItemList?.indexOfFirst { data ->
                                zMenuItem.menuName == MenuCartHelper.getMenuItemData(data)?.menuName &&
                                    zMenuItem.id == MenuCartHelper.getMenuItemData(data)?.id
                            }
                            // Publishing goes ahead when the item is found or when the menu list
                            // itself is null; only a loaded list that lacks the item stops it. For
                            // example, a null list gives a null index and publishes, while a list
                            // without a match gives -1 and skips.
                            if (index == null || index != -1) {
                                val idNamePair = menuTabFragmentViewModelImpl.getIdNamePair()
                                // The value is set only when the exposed LiveData is mutable.
                                // setValue needs the main thread, which holds inside this observer
                                // callback.
                                if (idNamePair is MutableLiveData) {
                                    idNamePair.setValue(Pair(itemId, categoryId))
                                }
                            }
                        }
                    }
                }
            }
            9 -> {
                val baseMenuCustomizationFragment = target as BaseMenuCustomizationFragment
                // The integer goes straight to the overlay as its type; a null emission throws at
                // this cast.
                val integer = t as Int
                val overlay2 = baseMenuCustomizationFragment.mOverlay
                overlay2.setOverlayType(integer)
            }
            10 -> {
                val cartFullPageFragment = target as CartFullPageFragment
                // The event content is not read; every emission asks the cart view model, when
                // present, to refresh gold state with true.
                val event2 = t as Event<*>
                val cartFragmentViewModel = cartFullPageFragment.cartViewModel
                if (cartFragmentViewModel != null) {
                    cartFragmentViewModel.refreshGoldState(true)
                }
            }
            11 -> {
                val changeCustomizationFragment = target as ChangeCustomizationFragment
                val customizationHelperData = t as CustomizationHelperData
                val itemId = customizationHelperData.itemId
                // Customization data with a blank item id is dropped before it reaches the view
                // model.
                if (!itemId.isBlank()) {
                    changeCustomizationFragment.getCustomizationViewModel().onCustomizationDataReceived(customizationHelperData)
                }
            }
            12 -> {
                val menuCustomizationFragment = target as MenuCustomizationFragment
                val b = t as Boolean?
                val noContentView = menuCustomizationFragment.noContentView
                // Null counts as hidden. The same flag sets the view's visibility and is also
                // reported through NoContentView.onVisibilityChanged.
                val visible = b ?: false
                noContentView.visibility = if (visible) View.VISIBLE else View.GONE
                NoContentView.onVisibilityChanged(menuCustomizationFragment.noContentView, visible)
            }
            13 -> {
                val menuFragment = target as MenuFragment
                val searchBottomSheetColorConfig = t as SearchBottomSheetColorConfig?
                val communicator2 = menuFragment.communicator
                // The color config is passed through even when null, with null as the second
                // argument.
                communicator2.updateSearchColorConfig(searchBottomSheetColorConfig, null)
            }
            14 -> {
                val menuSearchFragment = target as MenuSearchFragment
                // A null update does nothing. Horizontal rows are never removed: only their
                // matching children get an update payload. Other rows are either removed or
                // refreshed in place.
                if (t != null) {
                    val universalAdapter = menuSearchFragment.adapter
                    // If the view model is not a MenuCartViewModel, the helper is null and no row
                    // is removed or updated.
                    val cartViewModel = menuSearchFragment.viewModel as? MenuCartViewModel
                    if (universalAdapter != null) {
                        val data2 = universalAdapter.items
                        if (data2 != null) {
                            // Rows are walked from last to first over a copy, since removeItem may
                            // shrink the same list; a removal then only shifts rows already handled.
                            data2.toList().withIndex().reversed().forEach { (index2, data3) ->
                                if (data3 is HorizontalRvData) {
                                    val horizontalListItems = data3.horizontalListItems
                                    if (horizontalListItems != null) {
                                        horizontalListItems.forEachIndexed { index3, data4 ->
                                            val helperInterface = cartViewModel?.getHelperInterface()
                                            if (helperInterface != null && helperInterface.shouldUpdateItem(data4, t)) {
                                                // The payload carries the child position inside the
                                                // horizontal row at index2, together with the update
                                                // value.
                                                universalAdapter.notifyItemChanged(index2, HorizontalListVR.HorizontalVRPayload.UpdateChildItem(index3, t))
                                            }
                                        }
                                    }
                                } else {
                                    val helperInterface2 = cartViewModel?.getHelperInterface()
                                    // Removal is checked first, so a row that is removed is not
                                    // also notified as changed.
                                    if (helperInterface2 != null && helperInterface2.shouldRemoveItem(data3, t)) {
                                        universalAdapter.removeItem(index2)
                                    } else {
                                        val helperInterface3 = cartViewModel?.getHelperInterface()
                                        if (helperInterface3 != null && helperInterface3.shouldUpdateItem(data3, t)) {
                                            universalAdapter.notifyItemChanged(index2, t)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            15 -> {
                val searchV14Fragment = target as SearchV14Fragment
                // Only the Resource class is checked at runtime here, because the element type of
                // the list is erased.
                val resource = t as Resource<List<UniversalRvData>>
                searchV14Fragment.handleResourceState(resource)
            }
            16 -> {
                val smartMenuFragment = target as SmartMenuFragment
                // Rows are only refreshed here, never removed. refreshViews runs for every
                // non-null value, even when the adapter or its items are null.
                if (t != null) {
                    val universalAdapter2 = smartMenuFragment.adapter
                    if (universalAdapter2 != null) {
                        val data5 = universalAdapter2.items
                        if (data5 != null) {
                            data5.forEachIndexed { index4, item ->
                                val data6 = item as UniversalRvData
                                val cartPage2 = smartMenuFragment.viewModel
                                val helperInterface3 = cartPage2?.getHelperInterface()
                                if (helperInterface3 != null && helperInterface3.shouldUpdateItem(data6, t)) {
                                    val universalAdapter3 = smartMenuFragment.adapter
                                    if (universalAdapter3 != null) {
                                        universalAdapter3.notifyItemChanged(index4, t)
                                    }
                                }
                            }
                        }
                    }
                    smartMenuFragment.refreshViews()
                }
            }
            17 -> {
                val fullScreenVideoPlayer2Activity = target as FullScreenVideoPlayer2Activity
                // Overlay data is applied without changing visibility; a null emission throws at
                // this non-null cast.
                val nitroOverlayData2 = t as NitroOverlayData
                val overlay3 = fullScreenVideoPlayer2Activity.overlay
                overlay3.setItem(nitroOverlayData2)
            }
            18 -> {
                val baseGenericFormActivity = target as BaseGenericFormActivity
                val actionItemData = t as ActionItemData
                val communicator3 = CommonsKitHolder.communicator
                // Each action item is resolved through the shared click-action handler, with this
                // activity as the context and only the flow type set among the optional arguments.
                ActionItemResolverUtils.resolve(communicator3.getClickActionHandler(), actionItemData, baseGenericFormActivity, null, null, FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER, null)
            }
            19 -> {
                val baseGenericBottomSheet = target as BaseGenericBottomSheet
                val zTextData2 = t as ZTextData?
                val bottomText = baseGenericBottomSheet.bottomText
                AtomicViewUtils.setZTextData(bottomText, zTextData2)
                // A null value passes the nullable cast and setZTextData, then throws at this
                // non-null assertion.
                val textAlignment = zTextData2!!.textAlignment
                // With no alignment given, gravity falls back to Gravity.CENTER.
                val textGravity = if (textAlignment != null) AtomicViewUtils.getGravityFromAlignment(textAlignment) else Gravity.CENTER
                baseGenericBottomSheet.bottomText.gravity = textGravity
            }
            20 -> {
                val crystalFragmentV3VMImpl = target as CrystalFragmentV3VMImpl
                val event3 = t as Event<*>
                val payload2 = event3.content as? String
                // Only a String payload is acted on. Each hash branch compares the exact string
                // again, so only the three listed payloads have any effect.
                if (payload2 != null) {
                    when (payload2.hashCode()) {
                        -1381388741 -> {
                            // On disconnect, the connection LiveData is set to false and no retry
                            // is scheduled here.
                            if (payload2 == "disconnected") {
                                OrderTrackingSDK.getInstance()
                                crystalFragmentV3VMImpl.isMqttConnected.setValue(false)
                            }
                        }
                        -579210487 -> {
                            if (payload2 == "connected") {
                                // A successful connect clears every pending callback and message
                                // on the main handler, including a delayed retry, and resets the
                                // failure counter.
                                crystalFragmentV3VMImpl.getMainHandler().removeCallbacksAndMessages(null)
                                crystalFragmentV3VMImpl.getMainHandler().removeCallbacks(FunctionRunnable(0, crystalFragmentV3VMImpl.mqttRetryAction))
                                crystalFragmentV3VMImpl.connectFailCount = 0
                            }
                        }
                        1913592147 -> {
                            if (payload2 == "connect_fail") {
                                // Failures are counted since the last connect. The second one
                                // resets the count to 0, drops the connection, starts polling at
                                // once with the MQTT_POLLING tag and schedules a retry 4000 ms
                                // later. For example: fail gives 1, fail gives 2 and triggers the
                                // fallback, and the next fail gives 1 again.
                                crystalFragmentV3VMImpl.connectFailCount = crystalFragmentV3VMImpl.connectFailCount + 1
                                if (crystalFragmentV3VMImpl.connectFailCount == 2) {
                                    // The retry action is read into a local first, so the posted
                                    // lambda runs the action held at this moment.
                                    val mqttRetryAction = crystalFragmentV3VMImpl.mqttRetryAction
                                    crystalFragmentV3VMImpl.connectFailCount = 0
                                    crystalFragmentV3VMImpl.disconnectMqtt()
                                    crystalFragmentV3VMImpl.startPolling(0L, "MQTT_POLLING", false)
                                    crystalFragmentV3VMImpl.getMainHandler().postDelayed({ mqttRetryAction() }, 4000L)
                                }
                            }
                        }
                    }
                }
            }
            21 -> {
                val crystalFragmentV3 = target as CrystalFragmentV3
                val b3 = t as Boolean?
                if (b3 != null) {
                    val booleanValue3 = b3
                    val Button = crystalFragmentV3.loaderView
                    if (Button != null) {
                        // True marks the loader shown, displays it, refreshes the view model if it
                        // reports a refresh is needed, and starts the shimmer. False hides it and
                        // stops the shimmer but leaves isLoaderShown unchanged.
                        if (booleanValue3) {
                            crystalFragmentV3.isLoaderShown = true
                            Button.visibility = View.VISIBLE
                            val viewModel = crystalFragmentV3.viewModel
                            if (viewModel != null && viewModel.isRefreshRequired()) {
                                val viewModel2 = crystalFragmentV3.viewModel
                                if (viewModel2 != null) {
                                    viewModel2.refresh()
                                }
                            }
                            val shimmerLayout = crystalFragmentV3.shimmerLayout
                            if (shimmerLayout != null) {
                                shimmerLayout.startShimmer()
                            }
                        } else {
                            Button.visibility = View.GONE
                            val shimmerLayout2 = crystalFragmentV3.shimmerLayout
                            if (shimmerLayout2 != null) {
                                shimmerLayout2.stopShimmer()
                            }
                        }
                    }
                }
            }
            22 -> {
                val crystalTopFragmentV3 = target as CrystalTopFragmentV3
                val b4 = t as Boolean?
                val crystalMapViewV3 = crystalTopFragmentV3.crystalMapView
                if (crystalMapViewV3 != null) {
                    // The lock flag is applied only when the map view exists; in that case a null
                    // flag throws at this assertion.
                    crystalMapViewV3.isMapLocked = b4!!
                }
            }
            23 -> {
                val diningSearchV14Fragment = target as DiningSearchV14Fragment
                val vSearchBar = t as Int?
                val vSearchBar2 = diningSearchV14Fragment.searchBar
                if (vSearchBar2 != null) {
                    // The applied-filter count is forwarded as is, null included, when a search
                    // bar exists.
                    vSearchBar2.setAppliedFiltersCount(vSearchBar)
                }
            }
            24 -> {
                // Three action kinds route to the confirm-page presenter through the fragment's
                // listener reference. A missing reference, listener or presenter silently drops
                // the action. A selected location also needs a non-null location, an address
                // update passes the whole model, and confirm is matched by equality rather than by
                // type.
                val confirmLocationFragment = target as ConfirmLocationFragment
                val addressActionModel = t as AddressActionModel?
                if (addressActionModel is AddressActionModel.LocationSelectedAction) {
                    val zomatoLocation = addressActionModel.zomatoLocation
                    if (zomatoLocation != null) {
                        val wr = confirmLocationFragment.listenerRef
                        if (wr != null) {
                            // get() may return null, and that ends the chain without any action.
                            val confirmLocationListener = wr.get() as ConfirmLocationFragment.ConfirmLocationListener?
                            if (confirmLocationListener != null) {
                                val confirmPageActionPresenter = confirmLocationListener.getActionPresenter()
                                if (confirmPageActionPresenter != null) {
                                    confirmPageActionPresenter.onLocationSelected(zomatoLocation)
                                }
                            }
                        }
                    }
                } else if (addressActionModel is AddressActionModel.AddressUpdateAction) {
                    val wr2 = confirmLocationFragment.listenerRef
                    if (wr2 != null) {
                        val confirmLocationListener2 = wr2.get() as ConfirmLocationFragment.ConfirmLocationListener?
                        if (confirmLocationListener2 != null) {
                            val confirmPageActionPresenter2 = confirmLocationListener2.getActionPresenter()
                            if (confirmPageActionPresenter2 != null) {
                                confirmPageActionPresenter2.onAddressUpdated(addressActionModel)
                            }
                        }
                    }
                } else if (addressActionModel == AddressActionModel.ConfirmAction) {
                    val wr3 = confirmLocationFragment.listenerRef
                    if (wr3 != null) {
                        val confirmLocationListener3 = wr3.get() as ConfirmLocationFragment.ConfirmLocationListener?
                        if (confirmLocationListener3 != null) {
                            val confirmPageActionPresenter3 = confirmLocationListener3.getActionPresenter()
                            if (confirmPageActionPresenter3 != null) {
                                confirmPageActionPresenter3.onConfirmClicked()
                            }
                        }
                    }
                }
            }
            25 -> {
                val locationMapFragment = target as LocationMapFragment
                val zButton2 = t as ButtonData?
                if (locationMapFragment.isFooterButtonEnabled) {
                    locationMapFragment.footerButtonData = zButton2
                    if (zButton2 != null) {
                        locationMapFragment.showFooterButton()
                    } else {
                        val linearLayout2 = locationMapFragment.binding
                        linearLayout2.footerButton.visibility = View.GONE
                        val linearLayout3 = locationMapFragment.binding
                        linearLayout3.footerSeparator.visibility = View.GONE
                    }
                }
            }
            26 -> {
                val locationSearchFragment = target as LocationSearchFragment
                val locationMapFooter = t as LocationMapFooter?
                val wr4 = locationSearchFragment.listenerReference
                if (wr4 != null) {
                    val locationSearchListener = wr4.get() as LocationSearchFragment.LocationSearchListener?
                    if (locationSearchListener != null) {
                        // Footer data, null included, reaches the search listener only when the
                        // reference and its target are both present.
                        locationSearchListener.onLocationMapFooterUpdated(locationMapFooter)
                    }
                }
            }
            27 -> {
                val giftCardBalanceFragment = target as GiftCardBalanceFragment
                val nitroOverlayData3 = t as NitroOverlayData?
                val overlay4 = giftCardBalanceFragment.overlay
                if (overlay4 != null) {
                    overlay4.setItem(nitroOverlayData3)
                }
                // The overlay is made visible after every emission, including a null one passed to
                // setItem.
                val overlay5 = giftCardBalanceFragment.overlay
                if (overlay5 != null) {
                    overlay5.visibility = View.VISIBLE
                }
            }
            28 -> {
                val zomatoMoneyIntroPageFragment = target as ZomatoMoneyIntroPageFragment
                val navigationHeaderData = t as NavigationHeaderData?
                if (navigationHeaderData != null) {
                    val rightButtons = navigationHeaderData.rightButtons
                    if (rightButtons != null) {
                        val zButtonFontWithBadgeCountData = ListUtils2.getItemSafely(0, rightButtons) as ZButtonFontWithBadgeCountData?
                        if (zButtonFontWithBadgeCountData != null) {
                            val zButtonFontWithBadge = zomatoMoneyIntroPageFragment.headerButton
                            if (zButtonFontWithBadge != null) {
                                zButtonFontWithBadge.setButtonData(zButtonFontWithBadgeCountData, R.dimen.sushi_spacing_micro)
                            }
                            val zButtonFontWithBadge2 = zomatoMoneyIntroPageFragment.headerButton
                            if (zButtonFontWithBadge2 != null) {
                                zButtonFontWithBadge2.setOnClickListener(MultiActionClickListener(13, zomatoMoneyIntroPageFragment, zButtonFontWithBadgeCountData))
                            }
                        }
                    }
                }
            }
            else -> {
                // Every switchId without its own branch lands here, so the target must be the OTP
                // activity. Whatever the status, the failure event is tracked and the keyboard
                // hidden before the status type is checked. A null status, or one of another type,
                // then sets no result and does not finish.
                val nativeOTPActivity = target as NativeOTPActivity
                val nativeOTPStatusObj = t as NativeOTPStatusObj?
                nativeOTPActivity.trackEvent("SDKNativeOtpFailure")
                CommonsViewHelper.hideKeyboard(nativeOTPActivity)
                val intent = Intent()
                val bundle = Bundle()
                // For a displayed error, the message goes into the result extras and onto the
                // screen, and finishing is delayed by 2000 ms while it stays visible.
                if (nativeOTPStatusObj is NativeOTPStatusObj.DisplayError) {
                    val name = AppOrderTransactionMetrics.EventName.EVENT_COMPLETE_PAYMENT_FLOW
                    val flow_type = AppOrderTransactionMetrics.PaymentFlowType.PAYMENT_FLOW_TYPE_NATIVE_OTP
                    val bundle2 = nativeOTPActivity.extrasBundle
                    val string = bundle2?.getString("track_id")
                    val bundle3 = nativeOTPActivity.extrasBundle
                    // If the key is absent, the flag reads false; if the activity has no extras
                    // bundle, both values are null.
                    val boolean = bundle3?.getBoolean("is_no_cvv_flow")
                    // The error message is sent in the cardType argument and the outcome label in
                    // locale.
                    PaymentAnalytics.trackPaymentEvent(name, paymentFlowType = flow_type, merchantId = string, errorCode = "v2/sdk/complete_payment", cardType = nativeOTPStatusObj.errorMessage, locale = "FailWithDisplayingError", isSaved = boolean)
                    val errorMessage = nativeOTPStatusObj.errorMessage
                    bundle.putString("message", errorMessage)
                    bundle.putInt("payment_status", 1)
                    val zTextView = nativeOTPActivity.nativeOTPErrorText
                    zTextView.setText(errorMessage)
                    val zUiViewStub = nativeOTPActivity.nativeOTPErrorContainer
                    PaymentViewUtils.show(zUiViewStub)
                    intent.putExtras(bundle)
                    // The result code is RESULT_OK even on failure; the caller reads the
                    // outcome from payment_status in the extras.
                    nativeOTPActivity.setResult(Activity.RESULT_OK, intent)
                    // Handler() binds to the current thread's looper, which is the main thread
                    // inside this LiveData callback.
                    Handler().postDelayed({ nativeOTPActivity.finish() }, 2000L)
                } else if (nativeOTPStatusObj is NativeOTPStatusObj.NoDisplayError) {
                    val name2 = AppOrderTransactionMetrics.EventName.EVENT_COMPLETE_PAYMENT_FLOW
                    val flow_type2 = AppOrderTransactionMetrics.PaymentFlowType.PAYMENT_FLOW_TYPE_NATIVE_OTP
                    val bundle5 = nativeOTPActivity.extrasBundle
                    val string2 = bundle5?.getString("track_id")
                    val bundle6 = nativeOTPActivity.extrasBundle
                    val boolean2 = bundle6?.getBoolean("is_no_cvv_flow")
                    PaymentAnalytics.trackPaymentEvent(name2, paymentFlowType = flow_type2, merchantId = string2, errorCode = "v2/sdk/complete_payment", locale = "FailWithoutDisplayingError", isSaved = boolean2)
                    // The status code comes from the status object here, instead of the fixed
                    // value used for a displayed error.
                    bundle.putInt("payment_status", nativeOTPStatusObj.paymentStatusCode)
                    intent.putExtras(bundle)
                    nativeOTPActivity.setResult(Activity.RESULT_OK, intent)
                    nativeOTPActivity.finish()
                } else if (nativeOTPStatusObj is NativeOTPStatusObj.UnknownStatus) {
                    val name3 = AppOrderTransactionMetrics.EventName.EVENT_COMPLETE_PAYMENT_FLOW
                    val flow_type3 = AppOrderTransactionMetrics.PaymentFlowType.PAYMENT_FLOW_TYPE_NATIVE_OTP
                    val bundle7 = nativeOTPActivity.extrasBundle
                    val string3 = bundle7?.getString("track_id")
                    val bundle8 = nativeOTPActivity.extrasBundle
                    val boolean3 = bundle8?.getBoolean("is_no_cvv_flow")
                    PaymentAnalytics.trackPaymentEvent(name3, paymentFlowType = flow_type3, merchantId = string3, errorCode = "v2/sdk/complete_payment", locale = "UnknownStatus", isSaved = boolean3)
                    bundle.putInt("payment_status", nativeOTPStatusObj.paymentStatusCode)
                    intent.putExtras(bundle)
                    nativeOTPActivity.setResult(Activity.RESULT_OK, intent)
                    nativeOTPActivity.finish()
                }
            }
        }
    }
}
