/*
 * Routes a view click to one of many screens, view holders and views by an integer code fixed at
 * construction. Each instance holds one target object and one clickId; onClick picks a branch by
 * the clickId, casts the target to the type that branch expects and calls into it. The mapping
 * between codes and target types lives only in the when branches, so whoever builds the listener
 * must pass a target of the matching type, or the cast throws ClassCastException on click. No
 * state is kept between clicks other than the two constructor fields.
 */
package com.application.zomato.collections.v14.views

import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.application.zomato.R
import com.application.zomato.legendsCalendar.view.LegendsCalendarFragment
import com.application.zomato.phoneverification.view.OTPVerificationFragment
import com.application.zomato.user.profile.view.UserProfileHeaderView
import com.calvizo.calvizoCommonsKit.ui.snippets.orderrefund.TimelineType2VH
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.typeimagetext.ImageTextCompoundButton
import com.google.android.exoplayer2.ui.k_2
import com.library.zomato.jumbo2.tables.OTPLoginMetrics
import com.library.zomato.ordering.deprecated.billInfo.BillInfoSnippet
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData
import com.library.zomato.ordering.menucart.rv.viewholders.CartActionViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.InterstitialMenuItemViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.MenuRecommendedItemViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.PromoViewHolder
import com.library.zomato.ordering.menucart.views.ChangeCustomizationFragment
import com.library.zomato.ordering.menucart.views.MenuCombosFragment
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.library.zomato.ordering.newpromos.view.model.PromoVHData
import com.library.zomato.ordering.order.ordersummary.BillInfoPopUpItem
import com.library.zomato.ordering.order.ordersummary.OrderSummaryActivity
import com.library.zomato.ordering.personaldetails.PersonalDetailsFragment
import com.library.zomato.ordering.searchv14.filterv14.FilterV14Fragment
import com.library.zomato.ordering.searchv14.tracking.FilterV14Tracker
import com.library.zomato.ordering.utils.ZUtil
import com.zomato.android.zcommons.aerobar.AeroBarView
import com.zomato.android.zcommons.dialogs.ZCustomAlertDialog
import com.zomato.android.zcommons.utils.ClickAnimationHelper
import com.zomato.android.zcommons.webview.ui.WebViewActivity
import com.zomato.android.zmediakit.init.MediaCommunicatorProvider
import com.zomato.android.zmediakit.photos.photos.MediaUtils
import com.zomato.android.zmediakit.photos.photos.view.CameraActivity
import com.zomato.android.zmediakit.utils.MediaToastUtils
import com.zomato.chatsdk.chatuikit.molecules.ChatMoleculeView
import com.zomato.chatsdk.chatuikit.snippets.ChatInputAttachmentView
import com.zomato.chatsdk.chatuikit.snippets.ZiaImageBubbleViewHolder
import com.zomato.commons.helpers.ListUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.BaseGsonParser
import com.zomato.gamification.trivia.views.TriviaToolbar
import com.zomato.library.locations.address.v2.views.ConfirmLocationFragment
import com.zomato.library.locations.search.ui.LocationSearchFragment
import com.zomato.library.locations.share.SaveSharedAddressActivity
import com.zomato.ui.android.countrychooser.CountryChooserActivity
import com.zomato.ui.atomiclib.init.AtomicInit
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.lib.init.providers.TrackingInitProvider
import com.zomato.ui.lib.organisms.snippets.timeline.TimelineUtils
import java.io.File

/**
 * Shared click listener; [clickId] selects how the click is handled for the given [target].
 */
