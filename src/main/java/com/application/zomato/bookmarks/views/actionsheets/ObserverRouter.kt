/*
 * Routes observer callbacks to many unrelated screens through one androidx Observer class. Each
 * instance pairs a target object with an integer selector fixed at construction, and onChanged
 * runs the branch for that selector. Each branch casts target to the screen type it serves and
 * value to the payload it expects, so the selector must match both or the cast throws a
 * ClassCastException. Most branches push the new value into the target's views, adapters or view
 * models; a few start activities, network fetches or animations. A selector outside 0 to 28 falls
 * to the last branch, which treats the target as a feed post fragment.
 */
package com.application.zomato.bookmarks.views.actionsheets

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.application.zomato.R
import com.application.zomato.login.ClickDispatcher
import com.application.zomato.tabbed.fragment.ClickHandler
import com.application.zomato.tabbed.home.HomeActivity
import com.application.zomato.tabbed.home.TabTracker
import com.application.zomato.user.drawer.DrawerFragment
import com.application.zomato.user.profile.views.ProfileFragment
import com.application.zomato.zpl.ZPLFragment
import com.calvizo.calvizoCommonsKit.databinding.CalvizoFragmentBinding
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.genericbottomsheet.GenericBottomSheet
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.CrystalTopFragmentV2
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.TablesTracker
import com.library.zomato.ordering.common.JumboPerfTrace
import com.library.zomato.ordering.data.ZMenuInfo
import com.library.zomato.ordering.dine.checkoutCart.view.DineCheckoutCartFragment
import com.library.zomato.ordering.dine.suborderCart.view.DineSuborderCartFragment
import com.library.zomato.ordering.home.HomeListFragment
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData
import com.library.zomato.ordering.menucart.views.BaseMenuCustomizationFragment
import com.library.zomato.ordering.menucart.views.CartOosRecommendationFragment
import com.library.zomato.ordering.menucart.views.EDVFragment
import com.library.zomato.ordering.menucart.views.EDVUpdateRunnable
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.library.zomato.ordering.nitro.cart.instruction.OpenSpecialInstructionData
import com.library.zomato.ordering.nitro.cart.recyclerview.SpecialInstructionsBottomSheet
import com.library.zomato.ordering.orderForSomeOne.view.OrderForSomeOneFragment
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Activity
import com.library.zomato.ordering.zomatoAwards.ZomatoAwardsFragment
import com.zomato.android.locationkit.fetcher.ssid.SSIDLocationEntity
import com.zomato.android.locationkit.fetcher.ssid.SSIDLocationWrapper
import com.zomato.android.locationkit.utils.LocationKitTracking
import com.zomato.android.locationkit.utils.LocationKitUtils
import com.zomato.android.locationkit.utils.LocationSearchSource
import com.zomato.android.zcommons.anim.DineActionProgressData
import com.zomato.android.zcommons.genericlisting.view.GenericListingFragment
import com.zomato.android.zcommons.referralScratchCard.ReferralScratchCardData
import com.zomato.android.zcommons.referralScratchCard.ReferralScratchCardFragment
import com.zomato.android.zcommons.zStories.ZStoriesActivity
import com.zomato.android.zcommons.zStories.ZStoriesPiggybackWrapper
import com.zomato.android.zcommons.zStories.data.OpenStoryClickActionData
import com.zomato.android.zcommons.zStories.data.ZStoriesResponseData
import com.zomato.android.zcommons.zStories.data.ZStoryPiggybackData
import com.zomato.android.zmediakit.photos.photos.model.SelectMediaSource
import com.zomato.android.zmediakit.photos.photos.view.SelectMediaActivity
import com.zomato.commons.ZLatLng
import com.zomato.commons.common.DataWrapper
import com.zomato.commons.events.Event
import com.zomato.commons.helpers.CollectionUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.commons.perftrack.PerfTraceHelper
import com.zomato.crystal.v3.views.CrystalFragmentV3
import com.zomato.crystal.v3.views.CrystalTopFragmentV3
import com.zomato.crystal.view.CrystalFragmentV2
import com.zomato.crystal.viewmodel.CrystalFragmentV2VMImpl
import com.application.zomato.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.zomato.library.locations.address.v2.views.SaveAddressFragment
import com.zomato.library.locations.share.SaveSharedAddressActivity
import com.zomato.reviewsFeed.feed.snippets.models.FeedSnippetType11Data
import com.zomato.reviewsFeed.feed.ui.fragment.BaseApiFragment
import com.zomato.reviewsFeed.feed.ui.fragment.BaseFeedPostFragment
import com.zomato.ui.android.recyclerViews.universalRV.models.UniversalOverlayData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicInit
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.snippets.TextRatingItemData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListVR
import com.zomato.ui.lib.organisms.snippets.crystal.data.RestaurantRatingSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.crystal.type6.CrystalSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ProgressiveImageView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17

