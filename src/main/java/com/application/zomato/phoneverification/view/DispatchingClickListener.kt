/*
 * Routes a single View click to one of many handlers, chosen by an integer action code, and passes
 * the receiving object in untyped so the chosen branch can cast it. Each instance is bound to one
 * target and one code when it is built, so one class can serve as the click listener for
 * activities, fragments, view holders, snippets and custom views across several modules. Control
 * runs from onClick through a when on actionType to the matching cast, which reads state on the
 * target and calls its methods, callbacks or view models. Every code outside 0 to 28 falls to the
 * last branch, and a target whose type does not fit its code throws ClassCastException when
 * clicked.
 */
package com.application.zomato.phoneverification.view

import android.app.Activity
import android.content.Intent
import android.view.View
import com.application.zomato.R
import com.application.zomato.user.FoodiesFollowActivity
import com.application.zomato.user.profile.view.UserProfileHeaderView
import com.application.zomato.zfe.ZFEOnboardingFragment
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.typeProductBuyMore.ProductBuyMoreToggle
import com.daldelia.quickdelivery.ui.screens.pdpGallery.PdpGalleryFragment
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.TablesTracker
import com.library.zomato.ordering.deprecated.billInfo.BillInfoSnippet
import com.library.zomato.ordering.menucart.rv.viewholders.QuickNavStripViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartItemViewHolder
import com.library.zomato.ordering.menucart.views.EDVFragment
import com.library.zomato.ordering.menucart.views.MenuCombosFragment
import com.library.zomato.ordering.menucart.views.OfferItemSelectionSheetFragment
import com.library.zomato.ordering.order.ordersummary.BillInfoClickHandler
import com.library.zomato.ordering.order.ordersummary.OrderSummaryActivity
import com.zomato.android.zmediakit.init.MediaCommunicatorProvider
import com.zomato.android.zmediakit.photos.photos.MediaUtils
import com.zomato.android.zmediakit.photos.photos.view.CameraActivity
import com.zomato.android.zmediakit.utils.MediaToastUtils
import com.zomato.appupdate.activities.AppUpdateDialogActivity
import com.zomato.chatsdk.chatuikit.data.ImageNetworkState
import com.zomato.chatsdk.chatuikit.molecules.ChatMoleculeView
import com.zomato.chatsdk.chatuikit.snippets.ZiaImageBubbleViewHolder
import com.zomato.commons.helpers.CommonsViewHelper
import com.zomato.commons.helpers.ListUtils
import com.zomato.commons.helpers.StringHelper
import com.zomato.gamification.handcricket.teamselection.HCTeamSelectionFragment
import com.zomato.gamification.trivia.views.TriviaToolbar
import com.zomato.library.locations.address.v2.views.ConfirmLocationFragment
import com.zomato.library.locations.address.v2.views.SaveAddressFragment
import com.zomato.library.locations.search.recyclerview.views.LocationSearchItemView
import com.zomato.library.locations.share.SaveSharedAddressActivity
import com.zomato.reviewsFeed.feed.snippets.viewholder.FeedPersonSnippetViewHolder
import com.zomato.ui.atomiclib.init.AtomicInit
import com.zomato.ui.atomiclib.molecules.VSearchBar
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.lib.organisms.snippets.crystal.type9.CrystalSnippetType9
import com.zomato.ui.lib.organisms.snippets.imagetext.type15.ZImageTextSnippetType15
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.ZV2ImageTextSnippetType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.ZV2ImageTextSnippetType44
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.ZV2ImageTextSnippetType59
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type12.V3ImageTextType12Snippet
import java.io.File

/**
 * Both properties are fixed at construction, so the code chosen when the listener is attached must
 * match the concrete type of target for every later click.
 */
