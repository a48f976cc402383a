/*
 * Routes each value emitted to a LiveData observer into the matching screen update. Every instance
 * holds a fixed target and kind from construction, and onChanged switches on that kind. It casts
 * the target to one concrete screen, activity, fragment or view model, casts the value to that
 * screen's payload type, and then changes views, adapters or view-model state. The payment-status,
 * auto-suggestion search and chat participant branches are longer, so they sit in private helpers
 * that read the same target field. The observer keeps no state of its own between calls, so any
 * memory across emissions lives in fields of the target.
 */
package androidx.camera.view

import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.ColorInt
import androidx.appcompat.widget.Toolbar
import androidx.camera.camera2.internal.ActionDispatchRunnable
import androidx.lifecycle.Observer
import androidx.room.IndexedRunnable
import com.airbnb.lottie.LottieDrawable
import com.application.zomato.R
import com.application.zomato.bookmarks.views.actionsheets.ObserverRouter
import com.application.zomato.brandreferral.view.BrandReferralActivity
import com.application.zomato.legendsCalendar.view.LegendsCalendarFragment
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.application.zomato.pro.planPage.v2.view.ProPlanPageV2Fragment
import com.application.zomato.red.screens.refundMembership.view.ProMembershipRefundFragment
import com.application.zomato.subscription.view.MultiTargetClickListener
import com.application.zomato.subscription.view.SubscriptionFragment
import com.application.zomato.tabbed.fragment.ActionClickListener
import com.application.zomato.tabbed.home.HomeActivity
import com.application.zomato.tabbed.home.HomeViewModel
import com.application.zomato.user.contactPermissions.view.ContactPermissionsFragment
import com.application.zomato.user.drawer.DrawerClickHandlerImpl
import com.application.zomato.user.drawer.DrawerCuratorInteraction
import com.application.zomato.user.drawer.DrawerDataCurator
import com.application.zomato.user.drawer.DrawerFragment
import com.application.zomato.user.drawer.data.DrawerHeaderData
import com.application.zomato.user.drawer.data.DrawerImageData
import com.application.zomato.user.drawer.data.DrawerListSectionData
import com.application.zomato.user.drawer.data.DrawerListingData
import com.application.zomato.user.drawer.data.DynamicDrawerData
import com.application.zomato.zomatoPayV3.data.ZomatoPayV3CartPageResponse
import com.application.zomato.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.library.zomato.ordering.action.RefreshSubscriptionPage
import com.library.zomato.ordering.common.JumboPerfTrace
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.dine.paymentStatus.data.DinePaymentStatusPageModel
import com.library.zomato.ordering.dine.paymentStatus.domain.DinePaymentStatusHeaderData
import com.library.zomato.ordering.dine.paymentStatus.domain.ZDinePaymentStatusActiveOrder
import com.library.zomato.ordering.dine.paymentStatus.domain.ZDinePaymentStatusTopContainerData
import com.library.zomato.ordering.dine.paymentStatus.view.DinePaymentStatusFragment
import com.library.zomato.ordering.fab.MenuFabButtonData
import com.library.zomato.ordering.fullScreenVideoType1.domain.FullScreenVideoAction
import com.library.zomato.ordering.fullScreenVideoType1.view.FullScreenVideoPlayer0Fragment
import com.library.zomato.ordering.home.HomeListFragment
import com.library.zomato.ordering.home.HomeLoadMoreViewHolder
import com.library.zomato.ordering.home.HomeSnippetUpdater
import com.library.zomato.ordering.instructions.viewmodel.InstructionVMImpl
import com.library.zomato.ordering.menucart.gold.GoldPlanResultListener
import com.library.zomato.ordering.menucart.gold.data.GoldPlanResult
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper
import com.library.zomato.ordering.menucart.models.MenuCartInitModel
import com.library.zomato.ordering.menucart.models.MenuCheckoutButtonData
import com.library.zomato.ordering.menucart.models.ResMenuInitModel
import com.library.zomato.ordering.menucart.rv.data.AccordionState
import com.library.zomato.ordering.menucart.rv.data.MenuAccordionUpdateData
import com.library.zomato.ordering.menucart.views.CartFullPageFragment
import com.library.zomato.ordering.menucart.views.ChangeCustomizationFragment
import com.library.zomato.ordering.menucart.views.EDVReviewFragment
import com.library.zomato.ordering.menucart.views.MenuCustomizationFragment
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.library.zomato.ordering.menucart.views.MenuSearchFragment
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.library.zomato.ordering.nitro.menu.MenuButton
import com.library.zomato.ordering.searchv14.AutoSuggestionV14Fragment
import com.library.zomato.ordering.smartmenu.SmartMenuFragment
import com.library.zomato.ordering.watch.fullScreenVideoPlayer2.FullScreenVideoPlayer2Activity
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.android.zcommons.genericForm.BaseGenericFormActivity
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.tabbed.data.ActionItemsBarData
import com.zomato.android.zcommons.tabbed.data.TabEnum
import com.zomato.chatsdk.activities.fragments.ParticipantInfoFragment
import com.zomato.chatsdk.chatcorekit.mqtt.MqttClientProvider
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreApiStatus
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.response.ParticipantList
import com.zomato.chatsdk.chatcorekit.network.response.PubsubInfo
import com.zomato.chatsdk.chatuikit.data.OwnerData
import com.zomato.chatsdk.chatuikit.data.OwnerType
import com.zomato.chatsdk.chatuikit.data.ParticipantInfoItemData
import com.zomato.chatsdk.curator.LastSeenCurator
import com.zomato.chatsdk.init.ChatSdk
import com.zomato.chatsdk.utils.ChatUtils
import com.zomato.chatsdk.utils.helpers.MqttAuthData
import com.zomato.commons.common.DataWrapper
import com.zomato.commons.events.Event
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.commons.perftrack.PerfTracker
import com.zomato.crystal.data.MqttCrystalTrackingMessagePayload
import com.zomato.crystal.v3.viewmodel.CrystalFragmentV3VMImpl
import com.zomato.dining.search.view.DiningSearchV14Fragment
import com.zomato.mqtt.ZMqttConfig
import com.zomato.mqtt.ZMqttTopicData
import com.zomato.ui.android.baseClasses.StatusBarConfig
import com.zomato.ui.android.baseClasses.StatusBarConfigurable
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.SearchBarData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.text.ZTextRvData
import com.zomato.ui.atomiclib.molecules.ShimmerView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.AddOrUpdateTabSnippetItemActionData
import com.zomato.ui.lib.data.listing.TextListingData
import com.zomato.ui.lib.data.listing.TextTagItemData
import com.zomato.ui.lib.organisms.separator.resseparator.ResSeperatorData
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.zdatakit.utils.Utils
import java.lang.ref.WeakReference

