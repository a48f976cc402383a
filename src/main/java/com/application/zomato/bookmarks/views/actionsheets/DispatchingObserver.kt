/*
 * Runs one piece of screen work for each LiveData emission, picked by the integer type fixed when
 * the observer is built. Each branch casts target to the single screen, view model or view holder
 * class it expects, and casts value to its own payload type. It then shows or hides views, opens a
 * screen or dialog, or passes the payload to the target's own methods. The observer keeps no state
 * of its own: counters, adapters, maps and flags all live on the target. The target and type must
 * match, because a mismatched pair throws ClassCastException on the first update.
 */
package com.application.zomato.bookmarks.views.actionsheets

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.r2
import androidx.camera.camera2.internal.compat.b0
import androidx.camera.camera2.internal.z2
import androidx.camera.camera2.internal.o
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.transition.TransitionManager

import com.application.zomato.R
import com.application.zomato.bookmarks.views.snippets.data.BookmarkCollectionTextInputSnippetData
import com.application.zomato.language.sideProfile.genericFormV2.GenericFormActivityV2
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.application.zomato.phoneverification.view.PhoneVerificationActivity
import com.application.zomato.phoneverification.view.PhoneVerificationFragment
import com.application.zomato.qrScanner.view.QrCaptureActivity
import com.application.zomato.tabbed.home.HomeActivity
import com.application.zomato.user.profile.views.ProfileFragment
import com.application.zomato.zpl.ZPLActionCallback
import com.application.zomato.zpl.ZPLFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolygonOptions
import com.library.zomato.ordering.data.GenericPopupData
import com.library.zomato.ordering.dine.suborderCart.view.DineSuborderCartFragment
import com.library.zomato.ordering.history.view.GenericHistoryFragment
import com.library.zomato.ordering.home.HomeListFragment
import com.library.zomato.ordering.instructions.view.InstructionsFragment
import com.library.zomato.ordering.menucart.views.CartFragment
import com.library.zomato.ordering.menucart.views.EDVCartDiscardListener
import com.library.zomato.ordering.menucart.views.EDVFragment
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.library.zomato.ordering.menucart.views.rvdialog.RvDialogFragment
import com.library.zomato.ordering.menucart.views.rvdialog.RvDialogListener
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.library.zomato.ordering.utils.ActionItemResolver
import com.library.zomato.ordering.utils.ZTracker
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailActivity
import com.library.zomato.ordering.zomatoAwards.ZomatoAwardsFragment
import com.zomato.android.locationkit.data.POIData
import com.zomato.android.zcommons.aerobar.AeroBarHelper
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.genericbottomsheet.ActionRunnable
import com.zomato.android.zcommons.otpBottomSheet.BaseOTPBottomSheet
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.refreshAction.RefreshGenericCartData
import com.zomato.android.zcommons.utils.ZCommonsUtils
import com.zomato.android.zcommons.webview.ZChromeCustomTab
import com.zomato.cartkit.genericcartV2.GenericCartFragment
import com.zomato.cartkit.genericcartV2.GenericCartViewModel
import com.zomato.cartkit.genericcartV2.RefreshGenericCartAction
import com.zomato.commons.ZLatLng
import com.zomato.commons.common.DataWrapper
import com.zomato.commons.events.Event
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.crystal.data.TooltipData
import com.zomato.crystal.init.OrderTrackingSDK
import com.zomato.crystal.view.CrystalFragmentV2
import com.zomato.crystal.view.CrystalTopFragmentV2
import com.zomato.crystal.viewmodel.CrystalFragmentV2VMImpl
import com.application.zomato.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.zomato.library.locations.address.v2.views.ConfirmLocationFragment
import com.zomato.library.locations.address.v2.views.LocationMapFragment
import com.zomato.library.locations.share.SaveSharedAddressActivity
import com.zomato.reviewsFeed.feed.ui.fragment.FeedPostFragment
import com.zomato.reviewsFeed.feedback.FeedbackFragment
import com.zomato.reviewsFeed.reviewv2.views.ReviewDisplayFragment
import com.zomato.reviewsFeed.review.display.listeners.ReviewDisplayListener
import com.zomato.ui.android.countrychooser.CountryChooserActivity
import com.zomato.ui.android.imageViews.ZImageView
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.shimmer.ShimmerCardData
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.molecules.ShimmerView
import com.zomato.ui.atomiclib.snippets.dialog.DialogSnippet
import com.zomato.ui.atomiclib.utils.loadImage
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.TitleVH

/**
 * Observer that forwards a LiveData update to one of several screens, picked by [type].
 */
