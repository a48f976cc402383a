/*
 * Routes LiveData emissions to many different screens through a single Observer type. The kind
 * number given at construction picks one branch of onChanged. That branch casts target to the
 * screen, activity, view model or view it expects, and casts the emitted value to its data type.
 * Branches share no state with each other; everything they touch lives on the target, its view
 * model or global helpers such as the event bus, event tracking and the action resolver. Kind and
 * target must be paired correctly when the observer is created, because each branch casts target
 * unconditionally on every emission.
 */
package com.application.zomato.feedingindia.cartPage.view

import android.app.Activity
import android.net.ConnectivityManager
import android.net.Uri
import android.view.View
import android.view.animation.AnimationUtils
import androidx.compose.foundation.text.n
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.application.zomato.gold.newgold.cart.models.GoldPlaceOrderResponse
import com.application.zomato.gold.newgold.cart.views.GoldCartFragment
import com.application.zomato.pro.membership.data.ProMembershipData
import com.application.zomato.pro.membership.view.ProMembershipFragment
import com.application.zomato.qrScanner.view.QrCaptureActivity
import com.application.zomato.red.screens.faq.GoldFaqFragment
import com.application.zomato.tabbed.home.HomeActivity
import com.application.zomato.tabbed.home.HomePipLifecycleObserver
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.EventTable
import com.library.zomato.ordering.crystalrevolution.view.InstructionsBottomSheet
import com.library.zomato.ordering.dine.history.orderDetails.view.DineHistoryOrderFragment
import com.library.zomato.ordering.dine.suborderCart.view.DineSuborderCartFragment
import com.library.zomato.ordering.dine.welcome.view.DineWelcomeFragment
import com.library.zomato.ordering.home.HomeListFragment
import com.library.zomato.ordering.home.ZomatoLiveHomeListFragment
import com.library.zomato.ordering.instructions.view.InstructionsFragment
import com.library.zomato.ordering.menucart.rv.data.MenuFilterSearchData
import com.library.zomato.ordering.menucart.rv.data.MenuItemPayload
import com.library.zomato.ordering.menucart.rv.data.RefreshMenuShimmerData
import com.library.zomato.ordering.menucart.views.BaseMenuCustomizationFragment
import com.library.zomato.ordering.menucart.views.CartFragment
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.library.zomato.ordering.menucart.views.MenuStoriesItemFragment
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.library.zomato.ordering.offerwall.v3.view.PromoFragmentV3
import com.library.zomato.ordering.orderForSomeOne.view.OrderForSomeOneFragment
import com.library.zomato.ordering.utils.ActionItemResolver
import com.library.zomato.ordering.utils.DineEventKey
import com.library.zomato.ordering.views.genericbottomsheet.GenericBottomSheetV2
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailActivity
import com.zomato.android.zcommons.anim.DineActionProgressData
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.filters.pills.data.HorizontalPillRvData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.refreshAction.data.RefreshCrystalPageData
import com.zomato.chatsdk.chatcorekit.mqtt.ZMqttEvent
import com.zomato.chatsdk.chatcorekit.tracking.ChatTracker
import com.zomato.chatsdk.chatcorekit.utils.ChatUtils
import com.zomato.chatsdk.init.ChatSdk
import com.zomato.chatsdk.utils.ChatSdkConfig
import com.zomato.chatsdk.viewmodels.ChatSDKMainActivityVM
import com.zomato.commons.events.Event
import com.zomato.commons.events.EventBus
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.crystal.util.RVType
import com.zomato.crystal.v3.views.CrystalFragmentV3
import com.zomato.crystal.v3.views.CrystalTopFragmentV3
import com.zomato.crystal.view.CrystalBottomSheetFragmentV2
import com.zomato.crystal.view.CrystalSupportPageFragment
import com.zomato.dining.search.view.DiningSearchV14Fragment
import com.zomato.dining.search.viewmodels.DiningSearchViewModel
import com.zomato.gamification.handcricket.room.HCRoomFragment
import com.zomato.gamification.handcricket.room.HCRoomRefreshData
import com.zomato.ui.android.restaurantCarousel.CarouselViewEntity
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.ToastActionData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.molecules.toolbar.ZToolBar
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails
import payments.zomato.paymentkit.paymentszomato.model.PostOrderPaymentRequest

