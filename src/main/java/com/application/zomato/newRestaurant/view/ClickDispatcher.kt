/*
 * Routes a view click to one of many screens, sheets, view holders or snippets, chosen by the
 * integer kind given when the listener is made. Each branch casts the stored target to the one
 * type that kind expects, then calls into that object: closing or going back, toggling a stored
 * flag and rebinding, or handing data to a listener or view model. The listener keeps no state of
 * its own; all state it reads or changes lives on the target. Any kind from 29 upward, and any
 * negative kind, falls to the last branch, which expects a ZTagLayout5.
 */
package com.application.zomato.newRestaurant.view

import android.view.HapticFeedbackConstants
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow

import androidx.compose.foundation.text.selection.c_2

import com.application.zomato.R
import com.application.zomato.qrScanner.view.QrCaptureActivity
import com.application.zomato.tabbed.fragment.TabsFragment
import com.application.zomato.user.profile.view.UserProfileHeaderView
import com.calvizo.calvizoCommonsKit.ui.snippets.typeheader.TypeHeaderSnippet
import com.daldelia.quickdelivery.ui.screens.cancelorder.CancelOrderBottomSheet
import com.library.zomato.ordering.dine.welcome.view.DineWelcomeFragment
import com.library.zomato.ordering.instructions.view.InstructionsFragment
import com.library.zomato.ordering.menucart.rv.viewholders.MenuCustomizationViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.MenuItemViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.NutritionViewHolder
import com.library.zomato.ordering.nitro.cart.recyclerview.SpecialInstructionsBottomSheet
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.android.zcommons.referralScratchCard.view.DetailedScratchCardActivityV2
import com.zomato.android.zcommons.utils.ZcommonsUtils
import com.zomato.android.zmediakit.photos.photos.view.CameraActivity
import com.zomato.chatsdk.activities.NewTicketActivity
import com.zomato.chatsdk.chatcorekit.tracking.ChatTracker
import com.zomato.chatsdk.chatuikit.helpers.ChatUiViewHelper
import com.zomato.commons.events.Event
import com.zomato.commons.events.EventBus
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.crystal.data.CrystalEventSource
import com.zomato.crystal.view.CrystalFragmentV2
import com.zomato.crystal.view.RiderRatingBottomSheet
import com.zomato.dining.maps.view.DiningMapsFragment
import com.zomato.dining.search.filters.DiningFilterFragment
import com.zomato.dining.search.tracking.DiningFilterTracker
import com.zomato.restaurantkit.newRestaurant.v14respage.vh.UploadProgressViewHolder
import com.zomato.reviewsFeed.feed.snippets.viewholder.FeedSnippetType9ViewHolder
import com.zomato.reviewsFeed.feedback.FeedbackFragment
import com.zomato.reviewsFeed.feedback.snippets.viewholder.FeedbackRateViewHolder
import com.zomato.sushilib.molecules.inputfields.SushiRadioButton
import com.zomato.sushilib.molecules.inputfields.SushiRadioGroup
import com.zomato.ui.atomiclib.init.AtomicInit
import com.zomato.ui.atomiclib.snippets.radiobutton.type3.RadioButton3Snippet
import com.zomato.commons.helpers.KeyboardHelper
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.getColorValue
import com.zomato.ui.atomiclib.utils.setBackgroundWithCorner
import com.zomato.ui.atomiclib.utils.setLayoutWidth
import com.zomato.ui.atomiclib.utils.setMargins
import com.zomato.ui.lib.data.action.UpdateSnippetActionData
import com.zomato.ui.lib.data.connectingLink.ConnectingLinkDropdownListener
import com.zomato.ui.lib.data.connectingLink.ZConnectingLinkSnippetType1
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.CrystalOfferSnippetView
import com.zomato.ui.lib.organisms.snippets.headers.ZHeaderSnippetType9
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5.ZTagLayout5

/**
 * Click listener that routes a click to [target], choosing the handling by [kind].
 */