/**
 * One observer shared by many screens; [kind] selects which screen's handling runs for [target].
 */
class MultiScreenObserver(val target: Any?, val kind: Int) : Observer<Any?> {

    /**
     * Each branch relies on the kind matching the target's real type: a mismatched pair fails with
     * ClassCastException on the first emission. Any kind outside 0 to 28, including negative
     * values, falls through to the final else branch.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            // Passes every emission, including null, through unchanged to the target's setValue.
            0 -> {
                val _this = target as ForwardingLiveData<Any?>
                _this.setValue(value)
            }
            // A null or empty string shows nothing, because TextUtils.isEmpty treats both as
            // empty. No toast is created while the activity is finishing or already destroyed,
            // which would otherwise attach a toast to a dead window.
            1 -> {
                val _this = target as BrandReferralActivity
                val state = value as String?
                if (!_this.isFinishing() && !_this.isDestroyed()) {
                    if (!TextUtils.isEmpty(state)) {
                        Toast.makeText(_this, state, Toast.LENGTH_SHORT)
                                .show()
                    }
                }
            }
            // Shows a long toast only while the fragment is attached and its activity is alive.
            2 -> {
                val _this = target as LegendsCalendarFragment
                val message = value as String?
                if (!_this.isAdded() || _this.getActivity() == null || _this.getActivity()!!.isFinishing || _this.getActivity()!!.isDestroyed) {
                    return
                }
                if (!message.isNullOrEmpty() && _this.getContext() != null) {
                    Toast.makeText(_this.getContext(), message, Toast.LENGTH_LONG)
                            .show()
                }
            }
            // Picks which shimmer layout the stub shows, then toggles between shimmer and toolbar
            // based on the Boolean progress flag.
            3 -> {
                val _this = target as ResMenuCartActivity
                // Emissions are expected to be non-null. The progress flag is unwrapped with !!
                // whenever the stub or toolbar exists.
                val progress = value as Boolean?
                val viewStub: ShimmerView? = _this.binding?.viewStubLayout
                if (viewStub != null) {
                    // shimmer_menu is the default that every unmatched case below keeps. The flags
                    // are tested in a fixed order: grocery, then header shimmer, then the
                    // "packages" menu type, then the shimmer_type lookup.
                    var shimmerId: Int = R.layout.shimmer_menu
                    val params: MenuCartInitModel? = _this.initModel
                    if (params != null && params.isGroceryFlow()) {
                        shimmerId = R.layout.shimmer_orp_grocery
                    } else if (params != null && params.isHeaderShimmerFlow()) {
                        shimmerId = R.layout.shimmer_header_layout
                    } else if (params != null && "packages" == params.getMenuType()) {
                        shimmerId = R.layout.shimmer_menu
                    } else {
                        // A "shimmer_type" entry in the init model's extras takes priority over
                        // the stored "menu_shimmer_version" preference. The preference defaults to
                        // "v1", which matches no branch, so the default layout stays. When params
                        // is null the type is null and the default also stays. Example: no flags,
                        // no extra, preference "everyday" gives shimmer_everyday_header.
                        val shimmerType: String? = if (params != null) params.extras?.get("shimmer_type") ?: BasePreferencesManager.getString("menu_shimmer_version", "v1") else null
                        if (shimmerType == "v2") {
                            shimmerId = R.layout.shimmer_v2_header
                        } else if (shimmerType == "everyday") {
                            shimmerId = R.layout.shimmer_everyday_header
                        } else if (shimmerType == "v3" && _this.resMenuInitModel?.flow == ResMenuInitModel.Flow.MENU) {
                            shimmerId = R.layout.shimmer_menu_header_v2
                        } else if (shimmerType == "v4") {
                            shimmerId = R.layout.shimmer_header_layout
                        }
                    }
                    viewStub.setShimmerLayout(shimmerId)
                }
                // This is the same stub view as above. It is visible while progress is true, and
                // the toolbar below is given the opposite state, so exactly one of the two shows.
                val viewStubLayout: View? = _this.binding?.viewStubLayout
                if (viewStubLayout != null) {
                    viewStubLayout.visibility = if (progress!!) View.VISIBLE else View.GONE
                }
                val toolbar: Toolbar? = _this.binding?.toolbar
                if (toolbar != null) {
                    toolbar.visibility = if (!progress!!) View.VISIBLE else View.GONE
                }
            }
            // Delivers a plan result to whichever host implements GoldPlanResultListener.
            4 -> {
                val _this = target as ProPlanPageV2Fragment
                val result = value as GoldPlanResult?
                val listener: Any? = _this.getParentFragment() ?: _this.getContext()
                if (listener is GoldPlanResultListener) {
                    listener.onGoldPlanResult(result!!)
                }
            }
            // The overlay always receives the item first. Overlay type 1 additionally empties the
            // adapter, and the content view stays visible only for overlay type 0. Example: type 1
            // clears the list and hides the content, while type 0 keeps the list and shows it.
            5 -> {
                val _this = target as ProMembershipRefundFragment
                val overlayData = value as NitroOverlayData?
                _this.overlay!!.setItem(overlayData)
                if (overlayData!!.getOverlayType() == 1) {
                    _this.getAdapter().clearData()
                }
                val noData = overlayData.getOverlayType() != 0
                _this.contentView?.visibility = if (noData == false) View.VISIBLE else View.GONE
            }
            // Unwraps the Event payload and refreshes the page only for RefreshSubscriptionPage.
            // Every other payload is ignored. The value itself must be a non-null Event.
            6 -> {
                val _this = target as SubscriptionFragment
                val event = value as Event<*>
                val message = event.data
                if (message is RefreshSubscriptionPage) {
                    _this.onRefreshPage(message)
                }
            }
            // Ignores the emitted value and asks the home view model to refresh a tab. When the
            // money tab exists, the current page type and flag 1 are passed; otherwise null and
            // flag 3 are passed.
            7 -> {
                val _this = target as HomeActivity
                if (_this.hasTab(TabEnum.TAB_TYPE_ZOMATO_MONEY)) {
                    val model = _this.getHomeViewModel()
                    HomeViewModel.refreshTab(model, _this.currentPageType?.pageType, 1)
                } else {
                    HomeViewModel.refreshTab(_this.getHomeViewModel(), null, 3)
                }
            }
            // Ignores the emitted value. When the fragment has no view model, nothing happens.
            8 -> {
                val _this = target as ContactPermissionsFragment
                _this.viewModel?.onPermissionEvent()
            }
            // Rebuilds the whole drawer list from the emitted data. Section types are converted in
            // the order the server sent them.
            9 -> {
                val _this = target as DrawerFragment
                val data = value as DynamicDrawerData?
                val clickHandler = DrawerClickHandlerImpl(WeakReference(_this.getActivity()),
                        _this.viewModel)
                // Every emission creates a fresh click handler and registers another observer on
                // its action event. That observer is scoped to the fragment's view lifecycle, so
                // LiveData removes it when the view is destroyed.
                clickHandler.actionEvent?.observe(_this.getViewLifecycleOwner(), ObserverRouter(_this, 2))
                val adapter = _this.adapter
                if (adapter != null) {
                    DrawerDataCurator()
                    val interaction = DrawerCuratorInteraction(_this)
                    // Sections whose data matches none of the handled types are skipped. When
                    // sections is null, the adapter receives an empty list.
                    val list = ArrayList<UniversalRvData>()
                    val sections = data?.sections
                    if (sections != null) {
                        for (sectionData in sections) {
                            // For an action bar, each action item gets mini horizontal and extra
                            // vertical padding. Only the first item has a zero start margin.
                            // Example: three items get start margins of 0, base and base. These
                            // configs are written onto the item objects inside the emitted data.
                            if (sectionData.getData() is ActionItemsBarData) {
                                val actionBarData: ActionItemsBarData = sectionData.getData() as ActionItemsBarData
                                val spacing = LayoutConfigData()
                                spacing.setMarginTop(R.dimen.dimen_0)
                                spacing.setMarginBottom(R.dimen.dimen_0)
                                if (actionBarData.getActionItemsData() != null) {
                                    var i = 0
                                    for (abd in actionBarData.getActionItemsData()!!) {
                                        val actionBarSpacing = LayoutConfigData()
                                        actionBarSpacing.setPaddingStart(R.dimen.sushi_spacing_mini)
                                        actionBarSpacing.setPaddingEnd(R.dimen.sushi_spacing_mini)
                                        actionBarSpacing.setPaddingTop(R.dimen.sushi_spacing_extra)
                                        actionBarSpacing.setPaddingBottom(R.dimen.sushi_spacing_extra)
                                        actionBarSpacing.setMarginStart(if (i == 0) R.dimen.dimen_0 else R.dimen.sushi_spacing_base)
                                        abd.setLayoutConfigData(actionBarSpacing)
                                        i++
                                    }
                                }
                                // The bar is re-wrapped in a new ActionItemsBarData with zero top
                                // and bottom margins and base spacing on both sides. It reuses the
                                // same item list that was just adjusted.
                                list.add(ActionItemsBarData(actionBarData.getActionItemsData(),
                                        spacing, ResourceUtils.getDimension(R.dimen.sushi_spacing_base), ResourceUtils.getDimension(R.dimen.sushi_spacing_base),
                                        false))
                            } else if (sectionData.getData() is DrawerListSectionData) {
                                // A list section becomes one title row followed by one row per
                                // item. Its items must be non-null because they are unwrapped with
                                // !!.
                                val sectionTitleData: DrawerListSectionData = sectionData.getData() as DrawerListSectionData
                                val text = sectionTitleData.title
                                val titleData = ZTextData.create(34,
                                        text, null, null, null, null, null, 0, R.color.sushi_grey_900)
                                val bottomSpace = DrawerDataCurator.getSpacingConfiguration(
                                        ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_extra), ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_0))
                                list.add(ZTextRvData(titleData, bottomSpace, false,
                                        null, true, ResourceUtils.getDimension(R.dimen.sushi_spacing_base)))
                                val secondaryData = sectionTitleData.items
                                var index = 0
                                for (data in secondaryData!!) {
                                    val titleData = TextData(data.getTitle()?.text)
                                    val iconData = data.getIcon()
                                    val tagData = data.getTag()
                                    val clickAction = data.getClickAction()
                                    val rvSpacingData = DrawerDataCurator.getSpacingConfiguration(
                                            ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_0), ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_0))
                                    // The last item alone gets base bottom spacing and false as
                                    // the final flag, and all earlier items get null and true.
                                    // Example: with three items, indices 0 and 1 get null and
                                    // true, and index 2 gets base and false.
                                    val brv = TextListingData(titleData, iconData, tagData, clickAction, rvSpacingData,
                                            null, if (index == secondaryData!!.size - 1) ResourceUtils.getDimension(R.dimen.sushi_spacing_base) else null,
                                            index != secondaryData!!.size - 1)
                                    brv.setTrackingDataList(data.getTrackingDataList())
                                    brv.setCleverTapTrackingDataList(data.getCleverTapTrackingDataList())
                                    list.add(brv)
                                    index++
                                }
                            } else if (sectionData.getData() is DrawerHeaderData) {
                                // Builds the header row and copies the section's content
                                // description and tracking lists onto it.
                                val dblsd: DrawerHeaderData = sectionData.getData() as DrawerHeaderData
                                val titleData = dblsd.title
                                val tagData = dblsd.tag
                                val actionItemData = dblsd.clickAction
                                val iconData = dblsd.icon
                                val ppSpacing = DrawerDataCurator.getSpacingConfiguration(
                                        ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_extra), ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_0))
                                val ratingData = dblsd.rating
                                val bottomContainerData = dblsd.topContainer
                                var bottomContainer: TextTagItemData.BottomContainer? = null
                                // The header's topContainer becomes the row's BottomContainer only
                                // if the curator interaction reports that container id as visible.
                                // Otherwise null is passed.
                                if (bottomContainerData != null && interaction.isBottomContainerVisible(bottomContainerData.getId())) {
                                    bottomContainer = TextTagItemData.BottomContainer(bottomContainerData.getId(),
                                            bottomContainerData.getTitle(), bottomContainerData.getImage(), bottomContainerData.getRightIcon(),
                                            bottomContainerData.getGradientColorData(), bottomContainerData.getClickAction())
                                    bottomContainer.extractAndSaveBaseTrackingData(bottomContainerData)
                                }
                                val ttid = TextTagItemData(titleData, tagData, actionItemData, iconData,
                                        ppSpacing, ratingData, null, ResourceUtils.getDimension(R.dimen.sushi_spacing_base),
                                        ResourceUtils.getDimension(R.dimen.sushi_spacing_base), null,
                                        bottomContainer, dblsd.toggle)
                                ttid.setContentDescription(sectionData.getContentDescription())
                                ttid.setTrackingDataList(sectionData.getTrackingDataList())
                                ttid.setCleverTapTrackingDataList(sectionData.getCleverTapTrackingDataList())
                                list.add(ttid)
                            } else if (sectionData.getData() is DrawerListingData) {
                                // Each listing item becomes a row with base spacing above and
                                // below. Unlike the list-section branch, no per-item tracking
                                // lists are copied here. The items collection is iterated
                                // directly, so it must be non-null.
                                val asld = sectionData.getData() as DrawerListingData
                                val secondaryDataList = asld.items
                                val bltldSubList: MutableList<TextListingData> = java.util.ArrayList()
                                for (slpc in secondaryDataList) {
                                    val titleData = TextData(if (slpc.getTitle() != null) slpc.getTitle()!!.text else null)
                                    val iconData = slpc.getIcon()
                                    val tagData = slpc.getTag()
                                    val clickAction = slpc.getClickAction()
                                    val rvSpacingData = DrawerDataCurator.getSpacingConfiguration(
                                            ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_extra), ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_0))
                                    val topSpacing = ResourceUtils.getDimension(R.dimen.sushi_spacing_base)
                                    val bottomSpacing = ResourceUtils.getDimension(R.dimen.sushi_spacing_base)
                                    val box = TextListingData(titleData, iconData, tagData, clickAction, rvSpacingData,
                                            topSpacing, bottomSpacing)
                                    bltldSubList.add(box)
                                }
                                list.addAll(bltldSubList)
                            } else if (sectionData.getData() is DrawerImageData) {
                                // Image sections become a type-12 image snippet that carries the
                                // section's tracking lists.
                                val drawerImgData = sectionData.getData() as DrawerImageData
                                val imageData1 = drawerImgData.image
                                val clickAction = drawerImgData.clickAction
                                val aspectRatio = drawerImgData.aspectRatio
                                val imageSnippetData = ImageTextSnippetDataType12(null, null, null, null,
                                        imageData1, clickAction, null, false, null, null, aspectRatio)
                                imageSnippetData.setTrackingDataList(sectionData.getTrackingDataList())
                                imageSnippetData.setCleverTapTrackingDataList(sectionData.getCleverTapTrackingDataList())
                                // A separator row is inserted ahead of the image only when
                                // showSeparator is exactly true, so null counts as false.
                                if (drawerImgData.showSeparator == true) {
                                    val separator = ResSeperatorData(
                                            false, false, null,
                                            0, 0, DrawerDataCurator.getSpacingConfiguration(
                                            ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_extra), ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_0)))
                                    separator.setTopPaddingEnabled(false)
                                    separator.setBottomPaddingEnabled(false)
                                    list.add(separator)
                                }
                                list.add(imageSnippetData)
                            }
                        }
                    }
                    // When the fragment has no adapter, the list built above is never created or
                    // applied.
                    adapter.setData(list)
                }
                // Runs on every emission, even when the adapter is null. The list container is
                // shown and the overlay is reset to the no-content overlay data.
                _this.listContainer?.visibility = View.VISIBLE
                _this.overlay?.setItem(DineUtils.getNoContentOverlayData())
            }
            // A null ribbon hides the container and nothing else is changed. A non-null ribbon is
            // always bound, and shouldHideRibbon only decides visibility and whether the header
            // colour and offset are applied.
            10 -> {
                val _this = target as ZomatoPayV3CartFragment
                val ribbon = value as ZomatoPayV3CartPageResponse.RibbonData?
                if (ribbon != null) {
                    _this.binding.ribbonContainer.visibility = if (_this.getViewModel().shouldHideRibbon()) View.GONE else View.VISIBLE
                    val context = _this.context
                    if (context != null) {
                        // A server colour that cannot be resolved falls back to purple 100. The
                        // same fallback is used when the fragment has no context.
                        val bgColor: Int = AtomicViewUtils.resolveColor(context, ribbon.bgColor)
                                ?: ResourceUtils.getColor(R.color.sushi_purple_100)
                        _this.binding.ribbonContainer.setBackgroundColor(bgColor)
                    } else {
                        _this.binding.ribbonContainer.setBackgroundColor(ResourceUtils.getColor(R.color.sushi_purple_100))
                    }
                    AtomicViewUtils.setTextData(_this.binding.ribbonTitle,
                            ZTextData.create(22, ribbon.titleData,
                                    null, null, null, null, null, 0, R.color.sushi_purple_500))
                    // The header is bound only when both the header and its title exist. Otherwise
                    // the header title is hidden.
                    if (ribbon.header != null && ribbon.header?.titleData != null) {
                        if (_this.getViewModel().shouldHideRibbon()) {
                            _this.binding.ribbonHeaderTitle.visibility = View.GONE
                        } else {
                            _this.binding.ribbonHeaderTitle.visibility = View.VISIBLE
                        }
                        val headerData = ribbon.header!!
                        AtomicViewUtils.setTextData(_this.binding.ribbonHeaderTitle,
                                ZTextData.create(12, headerData.titleData,
                                        null, null, null, null, null, 0, R.color.sushi_white))
                        // Header colour and offset are applied only when the ribbon is
                        // shown.
                        if (!_this.getViewModel().shouldHideRibbon()) {
                            val headerContext = _this.context
                            if (headerContext != null) {
                                val bgColor1: Int = AtomicViewUtils.resolveColor(headerContext, headerData.bgColor)
                                        ?: ResourceUtils.getColor(R.color.sushi_corn_200)
                                _this.binding.ribbonHeaderBackground.setBackgroundColor(bgColor1)
                            } else {
                                _this.binding.ribbonHeaderBackground.setBackgroundColor(ResourceUtils.getColor(R.color.sushi_corn_200))
                            }
                            // The fragment's offset is applied both to the ribbon container and
                            // through the fragment's own applyOffset, so the two stay aligned.
                            val radius = _this.offset
                            AtomicViewUtils.applyOffset(radius, 0,
                                    _this.binding.ribbonContainer)
                            _this.applyOffset(radius)
                        }
                    } else {
                        _this.binding.ribbonHeaderTitle.visibility = View.GONE
                    }
                    // Uses the title's alignment when present. Otherwise the content is placed at
                    // the start and centred vertically.
                    val alignment = ribbon.titleData?.alignment
                    val gravity: Int
                    gravity = if (alignment != null) {
                        AtomicViewUtils.getGravity(alignment)
                    } else {
                        Gravity.START or Gravity.CENTER_VERTICAL
                    }
                    _this.binding.ribbonContainer.setGravity(gravity)
                    AtomicViewUtils.setImageData(_this.binding.ribbonImage, ribbon.imageData, null)
                } else {
                    _this.binding.ribbonContainer.visibility = View.GONE
                }
            }
            // Payment status pages have their own handler below.
            11 -> applyPaymentStatus(value)
            // A null action is ignored. Dismiss and RefreshList are matched by equality, and the
            // other actions are matched by type.
            12 -> {
                val _this = target as FullScreenVideoPlayer0Fragment
                val viewState = value as FullScreenVideoAction?
                if (viewState != null) {
                    if (viewState == FullScreenVideoAction.Dismiss) {
                        _this.communicator?.dismiss()
                    } else if (viewState == FullScreenVideoAction.RefreshList) {
                        _this.adapter.notifyDataSetChanged()
                    } else if (viewState is FullScreenVideoAction.AppendItems) {
                        _this.appBarLayout?.setExpanded(false, true)
                        _this.adapter.addItems(viewState.items)
                    } else if (viewState is FullScreenVideoAction.RemoveItems) {
                        _this.appBarLayout?.setExpanded(true, true)
                        _this.recyclerView?.scrollToPosition(0)
                        // Scrolls to the top and removes as many rows as the action lists,
                        // starting at position 1, so row 0 is kept. Example: four removed items
                        // delete positions 1 to 4.
                        _this.adapter.removeItems(1, viewState.items.size)
                    } else if (viewState is FullScreenVideoAction.OpenLink) {
                        val context = _this.context
                        if (context != null) {
                            // The link is opened only while the fragment still has a context.
                            Utils.handleDeeplink(context, viewState.link, null)
                        }
                    }
                }
            }
            13 -> {
                val _this = target as HomeListFragment
                val event = value as Event<*>
                val itemData = event.data
                // Only AddOrUpdateTabSnippetItemActionData payloads are passed on as they are. Any
                // other payload is handed to the updater as null.
                val updateItemData = if (itemData is AddOrUpdateTabSnippetItemActionData) itemData else null
                HomeSnippetUpdater.updateSnippet(_this.getAdapter(), updateItemData)
            }
            // Only an ERROR status posts DataWrapper(true) to the error event. SUCCESS and LOADING
            // emissions are ignored. The value must be a non-null Resource.
            14 -> {
                val _this = target as InstructionVMImpl
                val state = value as Resource<*>
                if (state.status == Resource.Status.ERROR) {
                    _this.errorEvent.setValue(DataWrapper(true))
                }
            }
            // Ignores the emitted value and only signals the fragment.
            15 -> (target as CartFullPageFragment).onEventReceived()
            // Skips customizations whose item id is empty or only whitespace. The value must be
            // non-null for the cast to succeed.
            16 -> {
                val _this = target as ChangeCustomizationFragment
                val data = value as CustomizationHelperData
                if (!data.itemId.isBlank()) {
                    _this.viewModel.updateCustomization(data)
                }
            }
            // Nothing happens until the fragment has a menu button.
            17 -> {
                val _this = target as EDVReviewFragment
                val checkoutButtonData = value as MenuCheckoutButtonData?
                val nextView: MenuButton? = _this.menuButton
                if (nextView != null) {
                    // A null payload skips every setter. The button is then hidden by the
                    // visibility line, because it requires non-null data with show set.
                    if (checkoutButtonData != null) {
                        nextView.setItemCount(checkoutButtonData.getCount(), checkoutButtonData.getExtraText(), true)
                        nextView.setPrice(checkoutButtonData.getDiscountPrice())
                        nextView.setOldItemPrice(checkoutButtonData.getUnitPrice())
                        nextView.setTax(ListUtils2.getNonNullString(checkoutButtonData.getTaxes()))
                        nextView.setNextPriceFooter(checkoutButtonData.getTaxDisplayableText())
                        nextView.setMessage(ListUtils2.getNonNullString(checkoutButtonData.getMessage()), checkoutButtonData.getPositiveMessage())
                        nextView.updateEnabledState(checkoutButtonData.getEnabled(), false)
                        nextView.setNextMessage(ResourceUtils.getString(R.string.ui_kit_continue))
                    }
                    nextView.setVisibility(if (checkoutButtonData != null && checkoutButtonData.getShow()) View.VISIBLE else View.GONE)
                }
            }
            // Binds the subtotal text in red. A null TextData is passed through to setTextData as
            // it is.
            18 -> {
                val _this = target as MenuCustomizationFragment
                val subtotalData = value as TextData?
                AtomicViewUtils.setTextData(_this.getSubtotalTextView(),
                        ZTextData.create(23, subtotalData, null,
                                null, null, null, null, 0, R.color.sushi_red_500))
            }
            // Ignores the emitted value and asks the menu communicator to refresh.
            19 -> {
                val _this = target as MenuFragment
                val communicator = _this.communicator
                communicator.onRefreshMenu()
            }
            20 -> {
                val _this = target as MenuSearchFragment
                val data = value as MenuAccordionUpdateData?
                val adapter = _this.adapter
                // The accordion payload must be non-null. ADD inserts the list at the position,
                // REMOVE deletes count rows from the position, and UPDATE replaces one row. Any
                // other state is ignored, as is a missing adapter or missing payload part.
                when (data!!.getState()) {
                    AccordionState.ADD -> {
                        val dataList = data.getDataList()
                        if (dataList != null && adapter != null) {
                            adapter.addItems(data.getPosition(), dataList)
                        }
                    }
                    AccordionState.REMOVE -> {
                        val count = data.getCount()
                        if (count != null) {
                            adapter?.removeItems(data.getPosition(), count)
                        }
                    }
                    AccordionState.UPDATE -> {
                        val updateItemData = data.getUpdateItemData()
                        if (updateItemData != null && adapter != null) {
                            adapter.updateItem(data.getPosition(), updateItemData)
                        }
                    }
                    else -> {
                    }
                }
            }
            // The render markers and the onMenuRendered callback fire on every emission, even when
            // the list is null and the adapter keeps its old rows.
            21 -> {
                val _this = target as MenuTabFragment
                val rvData = value as ArrayList<UniversalRvData>?
                PerfTracker.record("MENU_RENDERED")
                JumboPerfTrace.record("MENU_RENDERED")
                _this.menuCommunicator?.onMenuRendered()
                if (rvData != null) {
                    _this.adapter?.setData(rvData)
                    _this.recyclerView.scheduleLayoutAnimation()
                }
                val items = _this.adapter?.items
                if (items != null) {
                    // indexOfFirst returns -1 when no row is a menu item. That -1 is stored as
                    // shimmerItemPosition and passed to getItem.
                    val firstSnippetIndex: Int = items.indexOfFirst { MenuCartHelper.isMenuItem(it) }
                    val firstSnippetItemData: UniversalRvData? = if (_this.adapter != null) _this.adapter!!.getItem(firstSnippetIndex) else null
                    val menuItemData = MenuCartHelper.getMenuItemData(firstSnippetItemData)
                    if (menuItemData != null) {
                        menuItemData.setToShowShimmer(true)
                    }
                    // The same first menu item that gets the shimmer flag also receives the view
                    // model's social onboarding animation.
                    val itemData = MenuCartHelper.getMenuItemData(firstSnippetItemData)
                    if (itemData != null) {
                        itemData.setSocialOnBoardingAnimation(_this.viewModel?.getSocialOnBoardingAnimation())
                    }
                    _this.shimmerItemPosition = firstSnippetIndex
                }

                val snippetItems = _this.adapter?.items
                // This is the first row that is either a menu snippet or a menu item, so it can
                // come before the shimmer row. It is null when there is no adapter.
                _this.firstItemPosition = if (snippetItems != null) {
                    snippetItems.indexOfFirst { MenuCartHelper.isMenuSnippet(it) || MenuCartHelper.isMenuItem(it) }
                } else {
                    null
                }
                // Resets the scroll on every render: position 2 when the fragment has a top
                // offset, otherwise 0.
                _this.recyclerView.scrollToPosition(if (!_this.hasTopOffset()) 0 else 2)
            }
            // Auto-suggestion results are handled by the search helper below.
            22 -> applySearchResource(value)
            // Delegates to the fragment's static handler, passing the payload even when it is
            // null.
            23 -> SmartMenuFragment.handleFabButtonData(target as SmartMenuFragment, value as MenuFabButtonData?)
            // The adapter is attached to the recycler view before the data is set. A null list
            // leaves both unchanged.
            24 -> {
                val _this = target as FullScreenVideoPlayer2Activity
                val searchList = value as List<UniversalRvData>?
                if (searchList != null) {
                    _this.rv.setAdapter(_this.adapter)
                    _this.adapter.setData(searchList)
                }
            }
            // Ignores the emitted value and finishes the form activity on every emission.
            25 -> {
                val _this = target as BaseGenericFormActivity
                _this.finish()
            }
            // Chat participant results are handled by the participant helper below.
            26 -> applyParticipants(value)
            27 -> CrystalFragmentV3VMImpl.handleTrackingPayload(target as CrystalFragmentV3VMImpl, value as MqttCrystalTrackingMessagePayload?)
            28 -> {
                val _this = target as DiningSearchV14Fragment
                val data = value as SearchBarData?
                _this.updateSearchBar(data)
            }
            else -> {
                val _this = target as com.zomato.dining.zomatoPayV3.view.ZomatoPayV3CartFragment
                val responseData = value as SnippetResponseData
                _this.handleSnippetResponse(responseData)
            }
        }
    }

    /**
     * Each block below is guarded by its own update flag, so one page model can change just part
     * of the page. The model itself must be non-null. animateRvItems carries state from the
     * overlay block to the list block: a non-zero overlay arms a single layout animation for a
     * later non-empty list update.
     */
    private fun applyPaymentStatus(value: Any?) {
        val _this = target as DinePaymentStatusFragment
        val pageModel = value as DinePaymentStatusPageModel?
        if (pageModel!!.getUpdateOverlay()) {
            _this.overlay.setItem(pageModel.getNitroOverlayData())
            if (pageModel.getNitroOverlayData().getOverlayType() != 0) {
                _this.animateRvItems = true
            }
        }
        // The loader background copies the page colour only when that background is a
        // ColorDrawable. The spinner is then tinted with the contrasting colour so it stays
        // visible. Other drawables leave the loader colours as they were.
        if (pageModel.getShowRefreshLoader()) {
            _this.pageContainer.background?.let { storyFullPageBackground ->
                if (storyFullPageBackground is ColorDrawable) {
                    @ColorInt val colorInt = (storyFullPageBackground as ColorDrawable).getColor()
                    _this.refreshLoaderBgView.setBackgroundColor(colorInt)
                    _this.refreshLoader.getIndeterminateDrawable()?.setColorFilter(ViewUtils.getContrastColor(colorInt), PorterDuff.Mode.SRC_IN)
                }
            }
            _this.refreshLoaderView.visibility = View.VISIBLE

        } else {
            _this.refreshLoaderView.visibility = View.GONE
        }
        // A null colour clears the page background. A real colour is also pushed to the status
        // bar, but only while the fragment is added and its activity is neither finishing nor
        // destroyed.
        if (pageModel.getUpdatePageColor()) {
            val colorData: ZColorData? = pageModel.getPageBgColor()
            colorData?.let {
                AtomicViewUtils.setBackgroundColorData(_this.pageContainer, colorData)
                if (_this.isAdded) {
                    _this.activity?.let {
                        if (!it.isFinishing && !it.isDestroyed) {
                            val statusBarConfig = StatusBarConfig(true, StatusBarConfig.StatusBarColorType.DARK, colorData.getColor(it))
                            _this.get(StatusBarConfigurable::class.java)?.applyStatusBarConfig(statusBarConfig)
                        }
                    }
                }
            } ?: run {
                _this.pageContainer.background = null
            }
        }
        if (pageModel.getUpdatePageHeader()) {
            val headerData: DinePaymentStatusHeaderData? = pageModel.getPageHeaderData()
            headerData?.let {
                // A present header turns the cross button white, and a missing header turns it
                // black in the fallback below.
                _this.crossButton.setTextColor(_this.crossButton.context.resources.getColor(R.color.sushi_white))
                headerData.getActiveOrders()?.let {
                    val orders = it.orders
                    val remainingActiveOrderCount: Int = orders?.size ?: 0
                    // The header icon shows only when more than one active order remains. Example:
                    // two orders show it, while one order or a null list hides it.
                    _this.pageHeaderIcon.visibility = if (remainingActiveOrderCount > 1) View.VISIBLE else View.GONE

                    // The title is taken from the order at selectedIndex. It is null when there is
                    // no orders list.
                    AtomicViewUtils.setTextData(_this.pageHeaderTitle, if (orders != null) {
                        (ListUtils2.getItemAt(it.selectedIndex, orders) as ZDinePaymentStatusActiveOrder?)?.title
                    } else {
                        null
                    })
                    if (headerData.getShowTooltip() == true) {
                        // The tooltip is dispatched 200 ms later through the title view's handler
                        // instead of immediately.
                        _this.pageHeaderTitle.postDelayed(ActionDispatchRunnable(9, _this, headerData.getTooltipMessage()), 200L)
                    }
                } ?: run {
                    // Without active orders, the plain page title is shown and the icon is hidden.
                    AtomicViewUtils.setTextData(_this.pageHeaderTitle, headerData.getPageTitle())
                    _this.pageHeaderIcon.visibility = View.GONE
                }
                _this.pageTitleContainer.setOnClickListener(MultiTargetClickListener(_this, 4))
            } ?: run {
                // A null header hides the title, the icon and the active orders list.
                _this.crossButton.setTextColor(_this.crossButton.context.resources.getColor(R.color.sushi_black))
                _this.pageHeaderTitle.visibility = View.GONE
                _this.pageHeaderIcon.visibility = View.GONE
                _this.activeOrdersRv.visibility = View.GONE
            }
        }
        if (pageModel.getUpdateTopContainerData()) {
            val data: ZDinePaymentStatusTopContainerData? = pageModel.getTopContainerData()
            data?.let {
                _this.topContainer.visibility = View.VISIBLE

                AtomicViewUtils.setTextData(_this.topContainerTitle, data.getTitle())
                AtomicViewUtils.setTextData(_this.topContainerSubtitle, data.getSubtitle())
                AtomicViewUtils.setTextData(_this.topContainerSubtitle1, data.getSubtitle1())
                AtomicViewUtils.setTextData(_this.topContainerSubtitle2, data.getSubtitle2())
                AtomicViewUtils.setTextData(_this.topContainerSubtitle3, data.getSubtitle3())
                // The Lottie view is a square 30% of the screen width. The multiplication happens
                // before the integer division, so a 1080 px screen gives 32400 / 100 = 324 px.
                val animationWidth = ViewUtils.getScreenWidth() * 30 / 100
                val imageParams: ViewGroup.LayoutParams = _this.topContainerLottieView.layoutParams
                imageParams.width = animationWidth
                imageParams.height = animationWidth
                _this.topContainerLottieView.layoutParams = imageParams
                run {
                    val animationData = data.getImage()?.animationData
                    val newUrl: String? = animationData?.url
                    val newImageName: String? = animationData?.imageName
                    // Same animation as the one already shown: leave the view untouched
                    if ((!newUrl.isNullOrEmpty() && newUrl == _this.currentAnimationData?.url) || (!newImageName.isNullOrEmpty() && newImageName == _this.currentAnimationData?.imageName)) {
                        return@run
                    }
                    // The new data is stored before it is applied, so the next emission compares
                    // against it. A null animation is stored too.
                    _this.currentAnimationData = animationData
                    animationData?.let {
                        with(_this.topContainerLottieView) {
                            _this.resetLottieAnimation()
                            // When repeat is true or unset, the animation repeats repeatCount
                            // times, or -1 if no count is given. When repeat is false, the count
                            // is 1.
                            val repeatCount: Int = if (it.repeat != false) {
                                it.repeatCount ?: -1
                            } else {
                                1
                            }
                            setRepeatCount(repeatCount)
                            repeatMode = LottieDrawable.RESTART
                            // A bundled image name takes precedence over a URL when both are
                            // present.
                            if (it.imageName != null) {
                                setAnimation(it.imageName)
                            } else if (it.url != null) {
                                setAnimationFromUrl(it.url)
                            }
                            // Unless animate is false, a task is posted 400 ms later. With animate
                            // false, the view jumps straight to its final frame.
                            if (it.animate != false) {
                                postDelayed(IndexedRunnable(_this, 10), 400L)
                            } else {
                                setProgress(1f)
                            }
                            setVisibility(View.VISIBLE)
                        }
                    } ?: run {
                        // No animation data hides the Lottie view and resets it.
                        _this.topContainerLottieView.setVisibility(View.GONE)
                        _this.resetLottieAnimation()
                    }
                }
            } ?: run {
                // A null top container hides the block and restores the recycler's top padding to
                // rvTopPadding. The other padding values are left as they are.
                _this.topContainer.visibility = View.GONE
                _this.rv.setPadding(_this.rv.paddingLeft, _this.rvTopPadding, _this.rv.paddingRight, _this.rv.paddingBottom)

            }
        }
        if (pageModel.getUpdateRvItems()) {
            // An empty list clears the adapter. A non-empty list replaces the rows and plays the
            // armed layout animation once, then disarms it.
            if (pageModel.getRvItems().isEmpty()) {
                _this.adapter.clearData()
            } else {
                _this.adapter.setData(pageModel.getRvItems())
                if (_this.animateRvItems) {
                    _this.rv.scheduleLayoutAnimation()
                    _this.animateRvItems = false
                }
            }
        }
        if (pageModel.getUpdateBottomButton()) {
            val buttonData = pageModel.getBottomButtonData()
            buttonData?.let {
                _this.bottomButton.setButtonData(buttonData, R.dimen.dimen_0)
                // A non-null button gets both its data and a click listener for that data. A null
                // button is hidden.
                _this.bottomButton.setOnClickListener(ActionClickListener(3, _this, buttonData))
            } ?: run {
                _this.bottomButton.setVisibility(View.GONE)

            }
        }
    }

