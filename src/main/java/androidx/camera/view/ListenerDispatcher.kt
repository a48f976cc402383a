/*
 * Serves as both a one-argument function and a click listener, choosing the action by kind. As a
 * function, kind 0 stores a camera provider and starts the camera, and any other kind builds a
 * menu item's customisation list in the view model and returns it. As a click listener, kinds 0 to
 * 2 reload, retry or reload data on a fragment, and any other kind reloads a wallet page. The
 * target must match the type each kind casts to.
 */
package androidx.camera.view

import android.view.View

import androidx.arch.core.util.Function
import androidx.camera.lifecycle.ProcessCameraProvider

import com.application.zomato.R
import com.application.zomato.red.webview.GoldWebViewFragment
import com.application.zomato.user.profile.beenhere.BeenHereFragment
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.library.zomato.ordering.menucart.rv.data.FooterData
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationSectionData
import com.library.zomato.ordering.menucart.viewmodels.MenuCustomisationViewModel
import com.library.zomato.ordering.order.history.OrderHistoryFragment
import com.library.zomato.ordering.searchv14.source.curators.SearchResultCurator
import com.zomato.android.zcommons.filters.pills.data.HorizontalPillRvData
import com.zomato.commons.helpers.CollectionHelper
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.crystal.data.ItemCookingInstructionData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.ActionClickListener
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.interfaces.CornerRadiusData
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData
import com.zomato.walletkit.wallet.cart.ZWalletBaseCartVMImpl

class ListenerDispatcher(
    val target: Any,
    val kind: Int
) : Function<Any?, Any?>, ActionClickListener {
    override fun apply(input: Any?): Any? = when (kind) {
        0 -> {
            val it = target as CameraController
            // A null provider is stored as is before the camera is started.
            it.mCameraProvider = input as ProcessCameraProvider?
            it.startCameraAndTrackStates(null)
            null
        }
        else -> {
            val viewModel = target as MenuCustomisationViewModel
            val data = input as ZMenuItem
            // The item is set up first, so the sections added below are built from it.
            viewModel.setupMenuItem(data)
            val upperList = mutableListOf<UniversalRvData>()
            val repository = viewModel.repository
            // Top snippets already held by the repository take precedence over the ones carried on
            // the item.
            val customization = repository.topSnippets.value
            if (customization != null) {
                upperList.addAll(SearchResultCurator.curateResults(customization))
            } else {
                data.customizationSnippets?.topSnippets?.let {
                    upperList.addAll(SearchResultCurator.curateResults(it))
                }
            }

            // Taken before the sections and spacer are added, so it counts only items already in
            // the list.
            val initialSize = viewModel.itemList.size
            viewModel.addCustomisationSections(data)
            viewModel.itemList.add(
                viewModel.itemList.size, EmptySnippetData(
                    ResourceUtils.getDimensionPixelSize(R.dimen.size_6),
                    ColorData("indigo", "050")
                )
            )
            // The first upper snippet gets the default corner radius on top only if it has none;
            // with a single snippet, the same item also gets the bottom radius below.
            if ((CollectionHelper.safeGet(0, upperList) as? CornerRadiusData)?.topRadius == null) {
                (CollectionHelper.safeGet(0, upperList) as? CornerRadiusData)?.topRadius =
                    MenuCartUIHelper.cornerRadius.toFloat()
            }
            if ((CollectionHelper.safeGet(upperList.size - 1, upperList) as? CornerRadiusData)?.bottomRadius == null) {
                (CollectionHelper.safeGet(upperList.size - 1, upperList) as? CornerRadiusData)?.bottomRadius =
                    MenuCartUIHelper.cornerRadius.toFloat()
            }
            // Upper snippets are inserted at the start, so they lead the list ahead of the
            // customisation sections.
            viewModel.itemList.addAll(0, upperList)
            // For example, with 2 upper snippets and 3 items already present, the limit is 6, and
            // the first footer is added only if the list then has at least 6 items.
            val minSizeForFooter = upperList.size + 1 + initialSize
            viewModel.updateSections()
            // An empty list gets no bottom snippets and no footers.
            if (viewModel.itemList.isNotEmpty()) {
                // Bottom snippets from the repository are preferred; the item's own are used when
                // the repository has none.
                val bottomSnippets = repository.bottomSnippets.value ?: data.customizationSnippets?.bottomSnippets
                if (bottomSnippets != null) {
                    viewModel.itemList.addAll(SearchResultCurator.curateResults(bottomSnippets))
                }

                if (viewModel.itemList.size >= minSizeForFooter) {
                    viewModel.itemList.add(
                        FooterData(
                            colorData = ColorData("indigo", "050")
                        )
                    )
                }

                // This footer does not depend on the first one, so the list can end with two
                // footers.
                if (viewModel.isBottomFooterNeeded) {
                    viewModel.itemList.add(
                        FooterData(
                            colorData = ColorData("indigo", "050")
                        )
                    )
                }
            }

            // Last section that is directly followed by pills or a text field
            viewModel.inputSectionIndex = viewModel.itemList.withIndex()
                .lastOrNull {
                    // Each item is checked together with the one after it; the index stays null if
                    // no section is followed by pills or a text field.
                    val customisationItem = CollectionHelper.safeGet(it.index, viewModel.itemList)
                    val nextCustomisationItem = CollectionHelper.safeGet(it.index + 1, viewModel.itemList)
                    customisationItem is MenuCustomisationSectionData &&
                            (nextCustomisationItem is HorizontalPillRvData || nextCustomisationItem is TextFieldData)
                }?.index

            viewModel.itemList.forEachIndexed { index, _ ->
                // Result is not used.
                val isCookingInstruction =
                    CollectionHelper.safeGet(index, viewModel.itemList) is ItemCookingInstructionData
            }

            // Holds the position of the last text field, or null when there is none.
            viewModel.textFieldIndex = viewModel.itemList.withIndex()
                .lastOrNull { it.value is TextFieldData }
                ?.index
            // The view model's own list is returned, with all changes made above.
            viewModel.itemList
        }
    }

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val it = target as GoldWebViewFragment
                it.reload()
            }
            1 -> {
                val it = target as BeenHereFragment
                // Nothing happens if there is no list fetcher.
                it.listFetcher?.retry()
            }
            2 -> {
                val it = target as OrderHistoryFragment
                // The fragment's arguments are passed on, and nothing happens if the view model is
                // null.
                it.viewModel?.loadData(it.arguments)
            }
            else -> {
                val it = target as ZWalletBaseCartVMImpl
                it.loadPage()
            }
        }
    }
}
