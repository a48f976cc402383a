/*
 * Routes LiveData updates to one of many screens and view models. Each SwitchObserver holds a
 * receiver object and an integer selector, and onChanged casts both the receiver and the incoming
 * value to the types that selector expects before applying the update. Selectors 0 to 28 each have
 * their own branch, and any other value falls through to postFeedModel. The selector, receiver and
 * LiveData value type must agree, or the casts throw ClassCastException. Most branches toggle view
 * visibility, fill adapters or forward the value to another LiveData or helper, while the cart,
 * linked-dish and MQTT branches also read and change shared state on their receiver.
 */
package androidx.camera.camera2.internal

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.application.zomato.bookmarks.views.actionsheets.BottomSheetBookmarkCollectionAction
import com.application.zomato.qrScanner.view.QrCaptureActivity
import com.application.zomato.subscription.view.SubscriptionFragment
import com.application.zomato.tabbed.home.HomeActivity
import com.application.zomato.tabbed.home.HomeAeroBarClickListener
import com.application.zomato.tabbed.home.InstantCartManagerImpl
import com.application.zomato.tabbed.showcase.ShowcaseActivity
import com.application.zomato.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.application.zomato.zpl.ZPLFragment
import com.google.android.material.appbar.AppBarLayout
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.CrystalBottomSheetFragmentV2
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.data.ZPLRefreshPageData
import com.library.zomato.ordering.db.SavedCartIdentifier
import com.library.zomato.ordering.dine.suborderCart.view.DineSuborderCartFragment
import com.library.zomato.ordering.home.HomeListFragment
import com.library.zomato.ordering.instructions.view.InstructionsFragment
import com.library.zomato.ordering.menucart.linkeddish.AddedLinkedDishInfoModel
import com.library.zomato.ordering.menucart.repo.CartMode
import com.library.zomato.ordering.menucart.repo.CartPageLoadCallType
import com.library.zomato.ordering.menucart.rv.data.RecommendedItemScrollData
import com.library.zomato.ordering.menucart.viewmodels.CartFragmentViewModel
import com.library.zomato.ordering.menucart.viewmodels.MenuFragmentViewModel
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.library.zomato.ordering.orderForSomeOne.view.OrderForSomeOneFragment
import com.library.zomato.ordering.utils.DinePaymentSuccessEvent
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailActivity
import com.library.zomato.ordering.zomatoAwards.ZomatoAwardsFragment
import com.library.zomato.ordering.zomatoAwards.data.VoteApiData
import com.zomato.android.locationkit.data.MessageData
import com.zomato.android.locationkit.utils.LocationFlow
import com.zomato.android.zcommons.aerobar.AeroBarData
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.utils.ViewHelper
import com.zomato.cartkit.genericcartV2.GenericCartFragment
import com.zomato.chatsdk.chatcorekit.mqtt.ZMqttEvent
import com.zomato.chatsdk.chatcorekit.utils.ChatCoreUtils
import com.zomato.chatsdk.utils.ChatSdkConfig
import com.zomato.chatsdk.viewmodels.CallbackActivityVM
import com.zomato.chatsdk.viewmodels.reconnectMqtt
import com.zomato.commons.ZLatLng
import com.zomato.commons.common.DataWrapper
import com.zomato.commons.events.Event
import com.zomato.commons.events.EventBus
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.crystal.data.MqttCrystalTrackingMessagePayload
import com.zomato.crystal.data.PipCloseEventData
import com.zomato.crystal.v3.views.CrystalTopFragmentV3
import com.zomato.crystal.view.CrystalActivityV2
import com.zomato.crystal.view.CrystalTopFragmentV2
import com.zomato.crystal.viewmodel.CrystalFragmentV2VMImpl
import com.zomato.library.locations.address.v2.views.ConfirmLocationFragment
import com.zomato.library.locations.address.v2.views.LocationMapFragment
import com.zomato.library.locations.search.ui.LocationSearchFragment
import com.zomato.library.locations.share.SaveSharedAddressActivity
import com.zomato.reviewsFeed.feed.models.FeedModel
import com.zomato.reviewsFeed.feed.ui.viewmodel.BaseFeedViewModel
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.organisms.snippets.accordion.AccordionSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.inputtext.type4.InputTextType4Payload
import com.zomato.ui.lib.utils.rv.viewrenderer.RendererPayload
import com.zomato.zdatakit.utils.Utils