    /**
     * A null resource matches no status and does nothing. Each status is then combined with the
     * view model's current request type: RESET replaces results, REFRESH appends, and NEXT only
     * drives the load-more footer.
     */
    private fun applySearchResource(value: Any?) {
        val _this = target as AutoSuggestionV14Fragment
        val resource = value as Resource<*>?
        when (resource?.status) {
            Resource.Status.SUCCESS -> {
                // With SUCCESS, the loader and overlay are cleared, load-more is marked finished
                // and the layout animation is removed before any rows change.
                val rvDataList = resource!!.data as List<UniversalRvData>?
                _this.loadingListener?.setLoading(false)
                _this.overlay?.setOverlayType(0)
                _this.searchAdapter?.setLoadMoreState(UniversalAdapter.LoadMoreRequestState.FINISHED)
                _this.searchRecyclerView.setLayoutAnimation(null)

                when (_this.vm?.getAutoSuggestionRequestType()) {
                    RequestType.RESET -> {
                        if (rvDataList != null) {
                            _this.searchAdapter?.setData(rvDataList)
                            // After a RESET, the first returned row is passed to showFirstResult,
                            // but only when the list is non-empty.
                            if (rvDataList.size > 0) {
                                _this.showFirstResult(rvDataList[0])
                            }
                        }
                    }
                    // SUCCESS for any request type other than RESET or REFRESH, including NEXT,
                    // adds no rows.
                    RequestType.REFRESH -> {
                        if (rvDataList != null) {
                            _this.searchAdapter?.addItems(rvDataList)
                        }
                    }
                    else -> {
                    }
                }
            }
            Resource.Status.LOADING -> {
                _this.loadingListener?.setLoading(true)
                when (_this.vm?.getAutoSuggestionRequestType()) {
                    RequestType.RESET -> {
                        // While a RESET is loading, old results are cleared only if the adapter
                        // actually holds rows. A null adapter counts as zero.
                        val count: Int = _this.searchAdapter?.getItemCount() ?: 0
                        if (count > 0) {
                            _this.searchAdapter?.clearData()
                        }
                    }
                    RequestType.REFRESH -> _this.searchAdapter?.setLoadMoreState(UniversalAdapter.LoadMoreRequestState.STARTED)
                    RequestType.NEXT -> _this.searchAdapter?.setLoadMoreState(UniversalAdapter.LoadMoreRequestState.STARTED,
                            HomeLoadMoreViewHolder.PayloadLoadingView.PROGRESS())
                    else -> {
                    }
                }
            }
            Resource.Status.ERROR -> {
                _this.loadingListener?.setLoading(false)
                when (_this.vm?.getAutoSuggestionRequestType()) {
                    // A failed RESET hides the results area. A failed REFRESH or NEXT only
                    // switches the load-more footer to an error state, and NEXT adds a
                    // filter-error payload.
                    RequestType.RESET -> _this.toggleResultsVisibility(false)
                    RequestType.REFRESH -> _this.searchAdapter?.setLoadMoreState(UniversalAdapter.LoadMoreRequestState.ERROR)
                    RequestType.NEXT -> _this.searchAdapter?.setLoadMoreState(UniversalAdapter.LoadMoreRequestState.ERROR,
                            HomeLoadMoreViewHolder.PayloadLoadingView.FILTER_ERROR())
                    else -> {
                    }
                }
            }
            else -> {
            }
        }
    }

