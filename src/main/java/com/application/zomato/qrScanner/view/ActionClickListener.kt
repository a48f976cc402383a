/*
 * Routes clicks from many unrelated screens through one View.OnClickListener. The constructor
 * stores an untyped target and an integer action id, and onClick casts the target to the type that
 * id expects before calling into it. Ids 0 to 28 each map to one type, and any other id falls into
 * the else branch, which treats the target as an ImageTextSnippetType17View. Most branches just
 * forward the click to a nullable callback or interaction on the target and do nothing when it is
 * null. The combos, filter, aero bar, item selection and rating branches first build data or
 * change state. The pairing of id and target type is the only contract: a mismatched pair fails
 * with a cast exception when the view is clicked, not when the listener is created.
 */
package com.application.zomato.qrScanner.view

import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.View
import com.application.zomato.tabbed.user.ProfileTabCallback
import com.application.zomato.user.profile.view.UserProfileHeaderView
import com.daldelia.quickdelivery.common.QuickDeliveryToolbarCallback
import com.daldelia.quickdelivery.ui.screens.alternatives.views.AlternativesBottomSheet
import com.library.zomato.ordering.data.MenuCombosData
import com.library.zomato.ordering.data.MenuPromoV6Data
import com.library.zomato.ordering.data.ZMenuGroup
import com.library.zomato.ordering.order.ordersummary.OrderSummaryPresenter
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationSectionData
import com.library.zomato.ordering.menucart.rv.renderers.MenuActionItemRenderer
import com.library.zomato.ordering.menucart.rv.viewholders.MenuActionItemVH
import com.library.zomato.ordering.menucart.rv.viewholders.MenuCustomisationSectionVH
import com.library.zomato.ordering.menucart.rv.viewholders.MenuItemCardVH
import com.library.zomato.ordering.menucart.rv.viewholders.MenuPromoV6VH
import com.library.zomato.ordering.menucart.rv.viewholders.MenuRecommendedItemVH
import com.library.zomato.ordering.menucart.views.MenuCombosFragment
import com.library.zomato.ordering.order.ordersummary.OrderSummaryActivity
import com.library.zomato.ordering.searchv14.filterv14.FilterV14Fragment
import com.library.zomato.ordering.searchv14.tracking.FilterV14Tracker
import com.zomato.android.zcommons.aerobar.MultiCardAeroBarLayout
import com.zomato.android.zcommons.dialogs.ZCustomAlertDialog
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.webview.ui.WebViewActivity
import com.zomato.chatsdk.activities.fragments.ItemSelectionV2Fragment
import com.zomato.chatsdk.chatcorekit.network.request.OptionsItemSelectionV2
import com.zomato.chatsdk.chatcorekit.network.request.ZiaStepperRequestActionContent
import com.zomato.chatsdk.chatcorekit.network.response.StepperV2Data
import com.zomato.chatsdk.chatcorekit.tracking.ChatTracker
import com.zomato.chatsdk.chatuikit.molecules.ChatMoleculeView
import com.zomato.chatsdk.chatuikit.snippets.ChatSnippetView
import com.zomato.chatsdk.repositories.ItemSelectionV2Repo
import com.zomato.chatsdk.utils.ChatUtils
import com.zomato.commons.helpers.ListUtils
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.gamification.trivia.views.TriviaToolbar
import com.zomato.library.locations.search.recyclerview.views.LocationSearchItemView
import com.zomato.library.locations.share.SaveSharedAddressActivity
import com.zomato.reviewsFeed.feed.snippets.viewholder.ReviewFeedViewHolder
import com.zomato.reviewsFeed.feedback.snippets.viewholder.FeedbackSnippetViewHolder
import com.zomato.ui.android.footer.data.HomeListFooterData
import com.zomato.ui.android.footer.viewmodel.HomeListFooterVM
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.init.AtomicInit
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.lib.organisms.snippets.addRatingSnippets.addRatingSnippetType3.AddRatingSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.addRatingSnippets.addRatingSnippetType3.AddRatingSnippetType3VH
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.MastHeadBaseVH
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetType6View
import com.zomato.ui.lib.organisms.snippets.imagetext.type17.ImageTextSnippetType17View

/**
 * Shared click listener; [actionId] selects which handler runs on [target].
 */
