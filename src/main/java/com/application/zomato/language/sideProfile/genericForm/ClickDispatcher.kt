/*
 * One click listener object sends a view click to one of many screen handlers. The integer code
 * picks the handler, and the stored target is cast to the class that handler expects. Each branch
 * reads state from that target (adapters, view models, bound data, bindings) and calls its
 * interaction, tracking, navigation or dismissal methods. The dispatcher holds no state besides
 * the target and the code. If the code and the target's type do not match when the listener is
 * built, the cast throws ClassCastException only when the view is clicked. Codes 0 to 27 have
 * their own branches, and any other code falls through to the expandable banner handler.
 */
package com.application.zomato.language.sideProfile.genericForm

import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.application.zomato.newRestaurant.view.fragments.MediaShowCaseFragment
import com.application.zomato.notification.NotificationPrefsFragment
import com.application.zomato.phoneverification.view.OTPVerificationFragment
import com.application.zomato.tabbed.home.NotificationPermissionsFragment
import com.application.zomato.trainOrdering.chooseStationPage.ChooseStationFragment
import com.application.zomato.user.contactPermissions.view.ContactPermissionsFragment
import com.application.zomato.user.profile.views.profile2fa.view.Otp2FAFragment
import com.calvizo.calvizoCommonsKit.ui.customviews.tooltip.TooltipPopup
import com.calvizo.calvizoCommonsKit.ui.snippets.type1.CrystalSnippetDataType1
import com.calvizo.calvizoCommonsKit.ui.snippets.typePrintSettings.PrintSettingsSnippet
import com.calvizo.calvizoCommonsKit.ui.snippets.typepromisetime.ImageTextSnippetTypePromiseTime
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.JumboVCTableHelper
import com.library.zomato.jumbo2.tables.NotificationTracking
import com.library.zomato.ordering.crystal.tips.TipsCartBottomSheet
import com.library.zomato.ordering.fab.FabViewController
import com.library.zomato.ordering.fullScreenVideoType1.view.FullScreenVideoPlayer0Fragment
import com.library.zomato.ordering.menucart.rv.viewholders.CartButtonViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.ItemImageInstructionVH
import com.library.zomato.ordering.menucart.rv.viewholders.SavingsViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartToggleViewHolder
import com.library.zomato.ordering.nitro.cart.recyclerview.SpecialInstructionsBottomSheetV2
import com.library.zomato.ordering.offerwall.view.PromoFragmentV2
import com.library.zomato.ordering.order.ordersummary.OrderSummaryActivity
import com.library.zomato.ordering.order.ordersummary.OrderSummaryAdapter
import com.library.zomato.ordering.order.ordersummary.data.YourOrderData
import com.library.zomato.ordering.uikit.UiKitTracker
import com.library.zomato.ordering.upload.OrderingUploadManager
import com.library.zomato.ordering.utils.ZUtil
import com.library.zomato.ordering.watch.VideoV14EventsTracker
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Activity
import com.zomato.android.zcommons.filters.bottomsheet.FiltersBottomSheet
import com.zomato.android.zcommons.genericForm.BaseGenericFormActivity
import com.zomato.android.zcommons.loginless.UserLoggedInAction
import com.zomato.android.zmediakit.photos.photos.view.CameraPreviewViewHolder
import com.zomato.chatsdk.activities.TextInputBottomSheetChatSDKFragment
import com.zomato.chatsdk.chatuikit.helpers.ChatUiKitHelper
import com.zomato.chatsdk.chatuikit.snippets.ExpandableBanner
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.KeyboardHelper
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.logging.CrashLogger
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.restaurantkit.newRestaurant.uploadManager.manager.UploadManager
import com.zomato.ui.atomiclib.atom.ZSwitch
import com.zomato.ui.atomiclib.data.radiobutton.type6.ZRadioButton6Data
import com.zomato.ui.atomiclib.init.CallbackHolder
import com.zomato.ui.lib.organisms.snippets.tips.type3.TipsSnippetDataType3
import com.zomato.ui.lib.utils.rv.viewrenderer.TipsSnippetViewRendererType3
import org.json.JSONException
import org.json.JSONObject