/**
 * Holds the object to update and the branch to run. Both are vals read on every onChanged call, so
 * one instance serves exactly one screen and one kind of payload.
 */
class ObserverRouter(
    val target: Any,
    val selector: Int
) : Observer<Any?> {
    /**
     * Runs exactly one branch per emission. Null values reach the branches unchanged, so a branch
     * that casts with a non-null type, such as value as ButtonData, throws on null.
     */
    override fun onChanged(value: Any?) {
        when (selector) {
            // Selector 0 binds the action button of a bookmark collection sheet to the emitted
            // button data; a null value clears the data and disables the button.
            0 -> {
                val action = target as BottomSheetBookmarkCollectionAction
                val data = value as ButtonData?
                action.actionButton?.setButtonData(data, R.dimen.dimen_0)
                // Enabled only for non-null data whose isActionDisabled is 0; for example,
                // isActionDisabled = 1 or a null value leaves the button disabled.
                action.actionButton?.isEnabled = data != null && data.isActionDisabled == 0
                // Without a clickAction the click listener is cleared.
                action.actionButton?.setOnClickListener(
                    data?.clickAction?.let { clickAction -> BookmarkActionClickListener(data, action, clickAction) }
                )
            }
            // Selector 1 ignores the value. After initLocation, it tries to seed the home tabs
            // request with a location cached for the current Wi-Fi network name. Tracking events
            // are sent only when a location tracker is set.
            1 -> {
                val activity = target as HomeActivity
                activity.initLocation()
                LocationKitUtils.getInstance().ssidFetcher
                // A missing SSID is replaced by the same placeholder string that the next check
                // compares against, so no SSID and an unknown SSID both take the no-Wi-Fi path.
                val ssid = LocationKitUtils.getWifiInfo().ssid ?: "<unknown ssid>"
                val locationData: SSIDLocationEntity.LocationData?
                if (ssid != "<unknown ssid>") {
                    if (LocationKitTracking.tracker != null) {
                        val builder = TablesTracker.builder()
                        builder.eventName = "user_wifi_status"
                        builder.value = true.toString()
                        Jumbo.sendEvent(builder.build())
                    }
                    // Looks up a location cached under this network name; the result is null when
                    // none is stored, and the following event reports that as false.
                    locationData = SSIDLocationWrapper.getLocation(ssid)
                    if (LocationKitTracking.tracker != null) {
                        val isCached = locationData != null
                        val builder = TablesTracker.Builder()
                        builder.eventName = "ssid_cached_location_exists"
                        builder.value = isCached.toString()
                        Jumbo.sendEvent(builder.build())
                    }
                } else {
                    if (LocationKitTracking.tracker != null) {
                        val builder = TablesTracker.builder()
                        builder.eventName = "user_wifi_status"
                        builder.value = false.toString()
                        Jumbo.sendEvent(builder.build())
                    }
                    locationData = null
                }
                var latLng: ZLatLng? = null
                if (locationData != null) {
                    val latitude = locationData.latitude
                    val longitude = locationData.longitude
                    // A coordinate is built only when both latitude and longitude are present; if
                    // either is missing, latLng stays null and the not-used event is tracked
                    // instead.
                    if (latitude != null && longitude != null) {
                        latLng = ZLatLng(latitude, longitude)
                    }
                }
                if (latLng != null) {
                    // The coordinates are copied into the home view model whenever a cached
                    // location exists, even when tabs were already requested and no fetch follows.
                    TabTracker.cachedLocationUsed = true
                    val latitude = latLng.latitude
                    val longitude = latLng.longitude
                    TabTracker.track("cached_lat_lng_used", "true", latitude.toString(), longitude.toString())
                    val viewModel = activity.getHomeViewModel()
                    viewModel.latitude = latitude
                    viewModel.longitude = longitude
                    val homeViewModel = activity.getHomeViewModel()
                    // The fetch below is skipped once tabs have been requested, so a cached
                    // location only seeds the first tabs request.
                    if (!homeViewModel.isTabsRequested) {
                        homeViewModel.isCachedLocationUsed = true
                        val source = LocationSearchSource.APP_LAUNCH_CACHE.source
                        val permissionState: Int =
                            if (LocationKitUtils.hasLocationPermission() && LocationKitUtils.isLocationEnabled()) 1 else -1
                        val homeRepo = homeViewModel.homeRepo
                        // Perf traces start before the fetch so the timed span covers the request.
                        // The tabs resource is set to loading first, so its observers see loading
                        // before any result.
                        PerfTraceHelper.start("TAB_REQUEST")
                        JumboPerfTrace.startTrace("TAB_REQUEST")
                        homeRepo.setTabsResource(Resource.loading())
                        homeRepo.tabsFetcher.fetch(
                            latLng, permissionState, null, null, null, 0L,
                            homeRepo.postbackParams, source, homeRepo.fetchListener, homeRepo.extras
                        )
                        // After the fetch is issued, the repository is marked as started and its
                        // refresh flag is cleared.
                        homeRepo.onFetchStarted()
                        homeRepo.shouldRefresh = false
                    }
                } else {
                    TabTracker.track("cached_lat_lng_not_used", "true")
                }
            }
            // Selector 2 ignores the value and does nothing when the drawer has no callback.
            2 -> (target as DrawerFragment).callback?.changeLocation()
            3 -> {
                val fragment = target as ProfileFragment
                // A detached fragment has no context, so nothing is started.
                fragment.context?.let { context ->
                    val intent = Intent(context, SelectMediaActivity::class.java)
                    intent.putExtra("source", SelectMediaSource.EDIT_PROFILE)
                    // Opens the media picker for profile editing; the result comes back to the
                    // fragment under request code 850.
                    fragment.startActivityForResult(intent, 850)
                }
            }
            // Selector 4 merges an updated cart line into the pay cart adapter; a null value
            // changes nothing.
            4 -> {
                val dataItem = value as CartOrderItemData?
                val fragment = target as com.application.zomato.zomatoPayV3.view.ZomatoPayV3CartFragment
                if (dataItem != null) {
                    val vpData = fragment.cartAdapter
                    val items = vpData.items
                    val iterator = items.iterator()
                    var isUpdated = false

                    while (iterator.hasNext()) {
                        val item = iterator.next()
                        if (item is CartOrderItemData) {
                            val pos = items.indexOf(item)
                            // Every cart order row gets a stepper enable or disable payload based
                            // on the incoming item's disableStepper, not only the matching row.
                            vpData.notifyItemChanged(pos, if (dataItem.disableStepper == true) CartOrderItemData.DisableStepperTapPayload else CartOrderItemData.EnableStepperTapPayload)
                            // Only the first row whose order item uuid matches takes the new order
                            // item. The !! on both sides throws if either row lacks an order item.
                            if (!isUpdated && dataItem.orderItem!!.uuid == item.orderItem!!.uuid) {
                                item.orderItem = dataItem.orderItem
                                // Quantity 0 removes the row unless it must always show on
                                // checkout, and removing through the iterator keeps the loop valid
                                // while the list shrinks. For example, quantity 0 with always-show
                                // false is removed, while quantity 2 is redrawn.
                                if (dataItem.orderItem!!.quantity == 0 && !dataItem.orderItem!!.isAlways_show_on_checkout) {
                                    iterator.remove()
                                    vpData.notifyItemRemoved(pos)
                                } else {
                                    vpData.notifyItemChanged(pos)
                                }
                                isUpdated = true
                            }
                        }
                    }
                }
            }
            // Selector 5 needs a non-null value. Null or empty text keeps the current label.
            5 -> {
                val fragment = target as ZPLFragment
                val buttonData = value as ButtonData
                if (!buttonData.text.isNullOrEmpty()) {
                    fragment.ctaTextView?.text = buttonData.text
                }
            }

            6 -> {
                val buttonData = value as ButtonData?
                val fragment = target as GenericBottomSheet
                // Selector 6: a null value hides the bottom button; otherwise a missing type and
                // size default to solid and large before setupButton reads them.
                if (buttonData == null) {
                    fragment.binding.bottomButton.root.visibility = View.GONE
                } else {
                    buttonData.type = buttonData.type ?: "solid"
                    buttonData.size = buttonData.size ?: "large"
                    val buttonView = fragment.binding.bottomButton.root
                    // Without a clickAction no listener is set here, so a listener from an earlier
                    // emission stays attached.
                    buttonData.clickAction?.let { action ->
                        buttonView.setOnClickListener(ClickHandler(fragment, 1, action, buttonData))
                    }
                    GenericBottomSheet.setupButton(fragment.binding.bottomButton.root, buttonData)
                    fragment.view?.post(androidx.compose.ui.platform.i_2(fragment, 6))
                }
            }

            // Selector 7 ignores the value and shrinks the top bar logo from double size back to
            // normal over one second, slowing toward the end with a decelerate factor of 2.
            7 -> {
                val fragment = target as CrystalTopFragmentV2
                (fragment.viewBinding as CalvizoFragmentBinding).topBar.logoView?.run {
                    scaleX = 2f
                    scaleY = 2f
                    animate()
                        .setDuration(1000L)
                        .scaleX(1f)
                        .scaleY(1f)
                        .setInterpolator(DecelerateInterpolator(2f))
                        .start()
                }
            }
            8 -> {
                val progressData = value as DineActionProgressData?
                val fragment = target as DineCheckoutCartFragment
                // Selector 8 ignores null progress data.
                progressData?.let { fragment.progressHelper.update(it) }
            }
            // Selector 9 needs a non-null Bundle. A missing title or hint becomes an empty string,
            // and a missing maxTextLength becomes -1.
            9 -> {
                val bundle = value as Bundle
                val fragment = target as DineSuborderCartFragment
                val title = bundle.getString("title")
                val editTextHint = bundle.getString("editTextHint")
                val editTextSubtitle = bundle.getString("editTextSubtitle")
                val specialInstructions = bundle.getString("specialInstructions")
                val maxTextLength = bundle.getInt("maxTextLength", -1)
                val data = OpenSpecialInstructionData(
                    title ?: "",
                    editTextHint ?: "",
                    editTextSubtitle,
                    specialInstructions,
                    maxTextLength
                )
                SpecialInstructionsBottomSheet.newInstance(data).apply {
                    // The sheet is shown only while the fragment is added and its activity is
                    // neither finishing nor destroyed; otherwise the new instance is simply
                    // dropped.
                    fragment.takeIf { it.isAdded }?.activity?.takeIf { it.isFinishing.or(it.isDestroyed).not() }?.run {
                        show(supportFragmentManager, "special_instruction_fragment")
                    }
                }
            }
            // Selector 10 handles a stories load resource whose data is a Pair of the clicked
            // story id and the stories response.
            10 -> {
                val resource = value as Resource<*>
                val fragment = target as HomeListFragment
                when (resource.status) {
                    Resource.Status.SUCCESS -> {
                        // One piggyback entry is added per item in the view model's story list.
                        // Items that are not story snippets still add an entry, with a fallback id
                        // and no post body.
                        val zStoryPiggyBacks = ArrayList<ZStoryPiggybackData>()
                        fragment.getHomeListViewModel().zStories.forEach { item ->
                            zStoryPiggyBacks.add(
                                ZStoryPiggybackData(
                                    0,
                                    (item as? V2ImageTextSnippetDataType17)?.id.orEmpty(),
                                    ((item as? V2ImageTextSnippetDataType17)?.clickAction?.actionData as? OpenStoryClickActionData)?.postBody,
                                    lockDownStoryData = null
                                )
                            )
                        }

                        // Each story collection in the response is attached to the entry with the
                        // same story id; collections without a matching entry are dropped.
                        val storiesData = resource.data as Pair<*, *>?
                        (storiesData?.second as ZStoriesResponseData?)?.storyCollections?.takeIf { it.isEmpty().not() }?.forEach { storyChildItem ->
                            zStoryPiggyBacks.find { item ->
                                storyChildItem.id == item.storyId
                            }?.lockDownStoryData = storyChildItem
                        }

                        // No entries means nothing is opened or posted, although the parent
                        // callback below still runs.
                        if (zStoryPiggyBacks.size > 0) {
                            var clickedZStoryPosition = 0
                            var isDone = false

                            // Looks for the clicked story inside the horizontal lists that hold stories
                            fragment.getAdapter().items?.let { items ->
                                collectionLoop@ for (collectionItem in items) {
                                    // Only horizontal lists whose first item is a story snippet
                                    // are searched. The index of the story whose id equals the
                                    // clicked id becomes the start position; for example, a match
                                    // at index 2 opens the viewer at 2.
                                    if (collectionItem is HorizontalRvData) {
                                        val firstItem = collectionItem.horizontalListItems?.let { ListUtils2.getItemSafely(0, it) }
                                        if (firstItem is V2ImageTextSnippetDataType17) {
                                            val horizontalListItems = collectionItem.horizontalListItems
                                            if (horizontalListItems != null) {
                                                for ((storyItemIndex, storyItem) in horizontalListItems.withIndex()) {
                                                    val datum = storyItem as? V2ImageTextSnippetDataType17
                                                    if (datum?.id == storiesData?.first as String?) {
                                                        clickedZStoryPosition = storyItemIndex
                                                        isDone = true
                                                        break@collectionLoop
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            // The viewer starts only when the clicked story was found and the
                            // activity is still alive.
                            if (isDone) {
                                fragment.activity?.takeIf { it.isFinishing.or(it.isDestroyed).not() }?.run {
                                    val wrapper = ZStoriesPiggybackWrapper(
                                        zStoryPiggybackList = zStoryPiggyBacks,
                                        clickedZStoryPosition = clickedZStoryPosition
                                    )
                                    // Fails when the stories communicator has not been initialised
                                    androidx.compose.foundation.text.selection.c_2.e
                                    ZStoriesActivity.start(this, wrapper, "Tastebox")
                                }
                            }

                            // This delayed post runs whenever entries exist, whether or not the
                            // viewer started, and is skipped when the fragment has no handler.
                            fragment.handler?.postDelayed(androidx.camera.camera2.internal.u(11, fragment, resource), 200L)
                        }
                    }
                    Resource.Status.ERROR -> {
                        // On error, the clicked story's image returns to the unclicked state,
                        // using the id kept in the view model.
                        fragment.updateProgressiveImageState(ProgressiveImageView.Status.UNCLICKED, fragment.getHomeListViewModel().clickedZStoryId)
                    }
                    Resource.Status.LOADING -> {
                        // While loading, the story id comes from the first element of the
                        // resource's Pair.
                        fragment.updateProgressiveImageState(ProgressiveImageView.Status.LOADING, (resource.data as Pair<*, *>?)?.first as String?)
                    }
                    else -> { }
                }

                // Every status, including those the when ignores, is forwarded to a parent that
                // implements the callbacks, if one is found.
                fragment.getFromParent(HomeListFragment.HomeListCallbacks::class.java)?.onStoriesLoaded(resource as Resource<Pair<String?, ZStoriesResponseData?>>)
            }
            // Selector 11 shows a menu customization tag either in a special container, for the
            // one prefix icon code compared here, or in the regular tag view.
            11 -> {
                val fragment = target as BaseMenuCustomizationFragment
                val data = value as TagData?
                val container = fragment.containerView
                val tag = fragment.tagView
                val tagViewText = fragment.tagViewText
                val icon = fragment.tagViewIcon
                val prefixIconCode = data?.tagText?.prefixIcon?.code
                if (data != null && prefixIconCode == "e89a") {
                    container.visibility = View.VISIBLE
                    tag.visibility = View.GONE
                    tagViewText.text = data.tagText?.text
                    icon.text = data.tagText?.prefixIcon?.code
                    data.gradientColorData?.cornerRadius = ResourceUtils.getDimension(R.dimen.sushi_tag_rounded_corner_radius)
                    val colorsCount = data.gradientColorData?.colors?.size ?: 0
                    // Fewer than two colours gives a solid rounded background: the first colour if
                    // present and resolvable, otherwise blue 500. For example, zero colours gives
                    // blue 500. Two or more colours give a top-to-bottom gradient.
                    if (colorsCount < 2) {
                        var backgroundColor = ResourceUtils.getColor(R.color.sushi_blue_500)
                        if (data.gradientColorData?.colors?.let { ListUtils2.getItemSafely(0, it) } != null) {
                            backgroundColor = AtomicViewUtils.getColorFromData(
                                container.context,
                                data.gradientColorData?.colors?.let { ListUtils2.getItemSafely(0, it) }
                            ) ?: ResourceUtils.getColor(R.color.sushi_blue_500)
                        }
                        container.background = AtomicViewUtils.getRoundedDrawable(0f, backgroundColor, container)
                    } else {
                        container.background = data.gradientColorData?.getLinearGradientColorDrawable(
                            container.context,
                            orientation = GradientDrawable.Orientation.TOP_BOTTOM
                        )
                    }
                    // On screens at 400 dpi or lower, the icon text is resized to the dimen_11
                    // dimension in pixels.
                    if (container.context.resources.displayMetrics.densityDpi <= 400) {
                        icon.setTextSize(TypedValue.COMPLEX_UNIT_PX, container.context.resources.getDimension(R.dimen.dimen_11))
                    }
                } else {
                    container.visibility = View.GONE
                    tag.visibility = View.VISIBLE
                    val colorsCount = data?.gradientColorData?.colors?.size ?: 0
                    if (colorsCount < 2) {
                        if (data != null) {
                            // With fewer than two colours, the first gradient colour overwrites
                            // the data's tag colour before the tag is built, so the tag takes that
                            // colour.
                            data.tagColorData = data.gradientColorData?.colors?.let { ListUtils2.getItemSafely(0, it) }
                        }
                        tag.setZTagDataWithVisibility(ZTagData.create(data, R.color.sushi_blue_500))
                    } else {
                        tag.setZTagDataWithVisibility(ZTagData.create(data, R.color.sushi_blue_500))
                        // With two or more colours, the gradient background is set after the tag
                        // data, so it replaces whatever background the tag data applied.
                        data?.gradientColorData?.cornerRadius = ResourceUtils.getDimension(R.dimen.sushi_tag_rounded_corner_radius)
                        tag.background = data?.gradientColorData?.getLinearGradientColorDrawable(
                            container.context,
                            orientation = GradientDrawable.Orientation.TOP_BOTTOM
                        )
                    }
                }
                // A null tag hides the tag button; any non-null tag shows it, even when the
                // container branch above was taken.
                if (data == null) {
                    // The button centres when there is no tag and aligns to the start when a tag shows.
                    fragment.buttonLayout.gravity = Gravity.CENTER
                    fragment.buttonTag.visibility = View.GONE
                } else {
                    fragment.buttonLayout.gravity = Gravity.START
                    fragment.buttonTag.visibility = View.VISIBLE
                    // Without a clickAction no listener is set, so an earlier listener stays.
                    data.clickAction?.let { clickAction ->
                        fragment.buttonTag.setOnClickListener(ClickDispatcher(5, clickAction, fragment))
                    }
                }
            }
            // Selector 12 asks the curator which rows need any non-null value. Items inside
            // horizontal lists get a child update payload carrying their index in that list; other
            // rows get the value itself as payload. Nothing happens without an adapter or view
            // model.
            12 -> {
                val resource = value
                (target as CartOosRecommendationFragment).run {
                    if (resource != null) {
                        adapter?.items?.forEachIndexed { index, item ->
                            if (item is HorizontalRvData) {
                                item.horizontalListItems?.forEachIndexed { itemIndex, itemData ->
                                    if (viewModel?.curator?.shouldUpdateItem(itemData, resource) == true) {
                                        adapter?.notifyItemChanged(index, HorizontalListVR.HorizontalVRPayload.ChildItemUpdate(itemIndex, resource))
                                    }
                                }
                            } else {
                                if (viewModel?.curator?.shouldUpdateItem(item, resource) == true) {
                                    adapter?.notifyItemChanged(index, resource)
                                }
                            }
                        }
                    }
                }
            }
            13 -> {
                val fragment = target as EDVFragment
                val checkoutButtonCornerRadius = value as Int
                // Selector 13 needs a non-null Int. The update runs 200 ms later, and only if the
                // fragment currently has a view.
                fragment.view?.postDelayed(EDVUpdateRunnable(fragment, checkoutButtonCornerRadius), 200L)
            }
            14 -> {
                val activity = target as MenuCartActivity
                // Selector 14: a null map still builds the callback and starts the cart animation.
                val mapData = value as HashMap<String, Any?>?
                val activityResult = MenuCartActivity.CartAnimationCallback(activity, mapData)
                activity.animateCartIn(activityResult)
            }
            // Selector 15 ignores the value and asks the menu communicator to refresh.
            15 -> {
                (target as MenuFragment).communicator.onRefreshMenu()
            }
            // Selector 16 acts only on a successful resource. Blocker items go to the view model
            // only when the list is non-empty, and onMenuLoaded needs an attached context.
            16 -> {
                val resource = value as Resource<*>
                (target as MenuTabFragment).run {
                    if (resource.status == Resource.Status.SUCCESS) {
                        val menuInfo = resource.data as ZMenuInfo?
                        if (!CollectionUtils.isEmpty(menuInfo?.blockerItems)) {
                            viewModel?.handleBlockerItems(menuInfo?.blockerItems)
                        }

                        context?.let {
                            viewModel?.onMenuLoaded(it)
                        }
                    }
                }
            }
            17 -> {
                // Selector 17 ignores null values.
                val clickEvent = value as UniversalRvData?
                clickEvent?.run {
                    (target as OrderForSomeOneFragment).adapter?.updateItem(clickEvent)
                }
            }
            // Selector 18 ignores the value, so each emission flips the orientation once.
            18 -> (target as FullScreenVideoPlayer1Activity).flipOrientation()
            19 -> {
                (target as ZomatoAwardsFragment).viewModel?.refresh()
            }
            20 -> {
                // Selector 20 passes the action, null included, to the listing view model.
                val actionItemData = value as ActionItemData?
                (target as GenericListingFragment).viewModel?.shouldHandleAction(actionItemData)
            }
            // Selector 21 passes the data, null included, to the fragment's static update.
            21 -> ReferralScratchCardFragment.updateView(target as ReferralScratchCardFragment, value as ReferralScratchCardData?)
            22 -> {
                val fragment = target as CrystalFragmentV3
                // Selector 22 binds the header snippet, or hides the container and divider when
                // the data is null.
                val data = value as CrystalSnippetDataType6?
                if (data != null) {
                    AtomicViewUtils.setTextData(fragment.titleView, ZTextData.create(12, data.title, textColor = R.color.sushi_grey_600))
                    AtomicViewUtils.setTextData(fragment.subtitleView, ZTextData.create(34, data.subtitle, textColor = R.color.sushi_black))

                    // The right tag gets a rounded, stroked background. It falls back to a white
                    // fill and a green 500 stroke when a colour is missing or unresolved, or when
                    // the fragment has no context. Its vertical padding reuses the corner radius
                    // value.
                    data.rightTag?.let { rightTag ->
                        fragment.rightTagView?.visibility = View.VISIBLE
                        val cornerRadius = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_micro).toFloat()
                        val paddingHorizontal = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
                        fragment.rightTagView?.let { tagView ->
                            val backgroundColor = fragment.context?.let { context -> AtomicViewUtils.getColorFromData(context, rightTag.tagColorData) } ?: ResourceUtils.getColor(R.color.sushi_white)
                            val strokeColor = fragment.context?.let { context -> AtomicViewUtils.getColorFromData(context, rightTag.borderColor) } ?: ResourceUtils.getColor(R.color.sushi_green_500)
                            AtomicViewUtils.setRoundedBackground(tagView, backgroundColor, cornerRadius, strokeColor, ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_pico))
                        }
                        AtomicViewUtils.setTextData(fragment.rightTagView, ZTextData.create(35, data.rightTag?.tagText))
                        fragment.rightTagView?.setPadding(paddingHorizontal, cornerRadius.toInt(), paddingHorizontal, cornerRadius.toInt())
                    } ?: run {
                        fragment.rightTagView?.visibility = View.GONE
                    }

                    // The impression event carries title, subtitle and tag text joined without
                    // separators under var5; for example, title A, subtitle B and no tag give AB.
                    val textMap = HashMap<String, String>().apply {
                        val sb = StringBuilder()
                        data.title?.text?.let { sb.append(it) }
                        data.subtitle?.text?.let { sb.append(it) }
                        data.rightTag?.tagText?.text?.let { sb.append(it) }
                        this["var5"] = sb.toString()
                    }
                    // Tracking runs only when both the provider and its tracking provider exist.
                    AtomicInit.provider?.trackingProvider?.let {
                        it.trackEvent(data, "impression", textMap)
                    }

                    fragment.snippetContainer?.visibility = View.VISIBLE
                    fragment.snippetDivider?.visibility = View.VISIBLE
                } else {
                    fragment.snippetContainer?.visibility = View.GONE
                    fragment.snippetDivider?.visibility = View.GONE
                }
            }
            23 -> {
                // Selector 23: a null or false value hides the loader.
                val isVisible = value as Boolean?
                (target as CrystalTopFragmentV3).loaderView?.visibility = if (isVisible == true) View.VISIBLE else View.GONE
            }
            24 -> {
                // Selector 24 needs a non-null Boolean. True fades the overlay in from 0 to 0.75
                // alpha with acceleration; false starts the existing fade animator, and only when
                // an overlay exists.
                val isVisible = value as Boolean
                val atomic = target as CrystalFragmentV2
                if (isVisible) {
                    atomic.fragmentAlphaOverlay?.run {
                        visibility = View.VISIBLE
                        val alphaAnimator = atomic.createFadeAnimator(
                            this,
                            0f,
                            0.75f,
                            atomic.fadeDuration,
                            AccelerateInterpolator()
                        )
                        alphaAnimator.start()
                    }
                } else {
                    atomic.fragmentAlphaOverlay?.run {
                        atomic.fadeAnimator?.start()
                    }
                }
            }
            25 -> {
                // Selector 25: event content that is not an Int gives a null rating.
                val ratingValue = (value as Event<*>).content as? Int
                val atomic = target as CrystalFragmentV2VMImpl
                val snippetItems = atomic.crystalResponseLiveData.value?.items

                snippetItems?.forEach continuing@ { resultData ->
                    val resultLiveData = atomic.snippetLiveData
                    // A rating of 0 resets the restaurant rating snippet and moves on to the next
                    // item. Any other rating, for example 4, gives the tag snippet a text rating
                    // of 4 with a star.
                    if (ratingValue == 0 && resultData.snippetConfig?.identifier == atomic.restaurantRatingId) {
                        (resultData.snippetData as? RestaurantRatingSnippetData)?.let { ratingSnippet ->
                            ratingSnippet.rating?.setValue(ratingValue)
                            resultLiveData.value = DataWrapper(ratingSnippet)
                        }
                        // Returns from the lambda for this item only, which acts as a continue
                        // within forEach.
                        return@continuing
                    }

                    if (ratingValue != 0 && resultData.snippetConfig?.identifier == atomic.tagSnippetId) {
                        (resultData.snippetData as? CrystalSnippetDataType2)?.let { crystalSnippet ->
                            crystalSnippet.setRatingSnippet(RatingSnippetItemData("text", TextRatingItemData().apply {
                                setTitle(TextData(ratingValue?.toString()))
                                setShowStarDrawable(true)
                            }))
                            // Each matching snippet is pushed to the same live data in turn, so a
                            // later match overwrites an earlier value.
                            resultLiveData.value = DataWrapper(crystalSnippet)
                        }
                    }
                }
            }
            26 -> {
                // Selector 26 needs a non-null set of selected add-ons.
                val selectedAddons = value as Set<String>
                val fragment = target as ZomatoPayV3CartFragment
                // Each returned pair holds a position and a replacement item, and the item at that
                // position is swapped in.
                for (pair in fragment.cartHelper.getUpdatedItems(fragment.cartAdapter.items, selectedAddons)) {
                    fragment.cartAdapter.setItem((pair.first as Number).toInt(), pair.second)
                }

                // The sticky snippet is rebuilt only when the cached page response has one.
                fragment.repository.getCartPageResponse()?.topStickySnippetData?.let {
                    fragment.setupTopStickySnippet(fragment.cartHelper.getUpdatedStickySnippet(it, selectedAddons))
                }
            }
            27 -> {
                val fragment = target as SaveAddressFragment
                // Selector 27 writes the address text, null included, only while the fragment is
                // active.
                if (fragment.isActive) {
                    fragment.viewmodel.addressTextLiveData.value = value as String?
                }
            }
            // Selector 28 needs a non-null list; nothing happens when the activity has no adapter.
            28 -> (target as SaveSharedAddressActivity).adapter?.setData(value as List<UniversalRvData>)
            else -> {
                // Any other selector appends a feed item. The value must be a non-null
                // UniversalRvData.
                val fragment: BaseApiFragment = target as BaseFeedPostFragment<*>
                val data = value as UniversalRvData
                val lastPosition = fragment.adapter.itemCount - 1
                val layoutManager = fragment.recyclerView.layoutManager as? GridLayoutManager
                // Scrolls to the last row first, only when a grid layout manager is in use and
                // that row is not yet visible.
                if (layoutManager != null && layoutManager.findLastVisibleItemPosition() < lastPosition) {
                    AtomicViewUtils.scrollToPosition(lastPosition, fragment.recyclerView)
                }
                // A trailing overlay row is removed before the insert, so it does not count as the
                // last item.
                if (fragment.adapter.getItem(fragment.adapter.itemCount - 1) is UniversalOverlayData) {
                    fragment.adapter.removeItem(fragment.adapter.itemCount - 1)
                }
                // The new item goes right after the last FeedSnippetType11Data, or at the end when there is none
                var insertPosition = fragment.adapter.items.lastIndex
                while (true) {
                    // When getItem returns null during the backward scan, the insert goes to the
                    // end instead.
                    if (fragment.adapter.getItem(insertPosition) == null) {
                        insertPosition = fragment.adapter.items.lastIndex
                        break
                    }
                    if (fragment.adapter.getItem(insertPosition) is FeedSnippetType11Data) {
                        break
                    }
                    insertPosition--
                }
                // For example, items [A, T11, B, C] stop the scan at index 1, so the new item goes
                // in at 2.
                fragment.adapter.insertItem(insertPosition + 1, data)
            }
        }
    }
}