    /**
     * LOADING shows the progress bar, SUCCESS fills the list and subscribes to presence topics,
     * ERROR hides the progress bar, and LOGOUT_USER_ERROR hands off to the logout handler.
     */
    private fun applyParticipants(value: Any?) {
        val participantInfoFragment = target as ParticipantInfoFragment
        val result = value as ChatCoreBaseResponse<*>
        when (result.status) {
            ChatCoreApiStatus.LOADING -> participantInfoFragment.progressBar.visibility =
                View.VISIBLE
            ChatCoreApiStatus.SUCCESS -> {
                participantInfoFragment.progressBar.visibility = View.GONE
                // The list is built only when the fragment has a view model. The MQTT subscription
                // further down runs either way.
                participantInfoFragment.viewModel?.let {
                    val participantResponse = result.data as ParticipantList?
                    var optionItems: ArrayList<ParticipantInfoItemData>? = null
                    participantResponse?.let {
                        optionItems = ArrayList()
                        it.getParticipants()
                            ?.let { participants ->
                                for (participant in participants) {
                                    // Online participants, meaning status 1, and those whose
                                    // last-seen time is 0 get no last-seen subtitle. They later
                                    // receive an empty TextData instead.
                                    val upated_at =
                                        if (participant.presence?.currentStatus?.status?.toInt() == 1 ||
                                            participant.presence?.currentStatus?.lastSeenTime?.toLong() == 0L
                                        ) null else participant.presence?.currentStatus?.lastSeenTime?.let { lastSeenTime ->
                                            LastSeenCurator.getLastSeenText(lastSeenTime.toLong())
                                        }
                                    val userId = participant.getUserId()
                                    val url = participant.getPhotoUrl()
                                    val name = participant.getName()
                                    val clientId = participant.clientId
                                    // Participants missing any of user id, photo URL, name or
                                    // client id are skipped and do not count toward the member
                                    // total.
                                    if ((userId != null) && (url != null) && (name != null) && (clientId != null)) {
                                        val intId = clientId.toInt()
                                        // The row is marked SENDER when ChatUtils reports that the
                                        // client and user ids belong to the current user.
                                        // Otherwise it is RECEIVER.
                                        val ownerType =
                                            if (ChatUtils.isCurrentUser(participant.clientId, participant.getUserId()))
                                                OwnerType.SENDER
                                            else
                                                OwnerType.RECEIVER
                                        optionItems!!.add(
                                            ParticipantInfoItemData(
                                                OwnerData(
                                                    ownerType = ownerType,
                                                    id = intId,
                                                    userId = userId,
                                                    image = ImageData(
                                                        url = url
                                                    ),
                                                    name = TextData(name)
                                                ),
                                                isOnline = participant.presence?.currentStatus?.status?.toInt() == 1,
                                                subtitle = upated_at ?: TextData(null),
                                                topic = participant.presence?.presencePubsubInfo?.topic
                                            )
                                        )
                                    }
                                }
                            }
                    }
                    // Rows are replaced only when the response itself is non-null. A null
                    // participants list then yields an empty list and a member count of zero.
                    // Example: five participants with one lacking a photo give four rows and the
                    // count 4.
                    optionItems?.let { list ->
                        participantInfoFragment.adapter.clearData()
                        participantInfoFragment.adapter.addItems(list)
                        AtomicViewUtils.setTextData(
                            participantInfoFragment.numberOfParticipants, ZTextData.create(
                                24, null, ChatSdk.getApplication().getResources()
                                    .getString(
                                        R.string.chat_sdk_members, list.size
                                    ), null, null, null, null, 0,
                                R.color.sushi_grey_800
                            )
                        )
                        participantInfoFragment.numberOfParticipants.visibility = View.VISIBLE
                    }
                }
                // This second pass reads every participant, including those skipped above, and
                // keeps each one's presence pubsub info, which may be null.
                val participantResponse = result.data as ParticipantList?
                var pubsubInfoList: ArrayList<PubsubInfo?>? = null
                participantResponse?.getParticipants()?.let {
                    pubsubInfoList = ArrayList()
                    for (item in it) {
                        pubsubInfoList?.add(item.presence?.presencePubsubInfo)
                    }
                }
                // Subscribing requires MqttAuthData stored in the arguments under
                // "ARG_MQTT_AUTH_DATA". Entries without a topic or a QoS are dropped from the
                // topic list.
                val arg = participantInfoFragment.arguments?.getSerializable("ARG_MQTT_AUTH_DATA")
                (arg as? MqttAuthData)?.let { data ->
                    val array = ArrayList<ZMqttTopicData>()
                    pubsubInfoList?.forEach { pubsubInfo ->
                        pubsubInfo?.topic?.let { topic ->
                            pubsubInfo.qos?.let {
                                array.add(
                                    ZMqttTopicData(
                                        topic,
                                        it.toInt()
                                    )
                                )
                            }
                        }
                    }
                    // The subscription is made only while the activity is alive, and the fragment
                    // is passed as the callback. It goes ahead even when no topic survived the
                    // filtering.
                    participantInfoFragment.activity?.let { activity ->
                        if (!activity.isFinishing && !activity.isDestroyed) {
                            MqttClientProvider.getClient(
                                activity
                            ).subscribe(
                                array,
                                participantInfoFragment,
                                ZMqttConfig(
                                    data.mqttUserName,
                                    data.mqttPassword,
                                    data.keepAliveTime
                                ),
                                null,
                                null
                            )
                        }
                    }
                }
            }
            ChatCoreApiStatus.ERROR -> participantInfoFragment.progressBar.visibility =
                View.GONE
            // A logout error hides nothing itself and only calls the logout handler if one is set.
            ChatCoreApiStatus.LOGOUT_USER_ERROR -> {
                participantInfoFragment.logoutHandler?.onLogoutUser()
            }
            else -> {
            }
        }
    }
}