class ClickDispatcher(@JvmField val target: Any, @JvmField val kind: Int) : View.OnClickListener {
    /**
     * The target must be the type the branch for this kind expects, because each cast is unchecked
     * by design and a wrong pairing throws ClassCastException at click time.
     */
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val it = target as ResMenuCartActivity
                it.handleBackAction("toolbar")
            }
            1 -> {
                val it = target as QrCaptureActivity
                val currentFlash = it.cameraController?.flashMode
                // The flash only toggles between the two modes "off" and "torch", and the icon
                // text changes with it; a null controller or any other mode leaves both flash and
                // icon unchanged.
                if (currentFlash == "off") {
                    it.cameraController?.updateFlashMode("torch")
                    it.flashIcon?.text = ResourceUtils.getString(R.string.icon_font_flash_on)
                } else if (currentFlash == "torch") {
                    it.cameraController?.updateFlashMode("off")
                    it.flashIcon?.text = ResourceUtils.getString(R.string.icon_font_flash_off)
                }
            }
            // Null is passed as the argument to onSearchBarClicked.
            2 -> (target as TabsFragment).onSearchBarClicked(null)

            3 -> {
                val headerView = target as UserProfileHeaderView
                // When there is no current data or no callback, the safe calls make the click do
                // nothing.
                headerView.currentData?.callback?.onHeaderClicked()
            }

            4 -> {
                val headerSnippet = target as TypeHeaderSnippet

                // The header data is passed as it stands, so a null headerData reaches the
                // listener as null.
                headerSnippet.listener?.onHeaderClicked(headerSnippet.headerData)
            }

            5 -> {
                val cancelOrderBottomSheet = target as CancelOrderBottomSheet
                cancelOrderBottomSheet.dismiss()
            }

            6 -> {
                val dineWelcomeFragment = target as DineWelcomeFragment
            dineWelcomeFragment.dismissWelcome()
            }
            7 -> {
                val instructionsFragment = target as InstructionsFragment
                // Goes back through the hosting activity; if the fragment is detached, activity is
                // null and nothing happens.
                instructionsFragment.activity?.onBackPressed()
            }
            8 -> {
                (target as MenuCustomizationViewHolder).apply {
                    // The item counts as disabled only when data exists and isEnabled is false, so
                    // null data is not disabled; it then also fails the visibility check, and
                    // neither listener method runs.
                    val isDisabled = data?.isEnabled == false
                    with(listener) {
                        if (isDisabled) {
                            onDisabledClick()
                        } else if (data?.zMenuItem?.isVisible == true) {
                            // Data clicks only go through for an enabled item whose zMenuItem is
                            // visible.
                            onDataClick(data!!)
                        }
                    }
                }
            }

            9 -> {
                val viewHolder = (target as NutritionViewHolder).apply {
                    nutritionData?.run {
                         // The expanded flag is flipped in place on the data, so the listener and
                         // the rebind below both see the new value, e.g. collapsed becomes
                         // expanded before either runs.
                         currentlyExpanded = !currentlyExpanded
                    }
                    // The listener receives the snippet's position together with the flag's new
                    // value.
                    listener?.onExpandedChanged(nutritionData?.nutritionSnippetPosition,nutritionData!!.currentlyExpanded)
                }
                viewHolder.bindExpanded(viewHolder.nutritionData?.currentlyExpanded!!, true)
            }
            10 -> {
                (target as MenuItemViewHolder).apply {
                    // The haptic buzz is made on hapticView; if that view is null, the replace
                    // request is still sent.
                    hapticView?.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                    // Missing data falls back to empty ids and a count of 1, e.g. an item without
                    // a parent asks to replace itself with count 1 and parent id "".
                    callback?.replaceItem(
                        menuItemData?.id ?: "",
                        menuItemData?.parentMenuItemData?.count ?: 1,
                        menuItemData?.parentMenuItemData?.id ?: ""
                    )
                }
            }
            11 -> SpecialInstructionsBottomSheet.onSheetAction(target as SpecialInstructionsBottomSheet)
            12 -> {
                val fragActionHandler =
                    target as SearchV14Fragment
                fragActionHandler.searchViewModel.handleClickAction(
                    fragActionHandler.searchViewModel.billBoardProvider.value?.billboardInfo?.bottomAnimatedButton
                )
            }
            13 -> {
                val sheet =  target as GenericFormBottomSheet

                // Only the second bottom button's click action is used here.
                val clickAction = sheet.viewModel?.getBottomSheetData?.bottomButton2?.clickAction

                // With an action present, the click is tracked, then the action is handled;
                // without one, the sheet shows its failure state instead.
                if (clickAction != null) {
                    c_2.g?.trackingProvider?.let { tracker ->
                        tracker.trackClick(sheet.viewModel?.getBottomSheetData?.bottomButton2)
                    }
                    // Both flags are set on the sheet before the action is handed off, and
                    // isNegativeResult = true marks the action as the sheet's negative result.
                    sheet.isProcessing = true
                    sheet.shouldDismiss = false
                    sheet.handleAction(clickAction, isNegativeResult = true)
                }
                else {
                    sheet.showFailure()
                }
            }
            14 -> {
                val it = target as DetailedScratchCardActivityV2
                // The keyboard is hidden before the activity finishes.
                KeyboardHelper.hideKeyboard(it)
                it.finish()
                // overridePendingTransition is called right after finish, so the fade pair is used
                // for this closing transition.
                @Suppress("DEPRECATION")
                it.overridePendingTransition(
                    R.anim.fade_in_slow,
                    R.anim.fade_out_fast
                )
            }
            15 -> (target as CameraActivity).onBackPressed()
            16 -> {
                val activity = target as NewTicketActivity
                // The click is tracked and the keyboard is hidden before the view model handles
                // the right button.
                ChatTracker.trackEvent("TICKET_PAGE_RIGHT_BUTTON_CLICKED")
                ChatUiViewHelper.hideKeyboard(activity, activity)
                activity.viewModel?.handleRightButton()
            }

            17 -> {
                val fragment = target as CrystalFragmentV2
                fragment.viewModel?.refreshTabs()
            }
            18 ->{
                val bottomSheet = target as RiderRatingBottomSheet
                // The event is posted before the sheet is dismissed, so it goes out even though
                // the sheet then closes.
                EventBus.post(Event(CrystalEventSource, 0))
                bottomSheet.dismiss()
            }
            19 -> {
                val fragment = target as DiningMapsFragment
                ZcommonsUtils.handleBackPress(fragment)
            }
            20 -> {
                val fragment = target as DiningFilterFragment
                // The apply action is tracked before the filter listener is told to apply; with no
                // listener, only the tracking happens.
                fragment.trackFilterAction(DiningFilterTracker.FilterAction.Apply)
                fragment.filterListener?.onApplyFilters()
            }
            21 -> {
                (target as UploadProgressViewHolder).apply {
                    // Nothing runs without a listener; otherwise onProgressTapped is called.
                    listener?.run {
                        uploadProgressData?.state
                        onProgressTapped()
                    }
                }
            }
            22 -> {
                (target as FeedSnippetType9ViewHolder).apply {
                    // If feedData is null, the elvis return leaves onClick at once, so the
                    // listener is never called with missing feed data.
                    listener?.onFeedSnippetType9ViewLikesClicked(
                        viewModel?.feedData ?: return,
                        viewModel?.feedData?.feedPostTrackingDataList
                    )
                }
            }
            23 -> {
                val fragment = target as FeedbackFragment
                // setValue posts null to the page LiveData from the click handler, which runs on
                // the main thread.
                fragment.viewModel?.pageLiveData?.setValue(null)
            }
            24 -> {
                (target as FeedbackRateViewHolder).apply {
                    // The rating update runs first; the haptic buzz then comes from the clicked
                    // view v, not from a field of the holder.
                    updateRating(true)
                    v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                }
            }
            25 -> {
                val snippet = target as RadioButton3Snippet
                // Only tracking happens here; without a tracking provider the click has no effect.
                AtomicInit.providerHolder?.trackingProvider?.let { tracker ->
                    tracker.trackClick(snippet.currentItemData)
                }
            }
            26 -> {
                val snippet = target as ZConnectingLinkSnippetType1

                // With dropdown items a radio popup is shown, otherwise the right button click is forwarded
                val radioFilterData = snippet.snippetData?.radioDropdownObject?.takeIf { !it.items.isNullOrEmpty() }
                if (radioFilterData != null) {

                    // The popup's content is a vertical container drawn with rounded corners, a
                    // grey border and a white fill.
                    val linearLayout = LinearLayout(snippet.context).apply {
                        orientation = LinearLayout.VERTICAL
                    }
                    linearLayout.setBackgroundWithCorner(
                        radius = snippet.context.resources.getDimension(R.dimen.dimen_12),
                        borderColor = snippet.context.resources.getColor(R.color.sushi_grey_100),
                        borderWidth = snippet.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico),
                        bgColor = snippet.context.resources.getColor(R.color.sushi_white)
                    )
                    // Side padding is a fixed dimension; top and bottom padding come from the
                    // snippet's verticalPadding.
                    linearLayout.setPadding(
                        dpToPx(R.dimen.sushi_spacing_femto, snippet.context),
                        snippet.verticalPadding,
                        dpToPx(R.dimen.sushi_spacing_femto, snippet.context),
                        snippet.verticalPadding
                    )

                    val radioGroup = SushiRadioGroup(snippet.context)

                    // Each item becomes one radio button whose id is its index in items, e.g. the
                    // third item gets id 2. A null item or title gives a black, untitled and
                    // unselected button.
                    radioFilterData.items?.forEachIndexed { index, itemData ->
                        val linearRadioButton = SushiRadioButton(snippet.context)
                        linearRadioButton.setMargins(linearRadioButton.left, linearRadioButton.top, linearRadioButton.right, linearRadioButton.bottom)
                        linearRadioButton.setLayoutWidth(linearRadioButton.context.resources.getDimension(R.dimen.size_110))
                        linearRadioButton.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
                        linearRadioButton.defaultColor = linearRadioButton.context.getColorValue(itemData?.titleData?.color)?:linearRadioButton.context.resources.getColor(R.color.sushi_black)
                        linearRadioButton.setPadding(snippet.itemPadding, snippet.itemPadding, snippet.itemPadding, snippet.itemPadding)
                        linearRadioButton.primaryText = itemData?.titleData?.text
                        // Both isSelected and isChecked come from the same item flag, and a
                        // missing flag counts as false.
                        linearRadioButton.isSelected = itemData?.isSelected ?: false
                        linearRadioButton.isChecked = itemData?.isSelected ?: false
                        linearRadioButton.id = index
                        radioGroup.addView(linearRadioButton)
                    }
                    linearLayout.addView(radioGroup)

                    // The popup wraps its content in both directions, and the last argument makes
                    // it focusable.
                    val popupWindow = PopupWindow(linearLayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
                    // The listener is given the dropdown data, the popup and the snippet, so it
                    // can react to the checked button and reach both.
                    radioGroup.setOnCheckedChangeListener(
                        ConnectingLinkDropdownListener(
                            radioFilterData,
                            popupWindow,
                            snippet
                        )
                    )
                    popupWindow.elevation = snippet.resources.getDimensionPixelOffset(R.dimen.dimen_10).toFloat()
                    // The popup opens below the snippet's anchorView.
                    popupWindow.showAsDropDown(snippet.anchorView)
                    // Returning here keeps the right button listener from also firing when the
                    // popup is shown.
                    return
                }
                snippet.listener?.onRightButtonClicked(snippet.snippetData?.rightButtonData)
            }
            27 -> {
                val view = target as CrystalOfferSnippetView

                // A null isExpanded counts as false, so it becomes true. With no current data the
                // assignment is skipped, but the interaction and setData still run, both with
                // null.
                view.currentData?.isExpanded = !(view.currentData?.isExpanded ?: false)
                view.interaction?.onExpandCollapseTriggered(view.currentData)
                // The view is rebound with the same data object, now carrying the flipped flag.
                view.setData(view.currentData)
            }

            28 -> {
                val snippet = target as ZHeaderSnippetType9
                // The listener receives only the right button of the header's bottom container,
                // which may be null.
                snippet.listener?.onHeaderSnippetType9BottomContainerRightButtonClicked(
                    snippet.headerData?.bottomContainer?.rightButton
                )
            }


            else -> {
                val view = target as ZTagLayout5
                val actionData = view.tagLayoutData?.tagData?.clickAction?.actionData
                // rvItemData is filled in only when the click action is an UpdateSnippetActionData
                // with no data of its own; other actions pass through unchanged.
                if (actionData is UpdateSnippetActionData && actionData.data == null) {
                    actionData.rvItemData = view.tagLayoutData?.rvItemData
                }
                view.listener?.onZTagLayout5Clicked(view.tagLayoutData)
            }
        }
    }
}