class CollectionsClickListener(@JvmField val target: Any, @JvmField val clickId: Int) : View.OnClickListener {
    /**
     * The view argument is used only to animate the share click and as the anchor for the toolbar
     * icon callback; every other branch ignores it.
     */
    override fun onClick(view: View?) {
        when (clickId) {
            // Sharing goes ahead only when both title and URL are non-empty, so a click with
            // either missing does nothing, not even the click animation. The format string
            // receives the URL first and the title second.
            0 -> {
                val target = target as CollectionDetailsActivity
                val shareTitle = target.detailsFragment?.viewModel?.interaction?.getShareTitle()
                val shareUrl = target.detailsFragment?.viewModel?.interaction?.getShareUrl()
                if (!TextUtils.isEmpty(shareTitle) && !TextUtils.isEmpty(shareUrl)) {
                    ClickAnimationHelper.getInstance().animClick(view)
                    ZUtil.shareText(target, ResourceUtils.getFormattedString(R.string.share_collections, shareUrl, shareTitle))
                }
            }
            1 -> {
                val target = target as LegendsCalendarFragment
                target.activity?.onBackPressed()
            }
            2 -> {
                val target = target as OTPVerificationFragment
                target.metrics.trackButtonClick(OTPLoginMetrics.PageType.PAGE_TYPE_OTP_PAGE, OTPLoginMetrics.ButtonFormat.BUTTON_FORMAT_BUTTON)
            }
            3 -> {
                val target = target as UserProfileHeaderView
                target.currentData?.callback?.onHeaderClicked()
            }
            4 -> {
                val target = target as TimelineType2VH
                // Non-collapsible timelines ignore the click entirely.
                if (target.data?.isCollapsible() == true) {
                    // Flips the expanded flag; a null state counts as collapsed and becomes false,
                    // so null becomes false, true becomes false and false becomes true.
                    target.data?.also { it.setExpanded(it.isExpanded()?.not() ?: false) }
                    // The icon, title, body and icon refreshes all read the flag set just above,
                    // so they must run after the toggle.
                    TimelineUtils.updateExpandIcon(
                        target.binding.rightIconTimelineType2,
                        target.data?.isExpanded() ?: false
                    )
                    target.refreshTitle()
                    target.refreshBody()
                    target.refreshIcon()
                    val rightIcon = target.data?.getHeader()?.getRightIcon()
                    // Tracking is skipped when the icon is missing or opts out of click tracking.
                    if (rightIcon != null && !rightIcon.disableClickTracking()) {
                        // Parses the first tracking entry's common payload into a map; the event
                        // is sent only if that parse yields a non-null map.
                        val commonPayloadHashMap: HashMap<String, Any>? = BaseGsonParser.fromJson(
                            rightIcon.trackingDataList?.firstOrNull()?.commonPayload,
                            HashMap<String, Any>().javaClass,
                            "QuickDelivery")
                        if (commonPayloadHashMap != null) {
                            TrackingInitProvider.trackEvent(
                                rightIcon.trackingDataList?.firstOrNull()?.eventNames?.tap,
                                commonPayloadHashMap)
                            commonPayloadHashMap["var6"] = if (target.data?.isExpanded() == true) "expand" else "collapse"
                        }
                    }
                }
            }
            5 -> {
                val target = target as ImageTextCompoundButton
                // The colours applied depend on the state after toggling: theme colours when
                // checked, white circle with grey border when unchecked.
                target.toggle()
                if (target.isChecked) {
                    target.applyColors(themeColor100 = R.attr.themeColor100, themeColor400 = R.attr.themeColor400)
                } else {
                    target.applyColors(circleBackgroundIdRes = R.color.sushi_white, borderColorIdRes = R.color.sushi_grey_300)
                }
            }
            6 -> {
                val target = target as k_2
                k_2.a(target)
            }
            7 -> {
                val target = target as BillInfoSnippet
                val callbacks = target.callbacks
                if (callbacks != null) {
                    // Assumes the callbacks are a BillInfoPopUpItem whose summary holder is an
                    // OrderSummaryActivity.SummaryCallback; any other pairing throws on the cast.
                    val presenter = ((callbacks as BillInfoPopUpItem).popUpHolder.summaryHolder as OrderSummaryActivity.SummaryCallback).presenter
                    // If the view behind viewReference has already been cleared, nothing is shown.
                    val summaryView = presenter.viewReference.get()
                    if (summaryView != null) {
                        val tab = presenter.tab
                        // The cancellation popup is shown only when the tab, its order and a
                        // non-empty list of cancellation items all exist.
                        if (tab != null && tab.order != null && !ListUtils.isEmpty(presenter.tab.order.getCancellationPopUpItems())) {
                            val cancellationPopUpItems = presenter.tab.order.getCancellationPopUpItems()
                            summaryView.showCancellationCharges(ResourceUtils.getString(R.string.cancellation_charges), cancellationPopUpItems)
                        }
                    }
                }
            }
            8 -> {
                val target = target as CartActionViewHolder
                target.callback?.onActionClicked(target.cartItem)
            }
            9 -> {
                val target = target as PromoViewHolder
                // The listener is told and the popup dismissed only when promo data is present.
                target.promoData?.also {
                    target.listener?.onPromoClicked(it)
                    target.dismissHelper?.dismiss()
                }
            }
            10 -> {
                val target = target as MenuRecommendedItemViewHolder
                val item = target.recommendedItem
                // A null recommended item makes the click a no-op; otherwise the item and its
                // position in the recommendation list are passed on.
                if(item!=null){
                    target.clickListener.onMenuItemClicked(item,item.getPositionInRecommendationList())
                }
            }
            11 -> {
                val target = target as InterstitialMenuItemViewHolder
                val item = target.interstitialItem
                if (item != null)
                    target.imageListener?.onMenuItemImageClicked(item, item.getPositionInRecommendationList(), false)
            }
            12 -> {
                val target = target as ChangeCustomizationFragment
                // Reconciles each cart line with the quantities the updater holds. For example, a
                // held count of 3 against an item quantity of 1 adds 2, while a held count of 1
                // against a quantity of 3 removes 2. A missing held count is read as 0, so the
                // whole quantity is removed.
                for (item in target.getAdapter().items) {
                    target.cartViewModel?.updater?.apply {
                        // Non-order rows in the adapter are skipped for both the reconcile step
                        // and the quantity update.
                        val orderItem = (item as? CartOrderItemData)?.orderItem
                        if (orderItem != null) {
                            if ((quantities[orderItem] ?: 0) > orderItem.quantity) {
                                cartRepo.addItem(orderItem, (quantities[orderItem] ?: 0) - orderItem.quantity)
                            } else
                                cartRepo.removeItem(orderItem, orderItem.quantity - (quantities[orderItem] ?: 0))
                        }
                    }
                    (item as? CartOrderItemData)?.orderItem?.also { orderItem ->
                        target.cartViewModel?.updateQuantity(orderItem, 6, 0)
                    }
                }
                // Runs once after every row has been processed, not once per row.
                target.refreshCart(false)
            }
            13 -> {
                val target = target as MenuCombosFragment
                target.refreshCombos()
            }
            14 -> {
                val fragment = target as MenuFragment
                // Clicks while the menu is loading are dropped.
                if (fragment.menuState.isLoading()) return
                // The mini cart is preferred when the button has no data yet and the view model's
                // list is non-empty; the non-null assertion on the next line relies on this check
                // having found a view model.
                if (!fragment.getMenuButton().hasData && !fragment.viewModel?.universalList.isNullOrEmpty()) {
                    val allItems = fragment.viewModel!!.universalList
                    fragment.getMenuButton().showMiniCart(allItems)
                } else if (fragment.isArMenuEnabled()) {
                    fragment.getMenuButton().show(source = "ar_menu")
                } else {
                    fragment.getMenuButton().show()
                }
            }
            15 -> {
                val target = target as PromoVHData
                target.voucher.getVoucherCode()
            }
            16 -> {
                val target = target as OrderSummaryActivity
                target.onBackPressed()
            }
            17 -> {
                val target = target as PersonalDetailsFragment
                // The chosen country comes back through the fragment's activity result with
                // request code 1037.
                target.startActivityForResult(Intent(target.activity, CountryChooserActivity::class.java), 1037)
            }
            18 -> {
                val target = target as FilterV14Fragment
                // The filter is applied and tracked before the listener is told, so the listener
                // sees the applied state.
                target.applyFilterAction(FilterV14Tracker.FilterAction.Apply)
                target.listener?.onFilterApplied()
            }
            19 -> {
                val target = target as AeroBarView
                target.onAerobarAction()
            }
            20 -> {
                val target = target as ZCustomAlertDialog
                target.viewModel?.callback?.onAction(null)
            }
            21 -> {
                val target = target as WebViewActivity
                target.onBackPressed()
            }
            22 -> {
                val target = target as CameraActivity
                target.viewModel?.run {
                    // The shutter button acts as a toggle: while recording, a click stops it;
                    // otherwise it tries to start a capture.
                    if (isRecording) {
                        target.stopRecording()
                    } else {
                        // A missing photo list counts as 0. With maxCount 5 and 5 photos already
                        // taken, the toast is shown and nothing is captured.
                        if (photos?.size ?: 0 >= maxCount) {
                            MediaToastUtils.show(target,
                                AtomicInit.formatString(R.string.limit_exceeded, limitCount))
                        } else {
                            // Prepares the capture before the output directory is built and the
                            // picture taker is started.
                            MediaCommunicatorProvider.communicator.prepareCapture()
                            try {
                                // Captures are written to a named folder under the app's private
                                // files directory.
                                val outputDirectory: File =
                                    File(target.applicationContext.filesDir, MediaUtils.getFolderName("Video"))
                                // Without liveData no picture is taken, but the UI below still
                                // switches to the recording state.
                                liveData?.let {
                                    target.pictureTaker?.takePicture(outputDirectory, it)
                                }
                                // Switches the UI into recording mode: stop icon on the shutter,
                                // timer, gallery and flash hidden, camera switching disabled and
                                // the stop button shown.
                                target.shutterButton?.background = AtomicInit.getDrawable(R.drawable.camera_button_stop)
                                target.timerView?.visibility = View.GONE
                                isRecording = true
                                target.switchCameraButton?.isEnabled = false
                                target.galleryButton?.visibility = View.GONE
                                target.galleryButton?.isEnabled = false
                                target.stopButton?.visibility = View.VISIBLE
                                target.flashButton?.visibility = View.GONE
                                // Resets the index before the stop runnable runs.
                                currentIndex = -1
                                target.stopRunnable.run()
                            } catch (e: Exception) {
                                AtomicInit.logException(
                                    target.CameraStartRecordingException(e.message,
                                        e.cause))
                            }
                        }
                    }
                }
            }
            23 -> {
                val target = target as ChatMoleculeView
                target.onActionClicked()
            }
            24 -> {
                val target = target as ChatInputAttachmentView
                target.listener?.onAttachmentClicked()
            }
            25 -> {
                val target = target as ZiaImageBubbleViewHolder
                // Marks the image for download and starts it before reporting the click, so the
                // interaction sees data already flagged for download.
                target.imageData?.also {
                    it.setShouldDownload(true)
                    target.startDownload(it)
                }
                target.imageData?.also { target.interaction?.onImageClicked(it) }
            }
            26->{
                val target = target as TriviaToolbar
                // Requires a non-null view. The icon passed is the one at index 1 of the left icon
                // array, or null when the toolbar data or its array is missing.
                target.callback?.onIconClicked(view!!,target.toolbarData?.getLeftIconArray()?.let {
                    ListUtils2.getItemAt(
                        1,
                        it
                    )
                })
            }
            27->{
                val target = target as ConfirmLocationFragment
                target.viewModel.resetSearch()
            }
            28->{
                val target = target as LocationSearchFragment
                // Shows an error built from the current search input text, provided the view
                // reference is still held.
                target.viewRef?.get()?.showError(target.binding.searchInput.text)
            }
            else -> {
                // Every clickId outside 0 to 28, including negative values, lands here and must
                // come with a SaveSharedAddressActivity target.
                val target = target as SaveSharedAddressActivity
                target.host.onCloseButtonClicked()
            }
        }
    }
}