/**
 * Shared click listener; [clickType] selects which screen's handler runs on [target].
 */
class ClickDispatcher(val target: Any, val clickType: Int) : View.OnClickListener {

    /**
     * The clicked view v is never read, so every branch takes its input from target alone.
     */
    override fun onClick(v: View) {
        when (clickType) {
            0 -> (target as GenericFormActivity).submitForm(false)
            // Immersive mode is switched off before the back press reaches the host activity. If
            // the fragment is detached, activity is null and only the mode change happens.
            1 -> (target as MediaShowCaseFragment).let {
                it.setImmersiveMode(false)
                it.activity?.onBackPressed()
            }
            // A null view model makes this click do nothing.
            2 -> (target as NotificationPrefsFragment).viewModel?.onRetryClicked()
            3 -> (target as OTPVerificationFragment).getViewModel().onClickTryLoginMethods()
            // The permission is marked as requested with notifications disabled, and the click is
            // tracked as declined (false) with the full-screen source type. The screen closes only
            // after these steps.
            4 -> (target as NotificationPermissionsFragment).let {
                it.setPermissionRequested(true)
                it.setNotificationsEnabled(false)
                it.notificationKitTracker?.trackPermissionClick(false, NotificationTracking.NotificationEventSourceType.NOTIFICATION_PERMISSION_FULL_SCREEN)
                it.closeScreen()
            }
            5 -> {
                val fragment = target as ChooseStationFragment
                // The selection is the first adapter item that is a selected ZRadioButton6Data. If
                // nothing is selected, the station code is null and no tracking event fires.
                val htSelectedItem = fragment.adapter?.list?.firstOrNull { it is ZRadioButton6Data && it.isSelected() } as? ZRadioButton6Data
                val selectedStationCode = htSelectedItem?.id
                val btnNextData = fragment.proceedButton?.button?.currentData
                // A null or blank code skips tracking. For example, id "ABC" fires the button's
                // data with the extra map station -> {"code":"ABC"}.
                selectedStationCode?.takeIf { it.isNotBlank() }?.let {
                    try {
                        val extraTrackingData = JSONObject().apply { put("code", it) }
                        CallbackHolder.provider?.getTracker()?.fireEvent(btnNextData, mapOf(Pair("station", extraTrackingData)))
                    } catch (e: JSONException) {
                        CrashLogger.logException(e)
                    }
                }
                // The proceed step runs only when the button's current data carries a click
                // action. The loader is shown first, then the fragment handles that action. With
                // no click action, the click only tracks.
                fragment.proceedButton?.button?.currentData?.clickAction?.let {
                    fragment.proceedButton?.showLoader(true)
                    fragment.handleClickAction(it)
                }
            }
            6 -> (target as ContactPermissionsFragment).activity?.onBackPressed()
            7 -> Otp2FAFragment.onActionClicked(target as Otp2FAFragment)
            8 -> (target as TooltipPopup).popupWindow.dismiss()
            9 -> (target as CrystalSnippetDataType1).let { data ->
                if (data.disableClickTracking()!=true) {
                    androidx.compose.foundation.text.selection.c_2.g?.getTracker()?.fireEvent(data)
                }
            }
            10 -> (target as PrintSettingsSnippet).interaction
                ?.onCopyDecrementClicked()
            // The interaction is told with the snippet's current data. The subtitle2 colour is
            // then set to sushi_black even if no interaction is attached.
            11 -> (target as ImageTextSnippetTypePromiseTime).let {
                it.interaction?.onTypePromiseTimeSubtitle2RightIconClicked(it.currentData)
                it.binding.subtitle2.setTextColor(
                    ContextCompat.getColor(
                        it.context,
                        R.color.sushi_black
                    )
                )
            }
            12 -> (target as TipsCartBottomSheet).let {
                // indexOfFirst returns -1 when no TipsSnippetDataType3 row exists, and in that
                // case no row update is sent.
                val index = it.getAdapter().list.indexOfFirst { item -> item is TipsSnippetDataType3 }

                if (index != -1) {
                    // The payload marks a data update, so only the tips row at that index is
                    // refreshed rather than the whole list.
                    it.getAdapter().updateItem(
                        index,
                        TipsSnippetViewRendererType3.UpdatePayload(
                            isDataUpdate = true
                        )
                    )
                }

                // Footer loading is turned off, then the keyboard is hidden using footerContainer
                // as the anchor view.
                it.setFooterLoading(false)

                KeyboardHelper.hideKeyboard(
                    it.context,
                    it.footerContainer
                )
            }
            13 -> (target as FabViewController).onFabClicked()
            14 -> (target as FullScreenVideoPlayer0Fragment).viewModel?.videoControlsVM?.onCloseClick?.invoke()
            15 -> (target as ItemImageInstructionVH).let {
                // The when is on a nullable Boolean. Only an explicit false goes to
                // onDisabledClicked. True, or null when no data is bound, takes the normal click
                // path with the ui state's click action data.
                when (it.data?.isEnabled) {
                    false -> it.interaction?.onDisabledClicked()
                    else -> it.interaction?.onItemClicked(it.uiState?.getClickActionData(), it.data)
                }
            }
            16 -> (target as ZSwitch).let {
                // The click flips the switch's checked state. Code 19 does the same for the cart
                // toggle button.
                it.isChecked = !it.isChecked
            }
            // The button listener is given null as its argument.
            17 -> (target as CartButtonViewHolder).listener?.onButtonClick(null)
            18 -> (target as SavingsViewHolder).let {
                // The tap is tracked with the bottom button data and three null arguments before
                // the interaction is notified. Both calls get null when no bottom button data is
                // bound.
                UiKitTracker.trackButtonClick(
                    it.data?.getBottomButtonData(),
                    "tap",
                    null,
                    null,
                    null
                )
                it.interaction?.onBottomButtonClicked(if (it.data?.getBottomButtonData() != null) it.data?.getBottomButtonData() else null)
            }
            19 -> (target as CartToggleViewHolder).let {
                it.toggleButton.isChecked = !it.toggleButton.isChecked
            }
            20 -> (target as SpecialInstructionsBottomSheetV2).activity?.onBackPressed()
            21 -> (target as PromoFragmentV2).activity?.onBackPressed()
            // A null listener makes this click do nothing. A stored access_token that is missing
            // or empty leads to the login flow with the ADD_FAVORITE action instead of toggling.
            22 -> (target as OrderSummaryAdapter).listener?.let {
                if (!TextUtils.isEmpty(BasePreferencesManager.getString("access_token", ""))) {
                    (it as OrderSummaryActivity.OrderSummaryActivityHolder).outer.let { activity ->
                        if (NetworkUtils.isNetworkAvailable(activity)) {
                            (activity.recyclerView.adapter as OrderSummaryAdapter).onFavoriteToggled()
                            val request =
                                activity.favoriteHandler
                            // The favorite handler is registered as an upload callback before the
                            // toggle request is sent, so the handler can receive its result.
                            UploadManager.getInstance().addCallback(request)
                            // The flag sent is 1 when the tab is not yet a favorite and 0
                            // otherwise. For example, isFavorite false sends 1.
                            OrderingUploadManager.getInstance().toggleFavorite(
                                request.tab.getId(),
                                if (!request.tab.isFavorite) 1 else 0,
                                request.tab
                            )
                            val adapter = activity.recyclerView?.adapter
                            if (adapter is OrderSummaryAdapter) {
                                adapter.list?.let { items ->
                                    for (item in items) {
                                        // Only the first item of type 4 that is also YourOrderData
                                        // produces an event. Its isFavorite is sent as "true" or
                                        // "false", and the break keeps it to one event per click.
                                        if (item != null && item.getType() == 4 && item is YourOrderData) {
                                            JumboVCTableHelper.Builder().apply {
                                                eventName = "order_mark_as_favorite_tapped"
                                                modalSource = item.isFavorite.toString()
                                            }.build().let(Jumbo::sendEvent)
                                            break
                                        }
                                    }
                                }
                            }
                        } else {
                            // Without a network there is no toggle, upload or event, only a short
                            // no-internet toast.
                            Toast.makeText(
                                activity,
                                ResourceUtils.getString(R.string.emptycases_no_internet),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                } else {
                    ZUtil.startLoginFlow(
                        (it as OrderSummaryActivity.OrderSummaryActivityHolder).outer,
                        UserLoggedInAction.ADD_FAVORITE
                    )
                }
            }
            23 -> (target as FullScreenVideoPlayer1Activity).let {
                // The close is tracked with playback info and both tracking lists, any of which
                // may be null, before the player closes.
                VideoV14EventsTracker.trackCloseClick(
                    it.pageViewModel?.videoControlsVM?.playbackInfo,
                    it.pageViewModel?.getTrackingData()?.getTrackingDataList(),
                    it.pageViewModel?.getTrackingData()?.getCleverTapTrackingDataList()
                )
                it.closePlayer()
            }

            24 -> (target as FiltersBottomSheet).let {
                // Without a filters adapter, applying and tracking are skipped, but the sheet is
                // still dismissed below.
                it.filtersAdapter?.let { filtersAdapter ->
                    val itemList = filtersAdapter.list
                    // Applied filters, sorts and the sorting type are all worked out from the
                    // adapter's current list. A missing source page becomes "source_not_found".
                    it.interaction?.onFilterBottomSheetApplied(
                        preSelectedAppliedFilters = it.getViewModel().getAppliedFilters(itemList),
                        preSelectedAppliedSorts = it.getViewModel().getAppliedSorts(itemList),
                        sortingType = it.getViewModel().getSortingType(itemList),
                        screenType = it.getViewModel().sourcePage ?: "source_not_found"
                    )

                    val trackingFilterList = it.getViewModel().trackingFilters
                    // The sort pills for tracking are derived from the same applied sorts that
                    // were passed to the apply callback.
                    val trackingSortList = it.getViewModel().getAppliedSorts(itemList).let { filterItemList ->
                        it.getViewModel().getAppliedSortPills(filterItemList)
                    }

                    // track apply event
                    it.interaction?.trackBottomSheetFilterApplyEvent(
                        trackingMap = it.getViewModel().trackingMap,
                        selectedRvItems = trackingFilterList ?: emptyList(),
                        appliedSortPills = trackingSortList,
                        sourcePage = it.getViewModel().sourcePage ?: "source_not_found"
                    )

                    // track the bottom button clicked event
                    it.getViewModel().filterContainer?.actionButton2?.let { buttonData ->
                        it.interaction?.trackBottomButtonClicked(buttonData)
                    }
                }
                it.dismiss()
            }
            25 -> (target as BaseGenericFormActivity).let {
                // A null checkbox makes this click do nothing. Otherwise its checked state is
                // flipped.
                it.checkBox?.let { checkbox ->
                    checkbox.isChecked = !checkbox.isChecked
                }
            }
            26 -> (target as CameraPreviewViewHolder).let {
                // The camera preview click is forwarded only when data is bound.
                it.data?.let { cameraData ->
                    it.interaction.onCameraPreviewClicked(cameraData)
                }
            }
            27 -> (target as TextInputBottomSheetChatSDKFragment).let {
                // The trimmed text is written into fragmentData before it is passed on. For
                // example, "  hi " becomes "hi". If fragmentData is null, the listener receives
                // null.
                it.listener?.onTextSubmitted(
                    it.fragmentData?.apply {
                        editableText = it.editText?.text?.toString()?.trim()
                    }
                )

                // The keyboard is hidden only while the activity is neither finishing nor
                // destroyed. requireView throws if the fragment has no view.
                it.activity?.takeIf { activity ->
                    !activity.isFinishing && !activity.isDestroyed
                }?.apply {
                    ChatUiKitHelper.hideKeyboard(
                        this,
                        it.requireView()
                    )
                }
                // The sheet is dismissed whether or not a listener or activity was present.
                it.dismiss()
            }
            else -> ExpandableBanner.onBannerClicked(target as ExpandableBanner)
        }
    }
}
