/*
 * Routes clicks from many unrelated screens and views through one View.OnClickListener. The
 * constructor pairs a target object with an integer actionType. On each click, onClick casts the
 * target to the type that the actionType picks and runs that branch. Most branches do one of three
 * things: forward a click action to a listener, a view model or ActionItemResolver; close a screen
 * by back press, finish or dismiss; or flip a view's own state. The listener keeps no state of its
 * own, and every read and write goes to the target's fields.
 */
package com.application.zomato.gold.newgold.history

import android.view.View
import com.application.zomato.R
import com.application.zomato.red.screens.search.recyclerview.viewmodel.GoldBannerViewModel
import com.application.zomato.trainOrdering.chooseStationPage.ChooseStationFragment
import com.application.zomato.user.drawer.DrawerFragment
import com.application.zomato.zomatoMoney.ZomatoMoneyLandingPageFragment
import com.application.zomato.zomatoPayV3.ZomatoPayTrackingHelper
import com.calvizo.calvizoCommonsKit.ui.snippets.type2.CrystalSnippetType2View
import com.clevertap.android.sdk.inapp.CTInAppNativeInterstitialFragment
import com.google.android.exoplayer2.ui.r
import com.library.zomato.ordering.dine.commons.snippets.suborderHeader.SubOrderHeaderView
import com.library.zomato.ordering.fab.MenuFab
import com.library.zomato.ordering.menucart.gold.views.GoldPlanBottomSheetFragment
import com.library.zomato.ordering.menucart.rv.viewholders.ArButtonViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.LocationViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartItemViewHolder
import com.library.zomato.ordering.menucart.views.BaseMenuCustomizationFragment
import com.library.zomato.ordering.menucart.views.MenuCustomizationFragment
import com.library.zomato.ordering.offerwall.view.OfferWallView
import com.library.zomato.ordering.orderForSomeOne.view.OrderForSomeOneActivity
import com.library.zomato.ordering.uikit.UiKitUtils
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.dateRangePicker.DateRangePickerFragment
import com.zomato.android.zcommons.location.CartLocationVH
import com.zomato.android.zcommons.popups.PopupView
import com.zomato.android.zcommons.search.viewholders.AutoSuggestFooterView
import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltip
import com.zomato.android.zcommons.zStories.ZStoryFragmentType1
import com.zomato.android.zcommons.zStories.ZStoryFragmentType6
import com.zomato.android.zmediakit.photos.photos.view.MediaPreviewFragment
import com.zomato.chatsdk.activities.FeedbackActivity
import com.zomato.chatsdk.chatuikit.rv.viewholders.LocalMediaViewHolder
import com.zomato.commons.common.DataWrapper
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.library.locations.address.ui.UserAddressesActivity
import com.zomato.ui.atomiclib.molecules.ZStepperV3
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ListUtils
import com.zomato.ui.atomiclib.utils.applyZTextData
import com.zomato.ui.atomiclib.utils.getGravityFromAlignment
import kotlin.jvm.internal.Ref

/**
 * Shared click listener that dispatches to one of several screens or views, selected by [actionType].
 */