class DispatchingClickListener(val target: Any, val actionType: Int): View.OnClickListener {
    /**
     * The clicked view may be null, and only branch 17 reads it, forcing it non-null there.
     */
    override fun onClick(v: View?) {
        when(actionType) {
            0 -> {
                val activity = target as OTPVerificationActivity
                // Hiding the keyboard before finishing keeps the soft keyboard from staying on
                // screen after the activity closes.
                CommonsViewHelper.hideKeyboard(activity)
                val intent = Intent()
                // The "skip_login" extra tells the caller the user skipped verification.
                intent.putExtra("skip_login", true)
                // The result is set before finish so the caller receives RESULT_CANCELED together
                // with the extra.
                activity.setResult(Activity.RESULT_CANCELED, intent)
                activity.finish()
            }
            1 -> (target as FoodiesFollowActivity).finish()
            2 -> {
                val viewModel = (target as UserProfileHeaderView).currentData
                // The header click is forwarded only for the user's own profile and only while no
                // action is in progress; otherwise the click does nothing.
                if (viewModel != null && viewModel.isSelfProfile() && !viewModel.isActionInProgress) {
                    viewModel.callback?.onHeaderClicked()
                }
            }
            3 -> {
                val fragment = target as ZFEOnboardingFragment
                // The meal plan info is shown only when the view model, its live data and that
                // data's current value are all non-null.
                fragment.viewModel?.getMealPlanInfoData()?.value?.let { fragment.showMealPlanInfo(it) }
            }
            4 -> {
                val toggle = target as ProductBuyMoreToggle
                // A disabled toggle ignores the click instead of flipping state.
                if (!toggle.isToggleDisabled) {
                    toggle.toggle()
                }
            }
            5 -> (target as PdpGalleryFragment).activity?.onBackPressed()
            6 -> {
                val clickListener = (target as BillInfoSnippet).clickListener
                if (clickListener != null) {
                    // Reaches the order summary presenter by casting the snippet's listener to
                    // BillInfoClickHandler and its owner's callback to
                    // OrderSummaryActivity.ActivityCallback; either cast fails if the snippet is
                    // wired to a different listener.
                    val presenter = ((clickListener as BillInfoClickHandler).owner.callback as OrderSummaryActivity.ActivityCallback).activity.presenter
                    val orderSummaryView = presenter.viewReference.get()
                    // Tracking needs a restaurant with a positive id, and one event is fired for
                    // each order item typed "grand_total", so two such items send two events with
                    // the same restaurant id in var1.
                    if (presenter.tab.restaurant != null && presenter.tab.restaurant.id > 0) {
                        for (item in presenter.tab.order.allOrderItem) {
                            if (item.type == "grand_total") {
                                val restaurantId = presenter.tab.restaurant.id
                                val displayCost = item.display_cost
                                val builder = TablesTracker.Builder()
                                builder.eventName = "JumboEnameO2TaxesAndChargesPopUpShown"
                                builder.var1 = restaurantId.toString()
                                builder.var2 = displayCost
                                Jumbo.trackEvent(builder.build())
                            }
                        }
                    }
                    // The pop-up is handled apart from tracking and is shown only when the view
                    // reference still yields a view and the order has non-empty popUpItems.
                    if (orderSummaryView != null) {
                        val tab = presenter.tab
                        if (tab != null && tab.order != null && !ListUtils.isEmpty(presenter.tab.order.popUpItems)) {
                            orderSummaryView.showPopUpItems(presenter.tab.order.popUpItems)
                        }
                    }
                }
            }
            7 -> {
                val holder = target as QuickNavStripViewHolder
                // Passes the strip's actionData, or null when no strip data is bound.
                holder.interaction.onQuickNavSectionClicked(holder.stripData?.actionData)
            }
            8 -> {
                val holder = target as CartItemViewHolder
                val itemData = holder.cartOrderItemData
                if (itemData != null) {
                    // The image click is forwarded only when cart item data is bound, together
                    // with the holder's adapter position at the moment of the click.
                    holder.listener?.onImageClick(itemData.orderItem, holder.adapterPosition)
                }
            }
            9 -> {
                val viewModel = (target as EDVFragment).viewModel
                if (viewModel != null) {
                    val tracker = viewModel.tracker
                    if (tracker != null) {
                        // When the live data is unset, tracking uses page index 0, and the pickup
                        // flag defaults to false when there is no repo.
                        val pageIndex = viewModel.pageIndex.value ?: 0
                        val pageTitle = StringHelper.nonNull(viewModel.pageTitle.value)
                        tracker.trackCtaClicked(pageIndex, pageTitle, viewModel.repo?.isPickupFlow() ?: false)
                    }
                    // A page advance comes first, so submission happens only on the last page; an
                    // invalid selection there does nothing beyond the tracking call.
                    if (viewModel.hasNextPage()) {
                        viewModel.goToNextPage(true)
                    } else if (viewModel.isSelectionValid()) {
                        viewModel.submitSelection(viewModel.getSelectedItems())
                    }
                }
            }
            10 -> (target as MenuCombosFragment).closeCombos()
            11 -> (target as OfferItemSelectionSheetFragment).dismiss()
            12 -> {
                val activity = target as CameraActivity
                // With no view model the count is 0 and the limit defaults to 10, so the capture
                // path is taken.
                val selectedCount = activity.viewModel?.photos?.size ?: 0
                val viewModel = activity.viewModel
                // For example, with maxCount 5 and 5 photos already held, the toast is shown and
                // no picture is taken; the toast text is formatted with limitCount, not maxCount.
                if (selectedCount >= (viewModel?.maxCount ?: 10)) {
                    MediaToastUtils.show(activity, AtomicInit.formatString(R.string.limit_exceeded, viewModel?.limitCount ?: 10))
                } else {
                    // The shutter is disabled before the capture starts so repeated taps cannot
                    // start overlapping captures; this method never enables it again.
                    activity.shutterButton?.isEnabled = false
                    MediaCommunicatorProvider.communicator.prepareCapture()
                    try {
                        // The photo goes into the app's internal files directory under a name
                        // built from "Camera", and takePicture runs only when the view model
                        // exposes liveData to receive the result.
                        val file = File(activity.applicationContext.filesDir, MediaUtils.createFileName("Camera"))
                        val capturedImageData = activity.viewModel?.liveData
                        if (capturedImageData != null) {
                            activity.pictureTaker?.takePicture(file, capturedImageData)
                        }
                    } catch (e: Exception) {
                        // A failure while setting up the capture is logged, wrapped in the
                        // activity's CameraTakePictureException, rather than thrown to the click
                        // dispatcher.
                        AtomicInit.logException(activity.CameraTakePictureException(e.message, e.cause))
                    }
                }
            }
            13 -> (target as AppUpdateDialogActivity).onBackPressed()
            14 -> (target as ChatMoleculeView).onViewClicked()
            15 -> {
                val holder = target as ZiaImageBubbleViewHolder
                val state = holder.imageData?.imageNetworkState
                // Image clicks are forwarded only after loading has finished, whether it succeeded
                // or failed; taps during loading are ignored.
                if (state == ImageNetworkState.LOADED || state == ImageNetworkState.FAILED) {
                    holder.imageData?.let { holder.interaction?.onImageClicked(it) }
                }
            }
            16 -> {
                val fragment = target as HCTeamSelectionFragment
                // The loader is shown on the button before the view model is told to proceed, so
                // feedback appears right away.
                fragment.proceedButton?.showLoader(true)
                fragment.viewModel?.onProceedClicked()
            }
            17 -> {
                val toolbar = target as TriviaToolbar
                val interaction = toolbar.callback
                if (interaction != null) {
                    // Uses the entry at index 0 of the left icon array, read with
                    // ListUtils2.getSafely; it is null when the toolbar data or the array is
                    // missing.
                    val buttonData = toolbar.toolbarData?.getLeftIconArray()?.let { ListUtils2.getSafely(0, it) }
                    interaction.onIconClicked(v!!, buttonData)
                }
            }
            18 -> {
                val fragment = target as ConfirmLocationFragment
                // Confirmation is blocked while the loader is showing; an unset loader value
                // counts as not loading.
                if (fragment.viewModel.showLoader.value != true) {
                    val buttonData = fragment.viewModel.footerButton.value
                    // Only an isActionDisabled value of exactly 1 blocks the action, so a null
                    // footer button or any other value lets confirmLocation run.
                    if (buttonData?.isActionDisabled != 1) {
                        fragment.viewModel.confirmLocation()
                    }
                }
            }
            19 -> (target as SaveAddressFragment).viewmodel.onCrossClicked()
            20 -> {
                val itemView = target as LocationSearchItemView
                val locationData = itemView.locationItemData
                // Items with no bound location data ignore the click.
                if (locationData != null) {
                    itemView.interaction?.onLocationItemClicked(locationData)
                }
            }
            21 -> (target as SaveSharedAddressActivity).host.onCloseButtonClicked()
            22 -> {
                val holder = target as FeedPersonSnippetViewHolder
                val interaction = holder.interaction
                if (interaction != null) {
                    val snippetViewModel = holder.viewModel
                    // Both the click action and the tracking list are null when no view model or
                    // data is bound, and the interaction still receives the call.
                    val clickAction = snippetViewModel?.data?.clickAction
                    val trackingDataList = snippetViewModel?.data?.trackingDataList
                    interaction.onFeedSnippetType1ItemClicked(clickAction, trackingDataList)
                }
            }
            23 -> {
                val bar = target as VSearchBar
                // The current text is saved before the fields are cleared, so the text searched
                // last is still available after the clear.
                bar.lastSearchedText = bar.getText()
                bar.searchInput.setText("")
                bar.searchHint.setText("")
                // The callback runs after the input and hint are emptied, so it sees the cleared
                // state.
                bar.callback?.onClearClicked()
            }
            24 -> {
                val snippet = target as CrystalSnippetType9
                // Forwards the snippet's action item data, or null when no snippet data is bound.
                snippet.interaction?.onCrystalSnippetType9Clicked(snippet.snippetData?.actionItemData)
            }
            25 -> {
                val holder = target as ZImageTextSnippetType15.ImageTextType15ClickHolder
                // Passes the holder's data unchanged to the snippet click.
                holder.interaction?.onSnippetClicked(holder.data)
            }
            26 -> {
                val snippet = target as ZV2ImageTextSnippetType10
                // The top button click sends the whole snippet data, not just the button.
                snippet.interaction?.onV2ImageTextSnippetType10TopButtonClicked(snippet.snippetData)
            }
            27 -> {
                val snippet = target as ZV2ImageTextSnippetType44
                // -1 when the data sets no repeat limit
                snippet.animationRepeatCount = snippet.snippetData?.imageAnimationMaxRepeatCount ?: -1
                // The repeat count is set before the click is forwarded, so it already holds when
                // the interaction reacts.
                snippet.interaction?.v2ImageTextSnippetType44SnippetClick(snippet.snippetData)
            }
            28 -> {
                val snippet = target as ZV2ImageTextSnippetType59
                // Passes the full snippet data for the first right icon click.
                snippet.interaction?.onV2ImageTextSnippetDataType59RightIcon1Clicked(snippet.snippetData)
            }
            else -> {
                // The final branch handles every unmatched code, including negative values, and
                // always casts the target to V3ImageTextType12Snippet.
                val snippet = target as V3ImageTextType12Snippet
                snippet.interaction?.onV3ImageTextSnippetType12Subtitle4Expanded(snippet.snippetData)
            }
        }
    }
}