/**
 * target is the object a branch acts on and kind selects the branch. Kinds 0 through 28 each have
 * their own branch, and any other value falls to the final else branch, which expects an
 * HCRoomFragment. A new kind must therefore get its own explicit case.
 */
class MultiTypeObserver(val target: Any?, val kind: Int) : Observer<Any?> {
    /**
     * Runs once per emission of the observed LiveData. p0 is the emitted value, may be null, and
     * is cast to a different type in each branch.
     */
    override fun onChanged(p0: Any?) {
        when(kind){
            0->{
                // Feeding India cart: a null text hides the payment-processing overlay, and any
                // text shows it with that text.
                val cartFragment = target as FeedingIndiaCartFragment
                val data = p0 as ZTextData?
                if(data==null){
                    cartFragment.refreshProgressContainer.visibility = View.GONE
                }
                else {
                    cartFragment.refreshProgressContainer.visibility = View.VISIBLE
                    AtomicViewUtils.setTextData(cartFragment.processingPaymentText, data)
                }

            }
            1-> {
                val goldCartFragment = target as GoldCartFragment
                // The place-order result arrives wrapped in a Resource. Its status is matched by
                // ordinal: 0 reads the server response, 1 reports failure, 2 sets page state 100.
                // A null Resource is ignored.
                val response = p0 as Resource<*>?

                response?.let {
                    when (response.status.ordinal) {
                        0 -> {
                            // Only the inner response object is used. If the wrapper or its
                            // response is null, this status does nothing.
                            val placeOrderResponse = (response.data as GoldPlaceOrderResponse?)?.response
                            if (placeOrderResponse != null) {
                                val viewModel = goldCartFragment.viewModel
                                val cartModel = viewModel.cartModel
                                val preOrderPaymentRequest = cartModel.preOrderPaymentRequest
                                val paymentInstrument = cartModel.paymentInstrument
                                val communicator = viewModel.communicator
                                // Payment needs both the chosen instrument and the pre-order
                                // request on the cart model; without either, the user is only
                                // shown the proceed-for-payment toast.
                                if (paymentInstrument != null && preOrderPaymentRequest != null) {
                                    // The server status string selects the flow. Any value other
                                    // than pending, failed or success is ignored.
                                    when (placeOrderResponse.status) {
                                        "pending" -> {
                                            // Pending means the order exists but is not paid yet.
                                            // The placement is tracked before payment starts, and
                                            // nothing further happens if the response has no order
                                            // id.
                                            viewModel.trackOrderPlaced(cartModel.planId ?: "", cartModel.planAmount ?: "", cartModel.trackingExtra)
                                            val orderId = placeOrderResponse.orderID
                                            if (orderId != null) {
                                                val paymentHash = placeOrderResponse.paymentHash
                                                if (paymentHash == null) {
                                                    // Without a payment hash the payment cannot be
                                                    // built, so the page moves to state 500, a generic
                                                    // error is shown and a tracking event records the
                                                    // missing hash.
                                                    viewModel.setPageState(500)
                                                    communicator.showError(ResourceUtils.getString(R.string.error_generic) ?: "")
                                                    val builder = EventTable.Builder()
                                                    builder.eventName = "GoldCartPaymentHashNotFound"
                                                    builder.firstValue = "Payment hash not found"
                                                    Jumbo.trackEvent(builder.build())
                                                } else {
                                                    // The config params are passed in string form. The
                                                    // request is stored on the cart model so later steps
                                                    // of the payment flow can reach it.
                                                    val request = PostOrderPaymentRequest(orderId, paymentHash, placeOrderResponse.paymentsConfigParams.toString())
                                                    cartModel.postOrderPaymentRequest = request
                                                    val context = communicator.getContext()
                                                    if (context != null) {
                                                        // The precondition checker is optional. If it is
                                                        // absent the result is null, which takes the else
                                                        // path and, with no intent, shows the toast and sets
                                                        // page state 300.
                                                        val result = viewModel.paymentPreconditionChecker?.check(context, paymentInstrument, preOrderPaymentRequest)
                                                        if (result != null && result.canProceed) {
                                                            // Payment starts only when a checker result exists
                                                            // and says canProceed; its outcome is delivered to
                                                            // viewModel.paymentCallback.
                                                            viewModel.makePayment(paymentInstrument, preOrderPaymentRequest, request, viewModel.paymentCallback)
                                                        } else {
                                                            // The checker may hand back an activity to launch before paying
                                                            val intent = result?.resolution?.intent
                                                            if (intent != null) {
                                                                // The resolution activity is started with request
                                                                // code 901, so the result handler for that code must
                                                                // resume the payment.
                                                                communicator.startActivityForResult(901, intent)
                                                            } else {
                                                                communicator.showToast(0, ResourceUtils.getString(R.string.proceed_for_payment))
                                                                viewModel.setPageState(300)
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        "failed" -> {
                                            // Missing plan id and amount are tracked as empty
                                            // strings, so the event is always sent, even for
                                            // incomplete cart data.
                                            val planId = cartModel.planId ?: ""
                                            val planAmount = cartModel.planAmount ?: ""
                                            val trackingExtra = cartModel.trackingExtra
                                            val message = placeOrderResponse.message ?: ""
                                            val builder = EventTable.Builder()
                                            builder.eventName = "GoldCartPlaceOrderFailed"
                                            builder.firstValue = planId
                                            builder.secondValue = planAmount
                                            builder.thirdValue = trackingExtra
                                            builder.fourthValue = message
                                            Jumbo.trackEvent(builder.build())
                                            // The view model is told about the failure before the
                                            // page goes to state 500 and the server message is
                                            // shown. An absent message shows an empty error.
                                            viewModel.onPlaceOrderFailed(placeOrderResponse)
                                            viewModel.setPageState(500)
                                            communicator.showError(placeOrderResponse.message ?: "")
                                        }
                                        "success" -> {
                                            // Success is tracked the same way as pending, then the
                                            // thank-you model and success action from the response
                                            // are handed to the communicator.
                                            viewModel.trackOrderPlaced(cartModel.planId ?: "", cartModel.planAmount ?: "", cartModel.trackingExtra)
                                            communicator.onPaymentSuccess(placeOrderResponse.thankYouModel, placeOrderResponse.successAction)
                                        }
                                    }
                                } else {
                                    communicator.showToast(0, ResourceUtils.getString(R.string.proceed_for_payment))
                                }
                            }
                        }
                        // A failed request may still carry a response body; if it does, the view
                        // model receives it before the error state and the Resource message are
                        // shown.
                        1 -> {
                            (response.data as GoldPlaceOrderResponse?)?.response?.let {
                                goldCartFragment.viewModel.onPlaceOrderFailed(it)
                            }
                            goldCartFragment.viewModel.setPageState(500)
                            goldCartFragment.showErrorMessage(response.message ?: "")
                        }
                        2 -> goldCartFragment.viewModel.setPageState(100)
                    }
                }
            }
            2-> {
                // Each update flag applies only its own part: overlay, full item list, or
                // per-position payloads. A single emission can therefore refresh any combination
                // of the three.
                val proMembershipFragment = target as ProMembershipFragment
                val membershipData = p0 as ProMembershipData
                if (membershipData.updateOverlay) {
                    proMembershipFragment.overlay.setItem(membershipData.overlayData)
                }
                if (membershipData.updateItems) {
                    val items = membershipData.items
                    // An empty item list clears the adapter rather than setting an empty list.
                    if (items.isEmpty()) {
                        proMembershipFragment.adapter?.clearData()
                    } else {
                        proMembershipFragment.adapter?.setItems(items)
                    }
                }
                if (membershipData.updatePayloads) {
                    // Each pair is a position and a payload, applied one at a time in list order.
                    membershipData.itemPayloads.forEach {
                        proMembershipFragment.adapter?.updateItem(it.first, it.second)
                    }
                }
            }
            3-> {
                // QR capture: a non-null action is resolved against the activity first. A toast
                // action is then reported to the activity, while any other action posts the
                // master-order-created dine event. onActionHandled runs in both cases.
                val qrcapture=target as QrCaptureActivity
                val data = p0 as ActionItemData?
                if(data!=null) {
                    ActionItemResolver.resolve(data, qrcapture, flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER)
                    if (!(data.actionData is ToastActionData)) {
                        EventBus.post(Event(DineEventKey, "dine_event_master_order_created"))
                    }
                    else {
                        qrcapture.onToastActionReceived()
                    }
                    qrcapture.onActionHandled()
                }
            }
            4-> {
                val goldFaqFragment = target as GoldFaqFragment
                // A null list is shown as empty rather than leaving old items in place.
                goldFaqFragment.adapter.setItems(p0 as List<UniversalRvData>? ?: emptyList())
            }
            5->{
                val homeActivity = target as HomeActivity
                val data = p0 as ActionItemData?
                if(!homeActivity.isFinishing && !homeActivity.isDestroyed) {
                    if (data != null) {
                        ActionItemResolver.resolve(data, homeActivity, flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER)
                    }
                }
            }

            6->{
                val pipLifeCycleObserver=target as HomePipLifecycleObserver
                // The emitted Event is passed on unchanged; the PiP observer decides what to do
                // with it.
                pipLifeCycleObserver.handlePipEvent(p0 as Event<*>)
            }
            7->{
                val header=target as ZToolBar
                // A null title is passed through to the toolbar as is.
                val title=p0 as String?
                header.setTitleString(title)
            }
            8->{
                val instructionsBottomSheet=target as InstructionsBottomSheet
                // A null value counts as not toggled.
                instructionsBottomSheet.isToggled = p0 as Boolean? ?: false

            }
            9-> {
                val orderHistoryFragment = target as DineHistoryOrderFragment
                val data = p0 as ActionItemData?

                val activity = if (orderHistoryFragment.isAdded) orderHistoryFragment.activity else null
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    data?.let { ActionItemResolver.resolve(it, activity, flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER) }
                }
            }
            10->{
                val suborderCartFragment = target as DineSuborderCartFragment
                // Each emitted progress value is pushed straight into the suborder cart's progress
                // animator.
                val data = p0 as DineActionProgressData?
                suborderCartFragment.progressAnimator.update(data!!)
            }
            11->{
                val data = p0 as ActionItemData?
                val fragment = target as DineWelcomeFragment

                // Same guard as the order history branch: a null action, a detached fragment or a
                // dying activity means nothing is resolved.
                data?.let {
                    val activity = if (fragment.isAdded) fragment.activity else null
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        ActionItemResolver.resolve(it, activity, flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER)
                    }
                }
            }
            12->{
                val fragment = target as HomeListFragment
                // The selected tab index is forwarded, with this page's name, to whichever parent
                // implements HomeListCallbacks. If no parent does, nothing happens.
                val data = p0 as Int?
                fragment.getFromParent(HomeListFragment.HomeListCallbacks::class.java)?.onTabSelected(data, fragment.pageName)
            }
            13->{
                // Live home list events are handled by the fragment itself.
                val data=p0 as Event<*>
                (target as ZomatoLiveHomeListFragment).handleEvent(data)
            }
            14->{
                val fragment=target as InstructionsFragment
                // A null image is passed to the fragment unchanged.
                val data = p0 as ImageData?
                fragment.setImageData(data)
            }
            15->{
                val fragment=target as BaseMenuCustomizationFragment
                // The pair holds the carousel entities and the tapped position. The gallery opens
                // only while the fragment is attached and its activity is alive.
                val data = p0 as Pair<*, *>?
                val activity = if (fragment.isAdded) fragment.activity else null
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    val carouselEntityList = data!!.first as List<CarouselViewEntity>
                    // Example: for entities photo, media, photo, photo with position 3, the media
                    // entry at index 1 lies before the tap, so the position becomes 2. The gallery
                    // list then holds three photos and starts at the same photo that was tapped.
                    var selectedIndex = (data.second as Number).toInt()
                    val photos = ArrayList<ZPhotoDetails>()
                    // Media entries are left out of the gallery, so the selected position moves back past them
                    carouselEntityList.forEachIndexed { index, entity ->
                        val type = entity.type
                        if (type == "media" || type == "media_type_2") {
                            if (index < selectedIndex) {
                                selectedIndex--
                            }
                        } else {
                            val photo = entity.photo
                            if (photo != null) {
                                // These changes are made on the entity's own photo object, so they
                                // stay on the carousel data after the gallery opens.
                                photo.exists = true
                                photo.id = "open_gallery"
                                // Query parameters are removed from the URL, so an address ending
                                // in a.jpg?w=100 becomes one ending in a.jpg.
                                photo.url = Uri.parse(photo.url).buildUpon().clearQuery().build().toString()
                                photos.add(photo)
                            }
                        }
                    }
                    // A negative position is clamped to the first photo.
                    val startIndex = if (selectedIndex < 0) 0 else selectedIndex
                    val intent = n.i?.getPhotoGalleryIntent(startIndex, photos, activity, false, photos.size > 1)
                    activity.startActivity(intent)
                }
            }
            16->{
                val cartFragment=target as CartFragment
                // Gold cart refresh: nothing happens if the cart view model is not available.
                val cartFragmentViewModel = cartFragment.getViewModel()
                if (cartFragmentViewModel != null) {
                    cartFragmentViewModel.refreshGoldCart(true)
                }
            }
            17->{
                // Button data, possibly null, goes to the menu communicator to handle.
                val data=p0 as ButtonData?
                (target as MenuFragment).communicator.handleButtonData(data)
            }
            18->{
                val fragment=target as MenuStoriesItemFragment
                val viewModel=fragment.repository
                val data = p0

                if (data != null) {
                    // When the repository has no selected items, the payload is rebuilt from the
                    // incoming id with 0 as its second value. If the emission is not a
                    // MenuItemPayload, the id is null.
                    if (viewModel?.selectedItems?.isEmpty() == true) {
                        val filterData = data as? MenuItemPayload
                        fragment.applyPayload(MenuItemPayload(filterData?.id, 0))
                    } else {
                        fragment.applyPayload(data)
                    }

                    // The listener is told after every non-null payload, whichever path applied
                    // it.
                    fragment.listener?.onPayloadApplied()
                }
            }
            19->{
                val fragment=target as MenuTabFragment
                val viewModel=fragment.viewModel
                // The list is read from the view model's current value and changed in place; the
                // emitted value itself is not used.
                val data = viewModel?.menuItems?.value as ArrayList<UniversalRvData>?
                val index=data?.indexOfFirst {it is MenuFilterSearchData || it is HorizontalPillRvData}
                val refreshMenuShimmerData = RefreshMenuShimmerData()
                if(data!=null && index!=null) {
                    // Everything below the filter row is replaced by shimmer placeholders
                    val num = data.size - (index + 1)
                    data.subList((index) + 1, data.size).clear()
                    for(x in 1..num){
                        // The same RefreshMenuShimmerData instance is inserted at every position.
                        data.add(index + x, refreshMenuShimmerData)
                    }
                    fragment.adapter?.setItems(data)
                }
            }
            20->{
                val fragment=target as PromoFragmentV3
                val data = p0 as GenericBottomSheetData?

                if(data!=null) {
                    // The bottom sheet is shown only while the fragment is attached and its
                    // activity is neither finishing nor destroyed.
                    val fragment1 : Fragment? = if(fragment.isAdded) fragment else null
                    if (fragment1 != null) {
                        val activity = fragment1.activity
                        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                            // A bottom sheet already showing under the tag is dismissed and
                            // replaced by a new one holding the latest data.
                            val existingSheet : DialogFragment? = fragment.childFragmentManager.findFragmentByTag("GenericBottomSheetV2") as? BaseBottomSheetProviderFragment
                            existingSheet?.dismissAllowingStateLoss()
                            val recipeKitFragment : DialogFragment = GenericBottomSheetV2.newInstance(data)
                            recipeKitFragment.let {
                                // The same tag is used when showing, so the next emission finds
                                // and replaces this sheet.
                                it.show(fragment.childFragmentManager, "GenericBottomSheetV2")
                                // The new sheet's events go to the fragment.
                                if(it is GenericBottomSheetV2) {
                                    it.setGenericBottomSheetEventListener(fragment)
                                }
                            }
                        }
                    }
                }
            }
            21->{
                val fragment=target as OrderForSomeOneFragment
                val data = p0  as NitroOverlayData?
                data?.let {
                    fragment.parentOverlay.setItem(it)
                }

                val overlayType = data?.overlayType

                // Only overlay type 1 makes the overlay visible; every other type, and null data,
                // hides it.
                if (overlayType == 1) {
                    fragment.parentOverlay.visibility = View.VISIBLE
                } else {
                    fragment.parentOverlay.visibility = View.GONE
                }
            }
            22->{
                val activity = target as TvShowDetailActivity
                val data = p0 as ZTextData?
                AtomicViewUtils.setTextData(activity.bottomSheetSubtitle1, data)
                activity.bottomSheetSubtitle1.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.item_animation_fall_down))
            }
            23->{
                val mainVm = target as ChatSDKMainActivityVM
                val data = p0 as Event<*>
                // Only events whose content is a ZMqttEvent are handled; any other content is
                // ignored.
                val event = data.content as? ZMqttEvent
                if(event!=null) {
                    when {
                        event is ZMqttEvent.Connected -> {
                            // A successful connection resets the failure count, so the retry limit
                            // applies to consecutive failures only.
                            mainVm.mqttRetryCount = 0
                            ChatUtils.setMqttConnected(true)
                        }
                        event is ZMqttEvent.ConnectFailed -> {
                            // Example: if the limit were 3, the fourth consecutive failure would
                            // report connection failure, and so would every later failure until a
                            // Connected event resets the count.
                            mainVm.mqttRetryCount++
                            if (mainVm.mqttRetryCount > ChatSdkConfig.maxMqttRetryCount) {
                                mainVm.onMqttConnectionFailed()
                            }
                        }
                        event is ZMqttEvent.ConnectionStateChanged -> {
                            // The global connected flag changes only for state changes marked to
                            // be notified.
                            if (event.shouldNotify) {
                                ChatUtils.setMqttConnected(event.isConnected)
                            }
                        }
                        event is ZMqttEvent.ConnectionLost -> {
                            mainVm.isMqttConnected = false
                            // If reconnecting is not allowed, the loss is reported as a connection
                            // failure straight away.
                            if (mainVm.shouldReconnect()) {
                                if (ChatSdkConfig.networkAwareReconnect && !mainVm.isReconnecting) {
                                    // With network-aware reconnect on, the reconnecting indicator
                                    // is posted unless a reconnect is already in progress.
                                    mainVm.showReconnecting.postValue(true)
                                }
                                var isNetworkConnected = false
                                try {
                                    // The string "connectivity" is the
                                    // Context.CONNECTIVITY_SERVICE name. Any exception while
                                    // querying it is logged, and the network is then treated as
                                    // disconnected.
                                    val connectivityManager = ChatSdk.getApplication().getSystemService("connectivity") as? ConnectivityManager
                                    val networkInfo = connectivityManager?.activeNetworkInfo
                                    if (networkInfo != null && networkInfo.isConnected) {
                                        isNetworkConnected = true
                                    }
                                } catch (e: Exception) {
                                    ChatTracker.logException(e, true)
                                }
                                // A reconnect is started here when there is no active network or
                                // network-aware reconnect is off. With the feature on and a
                                // network present, this branch only posts the indicator.
                                if (!isNetworkConnected || !ChatSdkConfig.networkAwareReconnect) {
                                    mainVm.reconnectMqtt()
                                }
                            } else {
                                mainVm.onMqttConnectionFailed()
                            }
                        }
                    }
                }
            }
            24->{
                val cartFragmentV3=target as CrystalFragmentV3
                // Any emission triggers a data refresh; the value itself is ignored, and a missing
                // view model skips the refresh.
                cartFragmentV3.viewModel?.refreshData()
            }
            25->{
                val crystalStart=target as CrystalTopFragmentV3
                val data = p0

                // The emission must be a Pair of an Int and a View, passed whole to the fragment.
                crystalStart.onPairUpdated(data as Pair<Int, View>)
            }
            26->{
                val crystalBootomSheetFragment=target as CrystalBottomSheetFragmentV2
                val data: Int? = (p0                            as Int?)
                // The emitted Int, which may be null, is passed to the padding helper for the
                // bottom sheet's RecyclerView.
                AtomicViewUtils.updatePadding(crystalBootomSheetFragment.recyclerView, data, null, data, null, 10)
            }
            27->{
                val fragment=target as CrystalSupportPageFragment
                val data = p0 as Event<*>
                var alternateActionsFired = false
                val refreshData = data.content as? RefreshCrystalPageData
                // A non-null alternateActions list, even an empty one, marks the refresh as
                // handled, so the page is not reloaded. Each action goes to the view model with
                // the support-page RV type.
                refreshData?.alternateActions?.let { alternateActions ->
                    alternateActionsFired = true
                    alternateActions.forEach { actionItemData ->
                        fragment.viewModel?.handleActionItemData(actionItemData, null, RVType.CRYSTAL_SUPPORT_PAGE_RV, null)
                    }
                }

                if (!alternateActionsFired) {
                    // The loader is shown by default when the content is not refresh data or the
                    // flag is absent.
                    fragment.reloadPage(refreshData?.shouldShowLoader ?: true)
                }
            }
            28->{
                val fragment=target  as DiningSearchV14Fragment
                // The search state, possibly null, is handed to the fragment as is.
                val data = p0 as DiningSearchViewModel.SearchState?

                fragment.handleSearchState(data)
            }
            else-> {
                // Every kind without its own case lands here, so target must be an HCRoomFragment
                // for any such kind.
                val hcRoomFragment = target as HCRoomFragment
                val data = p0 as Event<*>
                val refreshData = data.content as? HCRoomRefreshData

                if (refreshData != null) {
                    // Finishing the activity takes precedence; when shouldFinish is true the MQTT
                    // unsubscribe is skipped, and a null flag counts as false.
                    if (refreshData.shouldFinish == true) {
                        (hcRoomFragment.activity as Activity?)?.let { ListUtils2.finishSafely(it) }
                    } else if (refreshData.shouldUnsubscribeMqtt == true) {
                        // The fragment itself is the subscriber removed from the MQTT client, if a
                        // client exists.
                        hcRoomFragment.mqttClient?.unsubscribe(hcRoomFragment)
                    }
                }

            }

        }
    }

}