class DispatchingObserver(
    val target: Any, val type: Int
) : Observer<Any?> {
    /**
     * Handles each emission with a single when on type; types 0 to 28 have their own branches and
     * any other type falls to the view holder branch at the end. Branches that cast value to a
     * non-null type, or apply !! to it, need a non-null emission; branches that cast to a nullable
     * type treat null as their own case.
     */
    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                // Type 0: a non-null payload makes the text input snippet visible and binds it; a
                // null payload hides the snippet. If textInputSnippet itself is null, neither path
                // changes anything.
                val bottomSheetBookmarkCollectionAction: BottomSheetBookmarkCollectionAction =
                    target as BottomSheetBookmarkCollectionAction
                val bookmarkCollectionTextInputSnippetData: BookmarkCollectionTextInputSnippetData? =
                    value as BookmarkCollectionTextInputSnippetData?
                if (bookmarkCollectionTextInputSnippetData != null) {
                    // The root is made visible before bind, so a snippet that was hidden by an
                    // earlier null emission reappears with the new data.
                    bottomSheetBookmarkCollectionAction.textInputSnippet?.rootView?.visibility = View.VISIBLE
                    bottomSheetBookmarkCollectionAction.textInputSnippet?.bind(bookmarkCollectionTextInputSnippetData)
                } else {
                    bottomSheetBookmarkCollectionAction.textInputSnippet?.rootView?.visibility = View.GONE
                }
                return
            }
            1 -> {
                // Type 1 never reads target: any non-null value shows the fixed short toast
                // through ResourceUtils.context, and a null value does nothing.
                if (value != null) {
                    Toast.makeText(
                        ResourceUtils.context,
                        GenericFormActivityV2.TOAST_MESSAGE,
                        Toast.LENGTH_SHORT
                    ).show()
                }
                return
            }
            2 -> {
                val resMenuCartActivity: ResMenuCartActivity = target as ResMenuCartActivity
                val bool: Event<*> = value as Event<*>
                // The payload must be a non-null Event. Only a content equal to Boolean true
                // counts as loading. A false content, a null content or a content of any other
                // type hides the full-page shimmer, so an Event carrying the string "true" also
                // hides it.
                val isLoading: Boolean = (bool.content as? Boolean) == true
                if (isLoading) {
                    resMenuCartActivity.binding?.fullPageShimmer?.root?.visibility = View.VISIBLE
                } else {
                    resMenuCartActivity.binding?.fullPageShimmer?.root?.visibility = View.GONE
                }
                return
            }
            3 -> {
                val phoneVerificationFragment: PhoneVerificationFragment =
                    target as PhoneVerificationFragment
                // The emitted value is not read; the country id comes from the fragment's own
                // selectedCountryId, and 3 is used when nothing is selected yet.
                val num: Int? = phoneVerificationFragment.selectedCountryId.value as Int?
                val countryId: Int = if (num != null) num else 3
                // The tap is tracked with the id for the current country before the chooser opens,
                // so the event records the country in use at the moment of the tap.
                ZTracker.trackEvent(
                    "country_selector_tapped",
                    PhoneVerificationActivity.getTrackingId(countryId),
                    "",
                    "",
                    "",
                    "",
                    ""
                )
                // Starting the chooser through the fragment sends its result back to the
                // fragment's onActivityResult with request code 1037, so any handler there must
                // check for that same code.
                phoneVerificationFragment.startActivityForResult(
                    Intent(
                        phoneVerificationFragment.activity,
                        CountryChooserActivity::class.java
                    ), 1037
                )
                return
            }
            4 -> {
                val qrCaptureActivity: QrCaptureActivity = target as QrCaptureActivity
                // Type 4: a null overlay is ignored. A non-null one is set on nitroOverlay only
                // when that view really is a NitroOverlay; the background view is still updated in
                // either case.
                val nitroOverlayData: NitroOverlayData? = value as NitroOverlayData?
                if (nitroOverlayData != null) {
                    (qrCaptureActivity.nitroOverlay as? NitroOverlay<NitroOverlayData>)?.setItem(nitroOverlayData)
                    val overlayType: Int = nitroOverlayData.overlayType
                    val mBgView: View? = qrCaptureActivity.bgView
                    // Overlay type 0 hides the background view, and types 1 and 2 show it. Any
                    // other value leaves its visibility as it was.
                    when (overlayType) {
                        0 -> mBgView?.visibility = View.GONE
                        1 -> mBgView?.visibility = View.VISIBLE
                        2 -> mBgView?.visibility = View.VISIBLE
                    }
                }
                return
            }
            5 -> {
                val activity: HomeActivity = target as HomeActivity
                // Type 5 expects a Triple whose first element is a non-null Boolean; a null triple
                // is ignored.
                val triple: Triple<*, *, *>? = value as Triple<*, *, *>?
                if (triple != null) {
                    // When first is true, the aero bar is shown, with second and third passed on
                    // as nullable Booleans. When first is false, the bar is hidden and the other
                    // two elements are not read.
                    if (triple.first as Boolean) {
                        AeroBarHelper.showAeroBar(
                            activity,
                            triple.second as Boolean?,
                            triple.third as Boolean?
                        )
                    } else {
                        AeroBarHelper.hideAeroBar(activity)
                    }
                }
                return
            }
            6 -> {
                val profileFragment: ProfileFragment = target as ProfileFragment
                // Type 6 treats the value as a URL string. It opens in a custom tab only when the
                // string is non-null and the fragment is still attached to an activity; otherwise
                // the emission is dropped with no error.
                val str: String? = value as String?
                if (str != null) {
                    val activity2: FragmentActivity? = profileFragment.activity
                    if (activity2 != null) {
                        ZChromeCustomTab.openUrl(str, activity2)
                    }
                }
                return
            }
            7 -> {
                val zplFragment: ZPLFragment = target as ZPLFragment
                val actionItemData: ActionItemData? = value as ActionItemData?
                val requireContext: Context = zplFragment.requireContext()
                val zplActionCallback: ZPLActionCallback = ZPLActionCallback(zplFragment)
                // The payload may be null and is handed to the resolver unchanged. A callback
                // bound to this fragment carries the result of the action back to it.
                ActionItemResolver.handleActionItem(
                    actionItemData,
                    callback = zplActionCallback,
                    context = requireContext,
                    flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                )
                return
            }
            8 -> {
                val dineSuborderCartFragment: DineSuborderCartFragment =
                    target as DineSuborderCartFragment
                // Type 8: a null string hides the processing-payment container, and a non-null
                // string shows the container with that string as its text. An empty string still
                // counts as non-null and shows an empty label.
                val subOrdCrossSellBottomRow: String? = value as String?
                if (subOrdCrossSellBottomRow == null) {
                    dineSuborderCartFragment.processingPaymentContainer.visibility = View.GONE
                } else {
                    dineSuborderCartFragment.processingPaymentContainer.visibility = View.VISIBLE
                    dineSuborderCartFragment.processingPaymentText.text = subOrdCrossSellBottomRow
                }
                return
            }
            9 -> {
                // Type 9 ignores the emitted value: every emission, whatever it carries, asks the
                // search view model to load its initial data again.
                val genericHistoryFragment: SearchV14Fragment =
                    target as GenericHistoryFragment
                genericHistoryFragment.searchViewModel.getInitialData()
                return
            }
            10 -> {
                // The prefetched list, which may be null, goes straight to the fragment's static
                // setup helper; this branch adds no checks of its own.
                HomeListFragment.setupPreFetchedResult(
                    target as HomeListFragment,
                    value as List<Nothing>?
                )
                return
            }
            11 -> {
                // The nullable Boolean goes unchanged to the fragment's static state updater.
                InstructionsFragment.updateState(
                    target as InstructionsFragment,
                    value as Boolean?
                )
                return
            }
            12 -> {
                // Type 12 shows the popup only when the data is non-null, the fragment still has a
                // context, a fragment manager and an activity, and that activity is not finishing.
                // If any check fails, the emission is dropped, so a dialog is never shown over a
                // screen that is closing.
                val cartFragment: CartFragment = target as CartFragment
                val genericPopupData: GenericPopupData? = value as GenericPopupData?
                val context: Context? = cartFragment.context
                val fragmentManager: FragmentManager? = cartFragment.fragmentManager
                val activity3: Activity? = cartFragment.activity
                if (genericPopupData != null && context != null && fragmentManager != null &&
                    activity3 != null && !activity3.isFinishing
                ) {
                    // A new dialog is created for every qualifying emission. Its listener wraps
                    // the popup data, and the dialog is shown under the fixed tag
                    // "RvDialogFragmentTag".
                    val rvDialogFragment: RvDialogFragment = RvDialogFragment()
                    rvDialogFragment.listener =
                        RvDialogListener(genericPopupData)
                    rvDialogFragment.show(
                        fragmentManager,
                        "RvDialogFragmentTag"
                    )
                }
                return
            }
            13 -> {
                // Type 13 ignores the value: each emission builds and shows a new discard-cart
                // dialog with No and Yes buttons. requireActivity throws if the fragment is
                // detached.
                val edvFragment: EDVFragment = target as EDVFragment
                val builder: DialogSnippet.Builder =
                    DialogSnippet.Builder(edvFragment.requireActivity())
                builder.title = edvFragment.getString(R.string.edv_cart_discard_title)
                builder.message = edvFragment.getString(R.string.edv_cart_discard_msg)
                builder.setNegativeButtonText(R.string.no)
                builder.setPositiveButtonText(R.string.yes)
                // Button handling goes to a listener bound to the fragment, so what a tap does is
                // decided there and not in this observer.
                builder.listener = EDVCartDiscardListener(edvFragment)
                builder.show()
                return
            }
            14 -> {
                val menuTabFragment: MenuTabFragment = target as MenuTabFragment
                // Only the fragment whose tabId matches the view model's active tab id resets its
                // sticky header. For example, active "2" and tabId "5" skips the reset. If
                // viewModel is null, both sides are null, the comparison is true and the reset
                // still runs.
                val activeTabId: String? = menuTabFragment.viewModel?.getActiveTabId()
                if (activeTabId == menuTabFragment.viewModel?.tabId) {
                    val stickyHeaderHelper = menuTabFragment.stickyHeaderHelper
                    if (stickyHeaderHelper != null) {
                        // Header view and item are both cleared before attach, so the helper is
                        // attached to the recycler view again without the header from its last
                        // state.
                        stickyHeaderHelper.headerView = null
                        stickyHeaderHelper.headerItem = null
                        stickyHeaderHelper.attach(menuTabFragment.recyclerView)
                    }
                }
                return
            }
            15 -> {
                val tvShowDetailActivity: TvShowDetailActivity = target as TvShowDetailActivity
                // Type 15 loads the image data, which may be null, into the header image, and then
                // updates that image view with true.
                val img: ZImageData? = value as ZImageData?
                tvShowDetailActivity.headerImage.loadImage(img)
                ZCommonsUtils.updateImageView(tvShowDetailActivity.headerImage, true)
                return
            }
            16 -> {
                val zomatoAwardsFragment: ZomatoAwardsFragment = target as ZomatoAwardsFragment
                // Type 16 first clears the fragment's current data and loading flag, and then
                // looks up where the page's section sits in the adapter.
                val nitroOverlayData2: NitroOverlayData? = value as NitroOverlayData?
                zomatoAwardsFragment.currentData = null
                zomatoAwardsFragment.isLoading = false
                val sectionId: String? = zomatoAwardsFragment.viewModel?.getPageData()?.sectionId
                val position: Number? = zomatoAwardsFragment.getSectionPosition(sectionId)
                // A shimmer card goes in just below the section: if the section is at position 4,
                // the card is inserted at 5. If no position is found, nothing is inserted. When a
                // position is found, the overlay payload must be non-null.
                if (position != null) {
                    val intValue: Int = position.toInt()
                    zomatoAwardsFragment.adapter?.insertItem(
                        intValue + 1,
                        ShimmerCardData(nitroOverlayData2!!)
                    )
                }
                return
            }
            17 -> {
                val baseOTPBottomSheet: BaseOTPBottomSheet = target as BaseOTPBottomSheet
                val l: Long? = value as Long?
                if (l == null || l != -1L) {
                    baseOTPBottomSheet.resendOTPButton.setButtonEnabled(false)
                    val resendButton2 = baseOTPBottomSheet.resendOTPButton
                    // The enabled flag passed on is read back from the button right after
                    // setButtonEnabled, so the data set here matches the state that was just
                    // applied.
                    BaseOTPBottomSheet.setButtonData(
                        resendButton2,
                        resendButton2.isButtonEnabled() == true,
                        "text",
                        "medium",
                        baseOTPBottomSheet.resendOtpText + " " + l + "s"
                    )
                } else {
                    // At -1 the button is enabled again and shows the fixed "Resend OTP" label in
                    // place of a countdown.
                    baseOTPBottomSheet.resendOTPButton.setButtonEnabled(true)
                    val resendButton4 = baseOTPBottomSheet.resendOTPButton
                    BaseOTPBottomSheet.setButtonData(
                        resendButton4,
                        resendButton4.isButtonEnabled() == true,
                        "text",
                        "medium",
                        "Resend OTP"
                    )
                }
                return
            }
            18 -> {
                val genericCartFragment: GenericCartFragment = target as GenericCartFragment
                // Type 18 requires a non-null Event. Its content is checked against two payload
                // types one after the other, so an action and sub-cart data are each handled by
                // their own block.
                val event2: Event<*> = value as Event<*>
                val isAdded: Boolean = genericCartFragment.isAdded
                var fragment: GenericCartFragment? = null
                // The fragment reference is kept only while the fragment is added. Together with
                // the next check, this drops the refresh if the fragment has been removed or its
                // activity is finishing or destroyed.
                if (isAdded) {
                    fragment = genericCartFragment
                }
                if (fragment != null) {
                    val activity4: FragmentActivity? = fragment.activity
                    if (activity4 != null && !activity4.isFinishing && !activity4.isDestroyed) {
                        val refreshGenericCartAction: RefreshGenericCartAction? =
                            event2.content as? RefreshGenericCartAction
                        if (refreshGenericCartAction != null) {
                            val cartViewModel: GenericCartViewModel = genericCartFragment.getCartViewModel()
                            // The ticket items from all sub-carts are collected here, and the list
                            // then becomes the "order" request parameter for the full refresh.
                            val orderItems: ArrayList<RefreshGenericCartData.SelectedTicketItemsData> = ArrayList()
                            val subCartMap: Map<String, RefreshGenericCartData>? =
                                refreshGenericCartAction.subCartMap
                            if (subCartMap != null) {
                                // For example, with sub-carts a and b where the view model tracks
                                // only a, a is replaced in subCartDataMap and b is not added.
                                // Ticket items from both a and b still go into the order list.
                                for (entry in subCartMap.entries) {
                                    val requestBodyData = entry.value.requestBodyData
                                    if (requestBodyData is RefreshGenericCartData.SelectedTicketItemsData) {
                                        orderItems.add(requestBodyData)
                                    }
                                    // only sub carts the view model already tracks are replaced
                                    if (cartViewModel.subCartDataMap.containsKey(entry.key)) {
                                        cartViewModel.subCartDataMap[entry.key] = entry.value
                                    }
                                }
                            }
                            // The order parameter is always overwritten. It becomes an empty list
                            // when subCartMap is null or when no sub-cart carries selected ticket
                            // items, and the refresh runs after that.
                            cartViewModel.requestParams["order"] = orderItems
                            cartViewModel.refreshCart(true)
                        }
                        // Sub-cart data causes a refresh of that one sub-cart only, with null, 0,
                        // true and an empty string as the other arguments.
                        val obj8: RefreshGenericCartData? = event2.content as? RefreshGenericCartData
                        if (obj8 != null) {
                            genericCartFragment.getCartViewModel().refreshSubCart(
                                obj8,
                                null,
                                0,
                                true,
                                ""
                            )
                        }
                    }
                }
                return
            }
            19 -> {
                val crystalFragmentV2: CrystalFragmentV2 = target as CrystalFragmentV2
                // Type 19 requires a non-null DataWrapper, but its data may be null. The tooltip
                // work is posted on tooltipLayout after tooltipDelay, and nothing is posted if
                // tooltipLayout is null.
                val dataWrapper: DataWrapper<*> = value as DataWrapper<*>
                val tooltipData: TooltipData? = dataWrapper.data as TooltipData?
                crystalFragmentV2.tooltipLayout?.postDelayed(
                    b0(8, crystalFragmentV2, tooltipData),
                    crystalFragmentV2.tooltipDelay
                )
                return
            }
            20 -> {
                val crystalTopFragmentV2: CrystalTopFragmentV2 = target as CrystalTopFragmentV2
                // Type 20 requires a non-null Triple, which goes to updateMap unchanged.
                val triple2: Triple<Nothing, Nothing, Nothing>? =
                    value as Triple<Nothing, Nothing, Nothing>?
                crystalTopFragmentV2.updateMap(triple2!!)
                return
            }
            21 -> {
                val crystalFragmentV2VMImpl: CrystalFragmentV2VMImpl =
                    target as CrystalFragmentV2VMImpl
                val event3: Event<*> = value as Event<*>
                // Type 21 reads a connection status string from the Event. Content that is not a
                // String, and any string other than the three handled below, is ignored.
                val status: String? = event3.content as? String
                if (status != null) {
                    when (status) {
                        "connect_fail" -> {
                            val reconnectAction: () -> Unit = crystalFragmentV2VMImpl.reconnectAction
                            // switches to polling after the second failed connection attempt
                            if (++crystalFragmentV2VMImpl.connectFailCount == 2) {
                                // The counter goes back to 0 before switching, so two more
                                // failures are needed before the next switch. For example, the
                                // first failure leaves the count at 1 and does nothing, and the
                                // second resets it, disconnects, starts polling with 0 and
                                // schedules a reconnect after 4000 ms.
                                crystalFragmentV2VMImpl.connectFailCount = 0
                                crystalFragmentV2VMImpl.disconnectMqttClient()
                                crystalFragmentV2VMImpl.startPolling(
                                    0L,
                                    "MQTT_POLLING",
                                    false
                                )
                                crystalFragmentV2VMImpl.getHandler()
                                    .postDelayed(ActionRunnable(1, reconnectAction), 4000L)
                            }
                        }
                        "connected" -> {
                            val reconnectAction: () -> Unit = crystalFragmentV2VMImpl.reconnectAction
                            // Passing null to removeCallbacksAndMessages clears every pending
                            // callback and message on this handler, including a reconnect
                            // scheduled by an earlier failure. The fail count is then reset so
                            // that counting starts fresh.
                            crystalFragmentV2VMImpl.getHandler().removeCallbacksAndMessages(null)
                            crystalFragmentV2VMImpl.getHandler()
                                .removeCallbacks(o(reconnectAction, 7))
                            crystalFragmentV2VMImpl.connectFailCount = 0
                        }
                        "disconnected" -> {
                            OrderTrackingSDK.getInstance()
                            // On disconnect only the mqttConnected LiveData is set to false; the
                            // failure counter and the handler are left as they are.
                            crystalFragmentV2VMImpl.mqttConnected.value = false
                        }
                    }
                }
                return
            }
            22 -> {
                val zomatoPayV3CartFragment: ZomatoPayV3CartFragment =
                    target as ZomatoPayV3CartFragment
                // Type 22 requires a non-null Boolean. true shows the shimmer and starts its
                // animation, and false hides it and stops the animation, so visibility and
                // animation always change together.
                val bool2: Boolean? = value as Boolean?
                if (bool2!!) {
                    zomatoPayV3CartFragment.binding.shimmerView.visibility = View.VISIBLE
                    zomatoPayV3CartFragment.binding.shimmerView.startShimmer()
                } else {
                    zomatoPayV3CartFragment.binding.shimmerView.visibility = View.GONE
                    zomatoPayV3CartFragment.binding.shimmerView.stopShimmer()
                }
                return
            }
            23 -> {
                val confirmLocationFragment: ConfirmLocationFragment =
                    target as ConfirmLocationFragment
                // Type 23 requires a non-null pair of doubles, which goes unchanged to the view
                // model's updateLocation.
                val zLatLng: Pair<Double, Double>? = value as Pair<Double, Double>?
                confirmLocationFragment.viewModel.updateLocation(zLatLng!!)
                return
            }
            24 -> {
                val locationMapFragment: LocationMapFragment = target as LocationMapFragment
                val list2: List<POIData>? = value as List<POIData>?
                locationMapFragment.map.clear()
                val markerHolders = locationMapFragment.markerHolders
                markerHolders.clear()
                locationMapFragment.markersData.clear()
                locationMapFragment.binding.poiContainer.removeAllViews()
                locationMapFragment.viewmodel.selectedPoiName.value = null
                if (list2 != null) {
                    // The marker drawable is drawn once into a bitmap of its own intrinsic size,
                    // and every marker in this pass uses that one icon. The drawable must report a
                    // positive width and height, because createBitmap rejects zero or negative
                    // sizes.
                    val k: Drawable = ResourceUtils.getDrawable(R.drawable.poi_marker)
                    val createBitmap: Bitmap = Bitmap.createBitmap(
                        k.intrinsicWidth,
                        k.intrinsicHeight,
                        Bitmap.Config.ARGB_8888
                    )
                    val canvas: Canvas = Canvas(createBitmap)
                    k.setBounds(
                        0,
                        0,
                        canvas.width,
                        canvas.height
                    )
                    k.draw(canvas)
                    val fromBitmap: BitmapDescriptor = BitmapDescriptorFactory.fromBitmap(createBitmap)
                    // A POI is skipped when either coordinate is null, or when isHidden is true; a
                    // null isHidden counts as visible.
                    for (pOIData in list2) {
                        if (pOIData.latitude != null && pOIData.longitude != null) {
                            if (pOIData.isHidden != true) {
                                // A selected POI is drawn only as a polygon with the stronger
                                // stroke and fill, with no marker, and its name becomes the
                                // selected POI name. If several POIs are selected, the last one in
                                // the list sets the name.
                                if (pOIData.isSelected == true) {
                                    val zLatLngs: ArrayList<ZLatLng> =
                                        ArrayList()
                                    val polygon = pOIData.polygon
                                    if (polygon != null) {
                                        // Polygon vertices that lack either coordinate are
                                        // dropped. A POI without a polygon gives a polygon with no
                                        // points, but the name is still set.
                                        for (pOICoordinates in polygon) {
                                            if (pOICoordinates.latitude != null && pOICoordinates.longitude != null) {
                                                zLatLngs.add(
                                                    ZLatLng(
                                                        pOICoordinates.latitude!!,
                                                        pOICoordinates.longitude!!
                                                    )
                                                )
                                            }
                                        }
                                    }
                                    val map = locationMapFragment.map
                                    val polygonOptions: PolygonOptions = PolygonOptions()
                                    val arrayList: List<LatLng> = zLatLngs.map { it.toLatLng() }
                                    polygonOptions.addAll(arrayList)
                                    polygonOptions.strokeWidth(3.5f)
                                    polygonOptions.strokeColor(
                                        ResourceUtils.getColor(R.color.sushi_blue_400)
                                    )
                                    polygonOptions.fillColor(
                                        ResourceUtils.getColor(R.color.sushi_blue_500_with_2_alpha)
                                    )
                                    map.addPolygon(polygonOptions)
                                    locationMapFragment.viewmodel.selectedPoiName.value = pOIData.name
                                } else {
                                    // Every other visible POI gets a marker at its coordinates,
                                    // with the shared icon anchored at its centre.
                                    val markerOptions: MarkerOptions = MarkerOptions()
                                    val anchor: MarkerOptions = markerOptions.position(
                                        LatLng(
                                            pOIData.latitude!!,
                                            pOIData.longitude!!
                                        )
                                    )
                                        .icon(
                                            fromBitmap
                                        ).anchor(0.5f, 0.5f)
                                    // An expanded POI gets a lighter outline polygon, and its
                                    // marker is made invisible but is still added to the map, so
                                    // it can still get a label and holder below.
                                    if (pOIData.isExpanded == true) {
                                        val zLatLngs2: ArrayList<ZLatLng> =
                                            ArrayList()
                                        val polygon2 = pOIData.polygon
                                        if (polygon2 != null) {
                                            for (pOICoordinates2 in polygon2) {
                                                if (pOICoordinates2.latitude != null && pOICoordinates2.longitude != null) {
                                                    zLatLngs2.add(
                                                        ZLatLng(
                                                            pOICoordinates2.latitude!!,
                                                            pOICoordinates2.longitude!!
                                                        )
                                                    )
                                                }
                                            }
                                        }
                                        val map2 = locationMapFragment.map
                                        val polygonOptions2: PolygonOptions = PolygonOptions()
                                        val arrayList2: List<LatLng> = zLatLngs2.map { it.toLatLng() }
                                        polygonOptions2.addAll(arrayList2)
                                        polygonOptions2.strokeWidth(3.5f)
                                        polygonOptions2.strokeColor(
                                            ResourceUtils.getColor(R.color.sushi_blue_300)
                                        )
                                        polygonOptions2.fillColor(
                                            ResourceUtils.getColor(R.color.sushi_blue_500_with_1_alpha)
                                        )
                                        map2.addPolygon(polygonOptions2)
                                        anchor.visible(false)
                                    }
                                    // addMarker may return null. In that case the label view below
                                    // is still added to the container, but no holder is created
                                    // for it.
                                    val zMarker: Marker? = locationMapFragment.map.addMarker(anchor)
                                    // labels are only added from zoom level 15 upwards
                                    if (locationMapFragment.map.cameraPosition.zoom >= 15.0f) {
                                        // Each label is a new poi_layout view sized to wrap its
                                        // content, built separately for each POI that passes the
                                        // zoom check.
                                        val zMarkerTargetView2: View =
                                            LayoutInflater.from(locationMapFragment.activity)
                                                .inflate(R.layout.poi_layout, null, false)
                                        zMarkerTargetView2.layoutParams =
                                            FrameLayout.LayoutParams(
                                                FrameLayout.LayoutParams.WRAP_CONTENT,
                                                FrameLayout.LayoutParams.WRAP_CONTENT
                                            )
                                        var drawable3: Drawable? = null
                                        val context3: Context? = locationMapFragment.context
                                        if (context3 != null) {
                                            drawable3 =
                                                AppCompatResources.getDrawable(
                                                    context3,
                                                    R.drawable.poi_triangle_white_black
                                                )
                                        }
                                        val context4: Context? = locationMapFragment.context
                                        if (context4 != null) {
                                            AppCompatResources.getDrawable(
                                                context4,
                                                R.drawable.poi_triangle
                                            )
                                        }
                                        val imageView: ImageView? =
                                            zMarkerTargetView2.findViewById<ZImageView>(R.id.top_left_arrow)
                                        // All four corner arrow views get the same white-and-black
                                        // triangle drawable, which stays null if the fragment has
                                        // no context. A missing arrow view is skipped.
                                        imageView?.setImageDrawable(drawable3)
                                        val imageView2: ImageView? =
                                            zMarkerTargetView2.findViewById<ZImageView>(R.id.top_right_arrow)
                                        imageView2?.setImageDrawable(drawable3)
                                        val imageView3: ImageView? =
                                            zMarkerTargetView2.findViewById<ZImageView>(R.id.bottom_left_arrow)
                                        imageView3?.setImageDrawable(drawable3)
                                        val imageView4: ImageView? =
                                            zMarkerTargetView2.findViewById<ZImageView>(R.id.bottom_right_arrow)
                                        imageView4?.setImageDrawable(drawable3)
                                        // The title uses black text on a white rounded background,
                                        // with a black border as wide as the sushi_spacing_pico
                                        // dimension.
                                        val blackColor: Int = ResourceUtils.getColor(R.color.sushi_black)
                                        zMarkerTargetView2.requireViewById<ZTextView>(R.id.poi_title_lt)
                                            .text = pOIData.name
                                        zMarkerTargetView2.requireViewById<ZTextView>(R.id.poi_title_lt)
                                            .setTextColor(blackColor)
                                        ViewUtils.setRoundedBackground(
                                            zMarkerTargetView2.requireViewById<View>(R.id.poi_title_lt),
                                            ResourceUtils.getColor(R.color.sushi_white),
                                            ResourceUtils.getDimension(R.dimen.sushi_corner_radius),
                                            blackColor,
                                            ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
                                        )
                                        // The label stores the POI id as its tag and sends its
                                        // touches to the fragment's OnTouchListener, so the
                                        // fragment can tell which POI was touched from the view it
                                        // receives.
                                        zMarkerTargetView2.tag = pOIData.id
                                        zMarkerTargetView2.isClickable = false
                                        zMarkerTargetView2.setOnTouchListener(
                                            locationMapFragment
                                        )
                                        // INVISIBLE rather than GONE keeps the label measured and
                                        // laid out while it is not shown, so its size is available
                                        // once layout has run.
                                        zMarkerTargetView2.visibility = View.INVISIBLE
                                        locationMapFragment.binding.poiContainer.addView(
                                            zMarkerTargetView2
                                        )
                                        if (zMarker != null) {
                                            // The holder pairs the marker with its label view and
                                            // starts with the RIGHT and BOTTOM orientations.
                                            markerHolders.add(
                                                LocationMapFragment.MarkerHolder(
                                                    zMarker,
                                                    zMarkerTargetView2,
                                                    LocationMapFragment.POIOrientation.RIGHT,
                                                    LocationMapFragment.POIOrientation.BOTTOM,
                                                    null
                                                )
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // The follow-up work is queued on the container with post, so it runs after
                    // this method returns rather than inline, once all labels for this list have
                    // been added.
                    locationMapFragment.binding.poiContainer.post(
                        r2(
                            locationMapFragment,
                            14
                        )
                    )
                    // The POI toggle is shown for any non-null list, even an empty one, which
                    // leaves the map empty. A null list hides the toggle.
                    locationMapFragment.binding.poiToggleView.show()
                } else {
                    locationMapFragment.binding.poiToggleView.hide()
                }
                return
            }
            25 -> {
                val saveSharedAddressActivity: SaveSharedAddressActivity =
                    target as SaveSharedAddressActivity
                // Type 25 needs a non-null Boolean only when the binding has a shimmer view: true
                // shows it and false hides it. If the binding or the view is null, the value is
                // not read.
                val bool3: Boolean? = value as Boolean?
                val shimmerView: ShimmerView? = saveSharedAddressActivity.binding?.shimmerView
                if (shimmerView != null) {
                    shimmerView.visibility = if (bool3!!) View.VISIBLE else View.GONE
                }
                return
            }
            26 -> {
                val feedPostFragment: FeedPostFragment = target as FeedPostFragment
                val bool4: Boolean? = value as Boolean?
                val context2: Context? = feedPostFragment.context
                var feedPostListener: FeedPostFragment.FeedPostListener? = null
                // Type 26 notifies the post listener only when the fragment's context implements
                // FeedPostListener; otherwise the emission has no effect.
                if (context2 is FeedPostFragment.FeedPostListener) {
                    feedPostListener = context2
                }
                if (feedPostListener != null) {
                    bool4!!
                    feedPostListener.onPostStatusChanged()
                }
                return
            }
            27 -> {
                val feedbackFragment: FeedbackFragment = target as FeedbackFragment
                // Type 27 posts work that carries the possibly null Int payload onto the recycler
                // view, to run 700 ms later on its message queue.
                val num1: Int? = value as Int?
                feedbackFragment.recyclerView.postDelayed(
                    z2(13, feedbackFragment, num1),
                    700L
                )
                return
            }
            28 -> {
                val reviewDisplayFragment: ReviewDisplayFragment =
                    target as ReviewDisplayFragment
                val str2: String? = value as String?
                val activity5: FragmentActivity? = reviewDisplayFragment.activity
                var reviewDisplayListener: ReviewDisplayListener? = null
                // Type 28 passes the string to the host activity only when that activity
                // implements ReviewDisplayListener. The payload must then be non-null.
                if (activity5 is ReviewDisplayListener) {
                    reviewDisplayListener = activity5
                }
                if (reviewDisplayListener != null) {
                    reviewDisplayListener.onReviewEvent(str2!!)
                }
                return
            }
            else -> {
                // Any type outside 0 to 28 lands here, and the target must be a TitleVH. A true
                // payload hides the see-all label and false shows it; a null payload throws.
                val titleVH: TitleVH = target as TitleVH
                val bool5: Boolean? = value as Boolean?
                TransitionManager.beginDelayedTransition(titleVH.root, titleVH.transition)
                titleVH.seeAllTV.visibility = if (!bool5!!) View.VISIBLE else View.GONE
                return
            }
        }
    }
}