/**
 * Shared LiveData observer; [target] selects which screen's handler runs for [jvmTarget].
 */
class SwitchObserver(val jvmTarget: Any, val target: Int) : Observer<Any?> {
    /**
     * Handles every selector not matched in onChanged. jvmTarget must be a BaseFeedViewModel and
     * message a non-null Event, or the casts throw. Event data that is not a FeedModel is dropped,
     * and a match is handed over with postValue, so observers receive it later on the main thread
     * rather than at once.
     */
    private fun postFeedModel(message: Any?) {
        val p0 = jvmTarget as BaseFeedViewModel
        val p1 = message as Event<*>
        val model = p1.data as? FeedModel
        if (model != null) {
            p0.feedModelUpdates.postValue(model)
        }
    }

    /**
     * Every branch first casts jvmTarget and message. Because of type erasure, generic casts such
     * as MutableLiveData<Any?> or List<UniversalRvData> check only the raw class at this point.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(message: Any?) {
        when (target) {
            0 -> {
                // setValue delivers synchronously to the forwarded LiveData's observers and must
                // run on the main thread, which is where LiveData calls this observer.
                val p0 = jvmTarget as MutableLiveData<Any?>
                p0.setValue(message)
            }
            1 -> {
                val p0 = jvmTarget as BottomSheetBookmarkCollectionAction
                // Visibility follows the flag only when privacyView exists, and in that case the
                // flag must be non-null, since !! throws on null.
                val p1 = message as Boolean?
                val privacyView = p0.privacyView
                if (privacyView != null) {
                    privacyView.visibility = if (p1!!) View.VISIBLE else View.GONE
                }
            }
            2 -> {
                val p0 = jvmTarget as QrCaptureActivity
                // The value is only a signal; bindAlertOpenAttempts does the work.
                val p1 = message as Void?
                p0.bindAlertOpenAttempts()
            }
            3 -> {
                val p0 = jvmTarget as SubscriptionFragment
                // Expects a Pair whose first is the item list and whose second is a Boolean that
                // decides whether the layout animation runs.
                val p1 = message as Pair<*, *>?
                p0.adapter?.clearItems()
                // The overlay is reset with a fresh NitroOverlayData of overlayType 0 before the
                // list is shown. If nitroOverlay is of another type, the as? cast gives null and
                // this step is skipped.
                val overlay = p0.nitroOverlay as? NitroOverlay<NitroOverlayData>
                if (overlay != null) {
                    val overlayData = NitroOverlayData()
                    overlayData.overlayType = 0
                    overlay.setItem(overlayData)
                }
                p0.recyclerView?.visibility = View.VISIBLE
                // Scrolling to the top before setItems makes the new list start at its first row.
                p0.recyclerView?.scrollToPosition(0)
                p0.adapter?.setItems(p1!!.first as List<UniversalRvData>)
                if (p1!!.second as Boolean) {
                    p0.recyclerView?.scheduleLayoutAnimation()
                }
            }
            4 -> {
                val p0 = jvmTarget as HomeActivity
                // Any value other than true, including null, selects SOFT_INPUT_ADJUST_NOTHING.
                val p1 = message as Boolean?
                p0.window?.setSoftInputMode(
                    if (p1 == true) WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                    else WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
                )
            }
            5 -> {
                val p0 = jvmTarget as ShowcaseActivity
                val p1 = message as AeroBarData?
                if (p1 != null) {
                    // Title, image, resId and cart subtitle all come from InstantCartManagerImpl's
                    // shared state, not from the message value.
                    val cartSubtitle = InstantCartManagerImpl.getCartSubtitle()
                    val barData = AeroBarData(9)
                    val title = InstantCartManagerImpl.title
                    barData.setTitleTextData(TextData(title, ColorData("black", "500"), TextSizeData("semibold", "300")))
                    barData.setSubtitleTextData(
                        TextData(
                            ResourceUtils.getString(R.string.view_full_menu),
                            ColorData("theme", "500"),
                            TextSizeData("medium", "100"),
                            null,
                            IconData("e875")
                        )
                    )
                    barData.setCompoundBtnActionSubtitleData(TextData(cartSubtitle, ColorData("white", "500")))
                    barData.setCompoundBtnActionTitleData(
                        TextData(
                            ResourceUtils.getString(R.string.view_cart),
                            ColorData("white", "500"),
                            null,
                            null,
                            IconData("e875")
                        )
                    )
                    barData.setShowLeftIconAction(false)
                    barData.setShowRightIconAction(false)
                    barData.setImageUrl(InstantCartManagerImpl.imageUrl)
                    // This bar uses a fixed id, while the fallback bar uses the resId string as
                    // its id.
                    barData.setId("SAVED_INSTANT_CART")
                    barData.setPersistantState(false)
                    barData.setDeeplink(
                        OrderSDK.getMenuDeeplink(false, InstantCartManagerImpl.resId, SavedCartIdentifier.INSTANT_CART, "showcase", null)
                    )
                    barData.setCompoundDeeplink(OrderSDK.getCartDeeplink(InstantCartManagerImpl.resId, "showcase"))
                    // The click listener is read from the activity's aeroBarClickListener LiveData
                    // at this moment, so a later change to that LiveData does not reach this bar.
                    barData.setAeroBarClickListener(p0.aeroBarClickListener.value)
                    val aeroBarHelper = p0.aeroBarHelper
                    if (aeroBarHelper != null) {
                        aeroBarHelper.addAeroBar(barData)
                        // Returning here keeps the fallback bar below from also being added.
                        return
                    }
                }
                // Fallback bar, also used when the first one could not be shown
                val barData = AeroBarData(9)
                val title = InstantCartManagerImpl.title
                // The title style is heavier than in the first bar, and the full-menu link sits in
                // a right action instead of a subtitle.
                barData.setTitleTextData(TextData(title, ColorData("black", "500"), TextSizeData("extrabold", "500")))
                barData.setImageUrl(InstantCartManagerImpl.imageUrl)
                barData.setId(InstantCartManagerImpl.resId.toString())
                barData.setShowLeftIconAction(false)
                barData.setShowRightIconAction(false)
                barData.setRightActionTextData(
                    TextData(
                        ResourceUtils.getString(R.string.view_full_menu),
                        ColorData("theme", "500"),
                        TextSizeData("bold", "300"),
                        null,
                        IconData("e875")
                    )
                )
                barData.setRightActionTackbackText(ResourceUtils.getString(R.string.view_full_menu))
                barData.setAeroBarClickListener(HomeAeroBarClickListener())
                barData.setPersistantState(false)
                barData.setDeeplink(
                    OrderSDK.getMenuDeeplink(false, InstantCartManagerImpl.resId, SavedCartIdentifier.INSTANT_CART, "showcase", null)
                )
                barData.setAeroBarClickListener(p0.aeroBarClickListener.value)
                // With a null aeroBarHelper nothing is added and the built bar is discarded.
                p0.aeroBarHelper?.addAeroBar(barData)
            }
            6 -> {
                val p0 = jvmTarget as ZomatoPayV3CartFragment
                val p1 = message as Boolean?
                val binding = p0.binding
                // The loading flag must be non-null. The input field's loading state is updated
                // before either layout is chosen.
                val isLoading = p1!!
                binding.amountInputField.updateState(InputTextType4Payload.Loading(isLoading))
                if (isLoading) {
                    // V4 layout
                    p0.binding.shimmerView.setShimmerLayout(R.layout.layout_shimmer_zomato_pay_v4)
                    p0.setupLoadingState()
                    p0.binding.ribbonContainer.visibility = View.GONE
                    p0.binding.ribbonHeader.visibility = View.GONE
                    // During loading the header stays visible only when the view model has header
                    // data.
                    p0.binding.headerContainer.visibility =
                        if (p0.getViewModel().getHeaderData() != null) View.VISIBLE else View.GONE
                    p0.binding.pageHeader.visibility = View.GONE
                    p0.binding.loaderContainer.visibility = View.VISIBLE
                    // INVISIBLE keeps the footer's space in the layout while loading, unlike the
                    // GONE used for the other containers.
                    p0.binding.footerContainer.visibility = View.INVISIBLE
                    p0.setStatusBarColor(p0.loadingStatusBarColor)
                } else {
                    // V3 layout
                    p0.binding.shimmerView.setShimmerLayout(R.layout.layout_shimmer_zomato_pay_v3)
                    // The layout params are read, changed and assigned back. The assignment
                    // requests a new layout so the collapsing layout takes the new scroll flags.
                    val layoutParams = p0.binding.collapsingLayout.layoutParams as AppBarLayout.LayoutParams
                    layoutParams.scrollFlags = 3
                    p0.binding.collapsingLayout.layoutParams = layoutParams
                    p0.binding.ribbonContainer.visibility =
                        if (p0.getViewModel().getRibbonData() != null) View.VISIBLE else View.GONE
                    // ribbonHeader is shown only when the ribbon data has a header; with no ribbon
                    // data, both ribbon views are gone.
                    val ribbonData = p0.getViewModel().getRibbonData()
                    p0.binding.ribbonHeader.visibility =
                        if (ribbonData?.header != null) View.VISIBLE else View.GONE
                    p0.binding.headerContainer.visibility = View.GONE
                    p0.binding.loaderContainer.visibility = View.GONE
                    p0.binding.pageHeader.visibility = View.VISIBLE
                    p0.binding.footerContainer.visibility = View.VISIBLE
                    p0.setStatusBarColor(p0.defaultStatusBarColor)
                }
            }
            7 -> {
                val p0 = jvmTarget as ZPLFragment
                // message must be a non-null Event. Data that is not ZPLRefreshPageData becomes
                // null and is treated below as a full refresh.
                val p1 = message as Event<*>
                val refreshData = p1.data as? ZPLRefreshPageData
                if (!p0.isCurrentTab) {
                    // Only refresh the sub tab the event was meant for
                    val subTabTrackId = p0.initModel?.subTabTrackId
                    // Example: on a background tab with subTabTrackId "a", an event for "b", or
                    // one without refresh data, returns here and only an event for "a" continues.
                    // The current tab always continues.
                    if (subTabTrackId == null || subTabTrackId != refreshData?.subTabTrackId) {
                        return
                    }
                }
                // Deeplink query params are cleared before each refresh that gets past the tab
                // check.
                p0.initModel?.deeplinkQueryParams?.clear()
                if (refreshData != null) {
                    // shouldShowLoader is copied as it is. Only an explicit true clears the list,
                    // so false or null keeps the old items on screen during the fetch.
                    p0.shouldShowLoader = refreshData.shouldShowLoader
                    if (refreshData.shouldShowLoader == true) {
                        p0.adapter?.clearItems()
                    }
                } else {
                    // Without refresh data the page reloads with the loader and an empty list.
                    p0.shouldShowLoader = true
                    p0.adapter?.clearItems()
                }
                // The error view is hidden before the fetch starts, so an earlier error does not
                // stay over the new load.
                p0.errorView?.visibility = View.GONE
                p0.viewModel?.fetchLandingPageApiData()
            }
            8 -> {
                val p0 = jvmTarget as CrystalBottomSheetFragmentV2
                // A null list is replaced with an empty one, so the adapter is emptied rather than
                // left as it was.
                val p1 = message as List<UniversalRvData>?
                p0.adapter?.setItems(p1 ?: ArrayList(), true)
            }
            9 -> {
                val p0 = jvmTarget as DineSuborderCartFragment
                val p1 = message as String?
                if (p1 != null) {
                    // Toast, event and dismiss run only while the fragment is added and its
                    // activity is neither finishing nor destroyed. Otherwise the message is
                    // dropped.
                    val fragment = if (p0.isAdded) p0 else null
                    val activity = fragment?.activity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        Utils.showToast(activity, p1, null)
                        // The success event is posted before dismiss is called.
                        EventBus.post(Event(DinePaymentSuccessEvent, "dine_event_payment_success"))
                        p0.dismiss()
                    }
                }
            }
            10 -> {
                val p0 = jvmTarget as HomeListFragment
                val p1 = message as Resource<*>?
                val callback = p0.getFromParent(HomeListFragment.ParentCallback::class.java)
                if (callback != null) {
                    callback.onResourceLoaded(p0.listId, p1!!)
                }
            }
            11 -> {
                val p0 = jvmTarget as InstructionsFragment
                // Shows the string as a short toast on the fragment's current activity.
                val p1 = message as String?
                Toast.makeText(p0.activity, p1, Toast.LENGTH_SHORT).show()
            }
            12 -> {
                val p0 = jvmTarget as CartFragmentViewModel
                // cartModeLiveData is updated with postValue, which delivers later, while
                // isCartOpenLiveData below uses setValue and changes at once. Observers of the
                // open state can therefore see the change first.
                val p1 = message as CartMode?
                p0.cartModeLiveData.postValue(p0.isCartMode())
                val isCartMode = p0.isCartMode()
                val cartOpenLiveData = p0.isCartOpenLiveData
                if (isCartMode) {
                    val cartRepo = p0.cartRepo
                    // The cart page is marked visible before choosing between a reload and the
                    // cache.
                    cartRepo.isCartPageVisible = true
                    cartOpenLiveData.value = true
                    val elapsed = System.currentTimeMillis() - cartRepo.lastFetchTimestamp
                    val ttl = cartRepo.cartCacheConfig?.ttl ?: 0L
                    // Example: last fetch at 1000 ms, now 6000 ms and ttl 3000 give elapsed 5000 ≥
                    // 3000, so the cart reloads as EXPIRED; with ttl 8000 the cached path runs
                    // instead. A missing config gives ttl 0, so an open normally reloads.
                    if (elapsed >= ttl) {
                        cartRepo.loadCart(callType = CartPageLoadCallType.EXPIRED)
                    } else {
                        val cartData = cartRepo.cartDataLD.value
                        // Cached data is used only once per view-cart click.
                        // viewCartClickTimestamp must be nonzero and is reset to 0 afterwards, so
                        // a second open without a new click does nothing here.
                        if (cartData != null && cartRepo.viewCartClickTimestamp != 0L) {
                            cartRepo.viewCartClickTimestamp
                            // An active cartJob means a fetch is still running, so the cache use
                            // is tagged CONCURRENT instead of NOT_EXPIRED.
                            val job = cartRepo.cartJob
                            cartRepo.useCachedCart(
                                cartData,
                                if (job != null && job.isActive) CartPageLoadCallType.CONCURRENT
                                else CartPageLoadCallType.NOT_EXPIRED,
                                p0.cartSource
                            )
                            cartRepo.viewCartClickTimestamp = 0L
                        }
                    }
                    // onCartOpened runs on every open, after the reload-or-cache decision.
                    p0.onCartOpened()
                } else {
                    // Closing posts a Pair(false, null) cart action and clears the page and bottom
                    // data.
                    cartOpenLiveData.value = false
                    p0.cartActionEvent.postValue(DataWrapper(Pair(false, null)))
                    p0.cartPageData.value = null
                    p0.cartBottomData.value = null
                }
            }
            13 -> {
                val p0 = jvmTarget as MenuFragmentViewModel
                // The flag must be non-null and is forwarded unchanged to setLoading.
                val p1 = message as Boolean?
                p0.setLoading(p1!!)
            }
            14 -> {
                val p0 = jvmTarget as MenuTabFragment
                val p1 = message as AddedLinkedDishInfoModel?
                val viewModel = p0.viewModel
                if (viewModel != null) {
                    val model = p1!!
                    // Linked dishes are not inserted when the page source is search, compared
                    // ignoring case, and then this message has no effect.
                    if (!"search".equals(viewModel.getPageSource(), ignoreCase = true)) {
                        val linkedDishHelper = viewModel.getMenuRepo().getLinkedDishHelper()
                        val dataCurator = viewModel.getDataCurator()
                        val curatorModel = viewModel.getMenuRepo().curatorModel
                        val dataList = viewModel.menuItems
                        val addedLinkedDishId = model.getAddedLinkedDishId()
                        val actualItemId = model.getActualItemId()
                        val categoryId = model.getCategoryId()
                        val addedDishes = linkedDishHelper.addedLinkedDishes
                        // A dish counts as already added only when the linked dish id, actual item
                        // id and category id all match. A match on only some of them still allows
                        // insertion.
                        val matches = addedDishes.filter {
                            it.getAddedLinkedDishId() == addedLinkedDishId &&
                                it.getActualItemId() == actualItemId &&
                                it.getCategoryId() == categoryId
                        }
                        // Insert the linked dish only once; -1 means nothing was inserted
                        var position = -1
                        if (matches.isEmpty()) {
                            position = linkedDishHelper.insertLinkedDish(dataList, dataCurator, model, curatorModel)
                            if (position != -1) {
                                // The model is recorded only after a successful insert, so a
                                // failed insert can be tried again by a later message.
                                addedDishes.add(model)
                            }
                        }
                        // The scroll event fires only after a new insertion. A duplicate leaves
                        // position at -1 and emits nothing.
                        if (position != -1 && dataList.value != null) {
                            val items = dataList.value!!
                            // subList takes up to two items after the inserted position; with
                            // position 5 it takes indices 6 and 7, and fewer when the list ends
                            // sooner.
                            val nextItems = items.subList(minOf(position + 1, items.size), minOf(position + 3, items.size))
                            // The scroll data carries the inserted position and up to two
                            // following items.
                            viewModel.recommendedItemScrollEvent.value =
                                DataWrapper(RecommendedItemScrollData(true, position, nextItems, true))
                        }
                    }
                }
            }
            15 -> {
                val p0 = jvmTarget as OrderForSomeOneFragment
                val p1 = message as String?
                val intent = Intent()
                // contact_id carries the message, which may be null, back to the calling activity
                // as RESULT_OK before the activity finishes.
                intent.putExtra("contact_id", p1)
                p0.activity?.setResult(Activity.RESULT_OK, intent)
                p0.activity?.finish()
            }
            16 -> {
                val p0 = jvmTarget as TvShowDetailActivity
                // Only true shows the play button; null or false hides it, and the button is
                // enabled in every case.
                val p1 = message as Boolean?
                p0.playButton.visibility = if (p1 == true) View.VISIBLE else View.GONE
                ViewHelper.setViewEnabled(p0.playButton, true)
            }
            17 -> {
                val p0 = jvmTarget as ZomatoAwardsFragment
                val p1 = message as VoteApiData?
                val tagHelper = p1?.response?.tagHelper
                if (tagHelper != null) {
                    // The tag is recoloured to a brand border and white text before it is copied
                    // into the award item.
                    tagHelper.tagData?.borderColor = ColorData("brand_color", "500")
                    tagHelper.tagData?.tagText?.color = ColorData("white", null)
                    if (tagHelper.awardId != null) {
                        // The award's adapter position is looked up from its id string. An unknown
                        // id gives null, and then no item is changed.
                        val itemPosition = p0.getAwardPosition(tagHelper.awardId.toString())
                        val item = if (itemPosition != null) p0.adapter?.getItem(itemPosition) else null
                        (item as? AccordionSnippetType6Data)?.tagData = tagHelper.tagData
                        val updatePosition = p0.getAwardPosition(tagHelper.awardId.toString())
                        if (updatePosition != null) {
                            // A TagUpdate payload is passed, so a renderer that handles payloads
                            // can update only the tag rather than rebind the whole row.
                            p0.adapter?.notifyItemChanged(updatePosition, RendererPayload.TagUpdate(tagHelper.tagData))
                        }
                    }
                }
                val url = p1?.response?.voteSuccessActionData?.image?.animationData?.url
                // The animation view is shown and loaded only when the vote response has an
                // animation URL; otherwise it is hidden.
                if (url != null) {
                    p0.animatedImage.visibility = View.VISIBLE
                    p0.animatedImage.setAnimationFromUrl(url)
                } else {
                    p0.animatedImage.visibility = View.GONE
                }
            }
            18 -> {
                val p0 = jvmTarget as GenericFormBottomSheet
                val p1 = message as GenericBottomSheetData.HorizontalBottomButtons?
                if (p1?.leftButtonData != null || p1?.rightButtonData != null) {
                    p0.horizontalButtonsLinearLayout.visibility = View.VISIBLE
                    if (p1.leftButtonData != null) {
                        val proportionateWidth = p1.proportionateWidth
                        // The weights split the row: a proportionateWidth of 0.3 gives the left
                        // button 0.7 and the right button 0.3. A null width gives the left button
                        // weight 1.
                        AtomicViewUtils.setWeight(p0.leftBottomButton, 1 - (proportionateWidth ?: 0.0f))
                    }
                    if (p1.rightButtonData != null) {
                        AtomicViewUtils.setWeight(p0.rightBottomButton, p1.proportionateWidth)
                    }
                    val view = p0.view
                    if (view != null) {
                        // Bottom spacing is adjusted to the buttons' height only once the fragment
                        // has a view.
                        p0.adjustBottomSpacing(view, p0.getBottomButtonsHeight())
                    }
                } else {
                    p0.horizontalButtonsLinearLayout.visibility = View.GONE
                }
            }
            19 -> {
                val p0 = jvmTarget as GenericCartFragment
                val p1 = message as NitroOverlayData?
                val overlay = p0.binding?.overlay
                if (overlay != null) {
                    overlay.setSizeType(5)
                    overlay.setItem(p1)
                }
                if (p1 != null && p1.overlayType == 1) {
                    p0.adapter?.clearItems()
                }
            }
            20 -> {
                val p0 = jvmTarget as CallbackActivityVM
                // message must be a non-null Event; data that is not a ZMqttEvent is ignored.
                val p1 = message as Event<*>
                val event = p1.data as? ZMqttEvent
                if (event != null) {
                    if (event is ZMqttEvent.Connected) {
                        // A successful connect resets the retry counter, so later failures count
                        // from zero again.
                        p0.mqttRetryCount = 0
                        ChatCoreUtils.setMqttConnected(true)
                    } else if (event is ZMqttEvent.ConnectFailed) {
                        // The pre-increment counts this failure first. With a maximum of 3, the
                        // fourth failure is the first to start polling, and each failure after
                        // that calls startPolling again.
                        if (++p0.mqttRetryCount > ChatSdkConfig.maxMqttRetryCount) {
                            p0.startPolling()
                        }
                    } else if (event is ZMqttEvent.ConnectionStateChanged) {
                        // The connection state is published only when the event asks for it.
                        if (event.shouldNotify) {
                            ChatCoreUtils.setMqttConnected(event.isConnected)
                        }
                    } else if (event is ZMqttEvent.ConnectionLost) {
                        p0.isMqttConnected = false
                        // After a lost connection, shouldRetryMqtt decides between reconnecting
                        // and falling back to polling.
                        if (!p0.shouldRetryMqtt()) {
                            p0.startPolling()
                        } else {
                            p0.reconnectMqtt()
                        }
                    }
                }
            }
            21 -> {
                val p0 = jvmTarget as CrystalTopFragmentV3
                // The Triple must be non-null and is passed as it is to triggerOrderTimeUpdate.
                val p1 = message as Triple<*, *, *>?
                p0.triggerOrderTimeUpdate(p1!!)
            }
            22 -> {
                val p0 = jvmTarget as CrystalActivityV2
                val p1 = message as Event<*>
                // Event data that is not PipCloseEventData reaches togglePipMode as null.
                p0.togglePipMode(p1.data as? PipCloseEventData)
            }
            23 -> {
                val p0 = jvmTarget as CrystalTopFragmentV2
                // The Pair, possibly null, goes straight to setData.
                val p1 = message as Pair<*, *>?
                p0.setData(p1)
            }
            24 -> {
                val p0 = jvmTarget as CrystalFragmentV2VMImpl
                // The payload, possibly null, is passed together with the view model to the
                // companion's setupTrackingData.
                val p1 = message as MqttCrystalTrackingMessagePayload?
                CrystalFragmentV2VMImpl.setupTrackingData(p0, p1)
            }
            25 -> {
                val p0 = jvmTarget as ConfirmLocationFragment
                val p1 = message as ZLatLng?
                if (p1 != null) {
                    // Null coordinates leave the map bounds unchanged.
                    p0.viewModel.updateMapBounds(p1)
                }
            }
            26 -> {
                val p0 = jvmTarget as LocationMapFragment
                val p1 = message as MessageData?
                var isShown = false
                if (p1 != null) {
                    p0.binding.messageLayout.visibility = View.VISIBLE
                    AtomicViewUtils.setTextData(p0.binding.messageTitle, p1.getTitle())
                    AtomicViewUtils.setTextData(p0.binding.messageSubtitle, p1.getSubtitle())
                    val context = p0.context
                    if (context != null) {
                        // A message without its own background colour falls back to black 500.
                        val bgColor = p1.getBgColor() ?: ColorData("black", "500")
                        val color = AtomicViewUtils.getColor(context, bgColor)
                        if (color != null) {
                            ViewUtils.setRoundedBackground(
                                ResourceUtils.getDimension(R.dimen.corner_radius_base),
                                color,
                                p0.binding.messageContentLayout
                            )
                            isShown = true
                        }
                    }
                }
                if (!isShown) {
                    p0.binding.messageLayout.visibility = View.GONE
                }
            }
            27 -> {
                val p0 = jvmTarget as LocationSearchFragment
                val p1 = message as LocationFlow?
                val communicatorRef = p0.communicatorRef
                if (communicatorRef != null) {
                    val communicator = communicatorRef.get()
                    if (communicator != null) {
                        val searchViewModel = communicator.getSearchViewModel()
                        if (searchViewModel != null) {
                            searchViewModel.onLocationFlowChanged(p1!!)
                        }
                    }
                }
            }
            28 -> {
                val p0 = jvmTarget as SaveSharedAddressActivity
                // The title is set from the string, null included, only when both the binding and
                // titleText exist.
                val p1 = message as String?
                p0.binding?.titleText?.setText(p1)
            }
            else -> postFeedModel(message)
        }
    }
}