class GoldHistoryClickListener(
    val target: Any,
    val actionType: Int
) : View.OnClickListener {
    /**
     * The target must be an instance of the type cast in its actionType branch, or the cast throws
     * ClassCastException. The clicked view is used only by branches 1 and 7; every other branch
     * ignores it, so a null view is harmless there.
     */
    override fun onClick(view: View?) {
        when (actionType) {
            // The activity itself serves as the resolver context here. Tracking fires only when
            // the bottom button has a current click action, and it fires before the action is
            // resolved.
            0 -> {
                (target as GoldHistoryActivity).apply {
                    bottomButton?.currentData?.clickAction?.let { clickAction ->
                        ZomatoPayTrackingHelper.trackButtonClick()
                        ActionItemResolver.resolve(
                            clickAction,
                            flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER,
                            context = this
                        )
                    }
                }
            }
            // This branch resolves the banner button's click action with the clicked view's context.
            1 -> (target as GoldBannerViewModel).apply {
                bannerData?.buttonData?.clickAction?.let { clickAction ->
                    view?.context?.let { context ->
                        ActionItemResolver.resolve(
                            clickAction,
                            flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER,
                            context = context
                        )
                    }
                }
            }
            // This does nothing once the fragment is detached, because activity is then null. The
            // same holds for branches 4 and 24.
            2 -> (target as ChooseStationFragment).apply { activity?.onBackPressed() }
            3 -> (target as DrawerFragment).apply {
                // The second bottom item (index 1) is posted as an action event only if getOrNull
                // yields an item carrying a click action. Otherwise the click is dropped.
                viewModel?.let { vm ->
                    vm.pageState.value?.bottom?.items?.let { bottomButtons ->
                        ListUtils.getOrNull(1, bottomButtons)?.clickAction?.let { vm.actionItemEvent.postValue(DataWrapper(it)) }
                    }
                }
            }
            4 -> (target as ZomatoMoneyLandingPageFragment).apply { activity?.onBackPressed() }
            5 -> (target as CrystalSnippetType2View).apply {
                data?.clickAction?.let { clickAction ->
                    listener?.onCrystalSnippetV2Type2Clicked(clickAction)
                }
            }
            6 -> (target as CTInAppNativeInterstitialFragment).apply {
                cj(null)
                m?.a()
                // The hosting activity is finished last, and only if the fragment still has one.
                activity?.finish()
            }
            7 -> r.a(target as r, view)
            // The listener receives the value from before the toggle, and the view is then redrawn
            // with the new value. For example, isExpanded true is reported as true, becomes false,
            // and updateExpandedState(false, false) follows.
            8 -> (target as SubOrderHeaderView).apply {
                data?.let { data ->
                    listener?.onExpandChanged(data, -1, data.isExpanded)
                    data.isExpanded = !data.isExpanded
                    updateExpandedState(data.isExpanded, false)
                }
            }
            // This resets the fab to its collapsed, clickable form and re-binds the root and close
            // clicks to clickDispatcher.
            9 -> (target as MenuFab.MenuFabData2).apply {
                clickEnabled = true
                root.isClickable = true
                // A visible tooltip is handed to showToolTip first, and the tooltip view is then
                // hidden in every case.
                if (tooltip?.visibility == View.VISIBLE) {
                    showToolTip(buttonData?.tooltipConfig)
                }
                tooltip?.visibility = View.GONE
                root.setOnClickListener(clickDispatcher)

                // The text block is hidden when there is no list config, or when both the title
                // and subtitle texts are null or empty. Otherwise both are shown even if only one
                // has text.
                if (buttonData?.fabListConfigData == null || (buttonData?.fabListConfigData?.title?.text.isNullOrEmpty() && buttonData?.fabListConfigData?.subtitle1Data?.text.isNullOrEmpty())) {
                    textContainer.visibility = View.GONE
                } else {
                    textContainer.visibility = View.VISIBLE
                    titleView.applyZTextData(
                        ZTextData.create(
                            57,
                            buttonData?.fabListConfigData?.title,
                            colorResId = R.color.sushi_black
                        )
                    )
                    subtitleView.applyZTextData(
                        ZTextData.create(
                            14,
                            buttonData?.fabListConfigData?.subtitle1Data,
                            colorResId = R.color.sushi_grey_800
                        )
                    )

                    // Missing alignments fall back to "left" for the subtitle and "center" for the
                    // title.
                    val subtitleAlignment = buttonData?.fabListConfigData?.subtitle1Data?.alignment ?: "left"
                    subtitleView.gravity = getGravityFromAlignment(subtitleAlignment)

                    val titleAlignment = buttonData?.fabListConfigData?.title?.alignment ?: "center"
                    titleView.gravity = getGravityFromAlignment(titleAlignment)
                }

                closeContainer.setOnClickListener(clickDispatcher)
                closeText.text = ResourceUtils.getString(R.string.drawer_close)
                // The collapsed state is set before updateState(true, null) runs.
                setExpanded(false)
                updateState(true, null)
            }
            10 -> (target as GoldPlanBottomSheetFragment).dismiss()
            11 -> (target as ArButtonViewHolder).apply { listener?.onARButtonClicked(viewModel?.item) }
            12-> (target as LocationViewHolder).apply { listener.onLocationChangeClicked() }
            13 -> (target as CartItemViewHolder).apply { listener?.onActionClicked() }
            14 -> (target as BaseMenuCustomizationFragment).apply { dismissSheet(true) }
            15 -> (target as MenuCustomizationFragment).apply {
                // The activity is read only while the fragment is added. A finishing or destroyed
                // activity skips the mini cart click.
                val activity = if (isAdded) activity else null
                if (!(activity == null || activity.isFinishing || activity.isDestroyed)) {
                    miniCartFragment?.handleParentClick()
                }
            }
            16 -> (target as OfferWallView).apply {
                handleClick()
                // The "tap" event is tracked after handleClick, using the view's own trackingData.
                UiKitUtils.trackEvent(trackingData, "tap", null, null, null)
            }
            17 -> (target as OrderForSomeOneActivity).onBackPressed()
            18 -> (target as DateRangePickerFragment).apply {
                // If the reference no longer yields a listener, the close click is silently
                // dropped.
                viewModel.listenerRef.get()?.onCloseClicked()
            }
            19 -> {
                val vh = target as CartLocationVH
                // With an interaction present, onInfoClicked is called even when the info
                // container or its click action is absent, in which case it receives null.
                vh.interaction?.let {
                    val infoAction = vh.cartLocationData?.infoContainerV2?.clickAction
                    it.onInfoClicked(infoAction)
                }
            }
            20 -> (target as PopupView).listener?.onPopupAction()
            21 ->{
                val autosuggestFooterView = target as AutoSuggestFooterView
                // The footer button's action wins over the footer's own action. The listener
                // receives null when neither exists.
                autosuggestFooterView.listener?.onFooterClicked(autosuggestFooterView.data?.footerData?.button?.clickAction ?: autosuggestFooterView.data?.footerData?.clickAction)
            }
            22 -> (target as ZStoryFragmentType1).apply {
                // The animator is captured before the flags change. The flags mark the story as
                // stopped and not running, and the timer is then cancelled if one exists.
                val timer = this.progressAnimator
                this.isStopped = true
                this.isRunning = false
                timer?.cancel()
            }
            23 -> {
                (target as ZStoryFragmentType6).apply {
                    // storyData is passed as it stands, so it may be null if the fragment holds
                    // none.
                    storyListener?.onStoryClicked(storyData)
                }
            }
            24 -> (target as MediaPreviewFragment).apply { activity?.onBackPressed() }
            25-> (target as FeedbackActivity).onBackPressed()
            26 -> (target as LocalMediaViewHolder).apply {
                val localMediaModel = mediaItem
                val clickListener = interaction

                // Local copies make the null check and the call see the same pair. Both the media
                // item and the interaction must be present.
                if (localMediaModel != null && clickListener != null) {
                    clickListener.onLocalMediaItemClicked(localMediaModel)
                }
            }
            27 -> (target as UserAddressesActivity).handleButtonClick()
            // The wrapped element is cast to a nullable NitroTooltip, and dismiss runs only when
            // one is held.
            28-> (target as Ref.ObjectRef<*>).apply {
                (element as NitroTooltip?)?.dismiss()
            }
            // A binary stepper at index 0 ignores the click
            else -> (target as ZStepperV3).apply { if (stepperType != ZStepperV3.StepperType.BINARY || nextIndex != 0) mClickEventContract?.onClicked() }
        }
    }
}