class ActionClickListener(val target: Any?, val actionId: Int) : View.OnClickListener {
    /**
     * The clicked view v is read only by branches 20 and 21, which assert it is non-null. Every
     * other branch ignores it, so a null v is harmless there.
     */
    override fun onClick(v: View?) {
        // The target is copied into a local once, so every branch casts the same reference.
        val tar = target
        when (actionId) {
            0 -> {
                val obj = tar as QrCaptureActivity
                obj.finish()
                return
            }
            1 -> {
                val obj = tar as UserProfileHeaderView
                obj.currentData?.callback?.onHeaderClicked()
                return
            }
            2 -> {
                // This cast is to a nullable type, so a null target is tolerated here. The
                // non-null casts in the other branches throw on a null target.
                val obj = tar as ProfileTabCallback?
                if (obj != null) {
                    // Exactly one of the two actions runs. The primary action takes precedence
                    // whenever it is enabled, and the secondary action runs only otherwise.
                    if (obj.isPrimaryActionEnabled()) {
                        obj.performPrimaryAction()
                        return
                    }
                    obj.performSecondaryAction()
                    return
                }
                return
            }
            3 -> {
                com.google.android.exoplayer2.ui.k_2.a(tar as com.google.android.exoplayer2.ui.k_2)
                return
            }
            4 -> {
                (tar as QuickDeliveryToolbarCallback).onNavigationClick()
                return
            }
            5 -> {
                val obj = tar as AlternativesBottomSheet
                obj.dismiss()
                return
            }
            6 -> {
                val obj = tar as MenuActionItemVH
                // When the callback is null the click is dropped silently.
                val callback: MenuActionItemRenderer.MenuRendererCallback? = obj.callback
                if (callback != null) {
                    callback.onItemClicked(obj.itemData)
                    return
                }
                return
            }
            7 -> {
                val obj = tar as MenuCustomisationSectionVH
                val interaction = obj.interaction
                if (interaction != null) {
                    val menuCustomisationSectionData: MenuCustomisationSectionData? = obj.sectionData
                    // The menu group is null whenever the section data is null, and the
                    // interaction is still called with that null.
                    val zMenuGroup: ZMenuGroup? = menuCustomisationSectionData?.menuGroup
                    interaction.onMenuGroupClicked(zMenuGroup)
                    return
                }
                return
            }
            8 -> {
                val obj = tar as MenuPromoV6VH
                val promoData: MenuPromoV6Data? = obj.promoData
                // The listener and the click tracker fire only when promo data is set. The tracker
                // fires even if promoListener is null.
                if (promoData != null) {
                    obj.promoListener?.onPromoClicked(promoData)
                    obj.clickTracker?.onClicked()
                }
                return
            }
            9 -> {
                val obj = tar as MenuRecommendedItemVH
                val recommendedItemDataV2 = obj.recommendedItemData
                if (recommendedItemDataV2 != null) {
                    // The list position comes from the data object itself rather than from the
                    // view holder's adapter position.
                    obj.interaction.onMenuItemImageClicked(recommendedItemDataV2,
                        recommendedItemDataV2.positionInRecommendationList, false)
                    return
                }
                return
            }
            10 -> {
                val obj = tar as MenuItemCardVH
                val interaction = obj.interaction
                if (interaction != null) {
                    interaction.onMenuItemClicked(obj.itemData)
                    return
                }
                return
            }
            11 -> {
                // Commits every combo item the user chose a quantity for, then closes the combos
                // screen. Example: an item whose current count is 1 and whose itemQuantityMap
                // entry is 3 leads to updateCartItem(item, menuItem, 1, 3, isEditFlow). Items with
                // no entry in the map are skipped.
                val obj = tar as MenuCombosFragment
                val combosData: MenuCombosData? = obj.combosData
                if (combosData != null) {
                    val itemSectionsListData = combosData.itemSectionsListData
                    if (itemSectionsListData != null) {
                        for (section in itemSectionsListData) {
                            val itemInfoDataList = section.itemsInfoData
                            if (itemInfoDataList != null) {
                                for (itemInfoData in itemInfoDataList) {
                                    // A safe cast is used, so item data of another type becomes
                                    // null and is still used as the lookup key in itemQuantityMap.
                                    val itemData = itemInfoData.itemData as? MenuItemData
                                    val menuItem = itemInfoData.menuItem
                                    // The old count falls back to 0 when the item data is missing
                                    // or is not a MenuItemData.
                                    val miCount = itemData?.count ?: 0
                                    val quantity = obj.itemQuantityMap[itemData]
                                    if (quantity != null) {
                                        val menuFragmentViewModel = obj.menuViewModel
                                        if (menuFragmentViewModel != null) {
                                            // combosData is read again for each item. The
                                            // edit-flow flag is false when that data is null or
                                            // when isEditFlow is false.
                                            val latestCombosData = obj.combosData
                                            menuFragmentViewModel.updateCartItem(itemData, menuItem, miCount, quantity,
                                                latestCombosData?.isEditFlow == true)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // The screen closes on every click, including when combosData is null and nothing
                // was updated.
                obj.closeCombos()
                return
            }
            12 -> {
                val obj = tar as OrderSummaryActivity
                val orderSummaryHelper = obj.headerSectionHelper
                if (orderSummaryHelper != null) {
                    val ref = orderSummaryHelper.navigatorRef
                    // Reorder only starts while the navigator reference still holds an object.
                    if (ref != null && ref.get() != null) {
                        val tab: OrderSummaryPresenter.Tab? = orderSummaryHelper.tab
                        val restaurant = tab?.restaurant
                        // A reorder needs a tab, a restaurant with a non-zero id and a non-null
                        // tab id. If the restaurant id is 0, for example, no bundle is built, but
                        // the click is still tracked below.
                        if (tab != null && restaurant != null && restaurant.id != 0 && tab.getId() != null) {
                            val resId = restaurant.id
                            val orderId = tab.getId()
                            val bundle = Bundle()
                            bundle.putInt("res_id", resId)
                            bundle.putString("order_id", orderId)
                            ref.get()?.startReorder(bundle)
                        }
                    }
                    // The click is tracked whenever the header helper exists, whether or not a
                    // reorder was actually started.
                    OrderSummaryActivity.trackClick(obj.orderId, obj.resId, "reorder_button")
                }
                return
            }
            13 -> {
                var filterItemsList: List<FilterObject.FilterItem>? = null
                val obj = tar as FilterV14Fragment
                // The clear-all action is recorded before the enabled check, so it is applied even
                // when clear-all is disabled.
                obj.applyFilterAction(FilterV14Tracker.FilterAction.ClearAll)
                if (obj.isClearAllEnabled()) {
                    val filterInterface = obj.filterDataProvider
                    if (filterInterface != null) {
                        // The container's model id takes precedence, and the fragment's own
                        // modelId is used only when the container or its id is null.
                        val modelID = obj.filterContainer?.modelID ?: obj.modelId
                        filterItemsList = filterInterface.clearAllFilters(modelID)
                    }
                }
                val listener = obj.filterDialogListener
                if (listener != null) {
                    // The listener receives null when clear-all is disabled or no filter provider
                    // is set.
                    listener.onFilterDialogClearAllClicked(filterItemsList)
                }
                // dismissAllowingStateLoss lets the dialog close even after the host's state has
                // been saved, where a plain dismiss would throw.
                obj.dismissAllowingStateLoss()
                return
            }
            14 -> {
                var resIdList: List<String>? = null
                var itemCount = 0
                val obj = tar as MultiCardAeroBarLayout
                // resetState runs on every click, including repeat clicks that the cleared check
                // below then stops.
                obj.resetState()
                // The isCleared flag makes clear-all one-shot: after the first click, later clicks
                // return here, so nothing is tracked or forwarded twice.
                if (obj.isCleared) {
                    return
                }
                obj.markCleared(true)
                val itemList = obj.aeroBarData?.items
                if (itemList != null) {
                    for (aeroBarData in itemList) {
                        // One clear_all tracking event is sent per aero bar item.
                        obj.tracker.trackAction(aeroBarData, "clear_all")
                    }
                }
                val itemList2 = obj.aeroBarData?.items
                if (itemList2 != null) {
                    // A null resID becomes an empty string, so the list keeps exactly one entry
                    // per item and its size matches itemCount.
                    resIdList = itemList2.map { it.resID ?: "" }
                }
                val clickListener = obj.aeroBarData?.aeroBarClickListener
                if (clickListener != null) {
                    val itemList3 = obj.aeroBarData?.items
                    if (itemList3 != null) {
                        // When items is null, itemCount stays 0 and resIdList stays null.
                        itemCount = itemList3.size
                    }
                    // The ClearAllCallback wraps this layout so the listener can report the
                    // outcome back to it.
                    clickListener.onClearAllClicked(resIdList, itemCount, MultiCardAeroBarLayout.ClearAllCallback(obj))
                }
                return
            }
            15 -> {
                val obj = tar as ZCustomAlertDialog
                val dialogViewModel = obj.viewModel
                if (dialogViewModel != null) {
                    val actionListener = dialogViewModel.callback
                    if (actionListener != null) {
                        // The dialog's action callback is invoked with null and receives no action
                        // data.
                        actionListener.onAction(null)
                    }
                }
                return
            }
            16 -> {
                val obj = tar as WebViewActivity
                obj.onBackPressed()
                return
            }
            17 -> {
                val submitData: ItemSelectionV2Repo.ItemSelectionV2SubmitData
                val obj = tar as ItemSelectionV2Fragment
                // The submit event is tracked before the view model check, so it is recorded even
                // when nothing is submitted.
                ChatTracker.trackEvent("CLICKED_ITEM_SELECTION_V2_SUBMIT")
                val itemSelectionV2VM = obj.viewModel
                if (itemSelectionV2VM != null) {
                    val repo = itemSelectionV2VM.repo
                    val selectionSummary = ArrayList<String>()
                    val selectedOptions = ArrayList<OptionsItemSelectionV2>()
                    val optionsData = repo.optionsData
                    if (optionsData != null) {
                        for (optionData in optionsData) {
                            // Only options with a non-zero selected count contribute, and each
                            // also needs both a type and an id.
                            val count = ItemSelectionV2Repo.getSelectedCount(optionData)
                            if (count != 0) {
                                val type = optionData.type
                                val id = optionData.id
                                if (type != null && id != null) {
                                    // The id is converted to a Long and the count is wrapped in
                                    // stepper content.
                                    selectedOptions.add(OptionsItemSelectionV2(id.toLong(), type, ZiaStepperRequestActionContent(count)))
                                    val stepperData = optionData.content as? StepperV2Data
                                    val labels: List<TextData>? = stepperData?.labels
                                    // First label of the stepper, or an empty string when there is none
                                    val label: Any = (if (labels != null) ListUtils.getItemSafely(0, labels)?.text else null) ?: ""
                                    // Each entry reads "count x label". With counts 2 and 1 and
                                    // labels A and B, joinToString below yields "2 x A, 1 x B",
                                    // using its default comma and space separator.
                                    selectionSummary.add("$count x $label")
                                }
                            }
                        }
                    }
                    // selectedOptions and the summary entries are appended in the same loop, so
                    // they stay in the same order.
                    submitData = ItemSelectionV2Repo.ItemSelectionV2SubmitData(selectionSummary.joinToString(), selectedOptions)
                    val submitListener = obj.submitListener
                    if (submitListener != null) {
                        submitListener.onItemSelectionSubmitted(submitData)
                    }
                }
                // The fragment is removed even when the view model is null, in which case nothing
                // is submitted.
                ChatUtils.removeFragment(obj)
                return
            }
            18 -> {
                val obj = tar as ChatMoleculeView
                val chatGenericMediaData = obj.mediaData
                // Media clicks are forwarded only when both the media data and the interaction are
                // present.
                if (chatGenericMediaData != null) {
                    val interaction = obj.interaction
                    if (interaction != null) {
                        val path = chatGenericMediaData.path
                        val imageView = obj.imageView
                        val path1 = chatGenericMediaData.path
                        interaction.onMediaClicked(chatGenericMediaData.mediaType, path, path1, imageView, chatGenericMediaData.key)
                        return
                    }
                    return
                }
                return
            }
            19 -> {
                val obj = tar as ChatSnippetView
                val interaction = obj.interaction
                if (interaction != null) {
                    interaction.onClicked()
                    return
                }
                return
            }
            20 -> {
                val obj = tar as TriviaToolbar
                val interaction = obj.callback
                if (interaction != null) {
                    // This throws if onClick is invoked with a null view while a callback is set.
                    val clickedView = v!!
                    val rightIconArray = obj.toolbarData?.rightIconArray
                    val buttonData: ButtonData? =
                        if (rightIconArray != null) ListUtils2.getItemSafely(2, rightIconArray) else null
                    interaction.onIconClicked(clickedView, buttonData)
                    return
                }
                return
            }
            21 -> {
                val obj = tar as LocationSearchItemView
                val interaction = obj.interaction
                if (interaction != null) {
                    // Like branch 20, this asserts the clicked view is non-null before forwarding
                    // it.
                    interaction.onItemViewClicked(v!!)
                    return
                }
                return
            }
            22 -> {
                val obj = tar as SaveSharedAddressActivity
                // The save action is delegated entirely to the activity's view model.
                obj.getSaveAddressViewModel().onSaveAddrButtonClicked()
                return
            }
            23 -> {
                // apply acts as a flag and is set only when the person-details interaction was
                // actually called.
                var apply: Unit? = null
                val obj = tar as ReviewFeedViewHolder
                val feedPersonSnippetVM = obj.viewModel
                if (feedPersonSnippetVM != null) {
                    // The snippet data must implement ImageDataProvider and carry image data with
                    // a click action. Otherwise the fallback below runs.
                    val feedPersonSnippetData = feedPersonSnippetVM.snippetData as? ImageDataProvider
                    if (feedPersonSnippetData != null) {
                        val imageData = feedPersonSnippetData.imageData
                        if (imageData != null) {
                            val clickAction = imageData.clickAction
                            if (clickAction != null) {
                                val interaction = obj.interaction
                                if (interaction != null) {
                                    interaction.onFeedSnippetType3PersonDetailsClicked(clickAction, null)
                                    apply = Unit
                                }
                            }
                        }
                    }
                }
                // Fall back to the default handling when no listener took the click
                if (apply == null) {
                    obj.handleClick()
                    return
                }
                return
            }
            24 -> {
                val obj = tar as FeedbackSnippetViewHolder
                val feedbackCheckboxSnippetData = obj.checkboxData
                if (feedbackCheckboxSnippetData != null) {
                    val suffixIcon = feedbackCheckboxSnippetData.suffixIcon
                    if (suffixIcon != null) {
                        val clickAction2 = suffixIcon.clickAction
                        if (clickAction2 != null) {
                            val zTextView = obj.suffixIconView
                            // Haptic feedback fires as soon as a click action exists, before the
                            // interaction check, so the device vibrates even when no interaction
                            // is set.
                            zTextView.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                            val interaction = obj.interaction
                            if (interaction != null) {
                                // The suffix icon is read again from checkboxData rather than
                                // reusing the local read above.
                                val iconData: IconData? = obj.checkboxData?.suffixIcon
                                interaction.onSuffixIconClicked(zTextView, clickAction2, iconData)
                                return
                            }
                            return
                        }
                        return
                    }
                    return
                }
                return
            }
            25 -> {
                val obj = tar as HomeListFooterVM
                val interaction = obj.interaction
                if (interaction != null) {
                    val homeListFooterData: HomeListFooterData? = obj.footerData
                    // The footer's action text is null when footerData is null, and the
                    // interaction still receives it.
                    interaction.onFooterClicked(homeListFooterData?.actionText)
                    return
                }
                return
            }
            26 -> {
                val obj = tar as AddRatingSnippetType3VH
                // Toggles between showing no items and showing all items. Example: with 5 items
                // collapsed, bindItems(data, 5) runs, isExpanded becomes true and the expand icon
                // is shown. The next click binds 0 items and shows the collapsed icon.
                val isExpanded = obj.data?.isExpanded == true
                val toggleIconView = obj.toggleIconView
                if (isExpanded) {
                    // The items are rebound before the flag is flipped, and the icon that is
                    // tracked is the one now displayed.
                    obj.bindItems(obj.data, 0)
                    obj.data?.isExpanded = false
                    toggleIconView.setIconData(obj.data?.collapsedIcon)
                    val trackingProvider2 = AtomicInit.providerHolder?.getTrackingProvider()
                    trackingProvider2?.trackIconClicked(obj.data?.collapsedIcon)
                    return
                }
                val addRatingSnippetType3Data = obj.data
                val items: List<TextData>? = addRatingSnippetType3Data?.items
                // The count falls back to 0 when the data or its items are null, so expanding then
                // binds nothing.
                val size3 = items?.size ?: 0
                obj.bindItems(addRatingSnippetType3Data, size3)
                obj.data?.isExpanded = true
                toggleIconView.setIconData(obj.data?.expandIcon)
                val trackingProvider3 = AtomicInit.providerHolder?.getTrackingProvider()
                trackingProvider3?.trackIconClicked(obj.data?.expandIcon)
                return
            }
            27 -> {
                // The click is delegated to the static handler with the view holder as its
                // argument.
                MastHeadBaseVH.handleClick(tar as MastHeadBaseVH)
                return
            }
            28 -> {
                val obj = tar as HeaderSnippetType6View
                val interaction = obj.interaction
                if (interaction != null) {
                    // The whole snippet data object, which may be null, is forwarded to the
                    // interaction.
                    interaction.onHeaderSnippetType6BottomContainerButtonClicked(obj.snippetData)
                    return
                }
                return
            }
            else -> {
                // This branch handles every id not listed above, so any unknown id expects an
                // ImageTextSnippetType17View target.
                val obj = tar as ImageTextSnippetType17View
                val interaction = obj.interaction
                if (interaction != null) {
                    interaction.onImageTextType17Click(obj.snippetData)
                    return
                }
                return
            }
        }
    }
}
