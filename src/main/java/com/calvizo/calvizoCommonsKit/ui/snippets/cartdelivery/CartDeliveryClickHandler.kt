/*
 * Acts as one click listener for several unrelated views, picking its behaviour by clickType and
 * reading payload, target and extra as types fixed per case. Cases 0 to 5 cover a cart delivery
 * instruction button, a crystal type 6 right icon, an aero bar item, a filter pill, an
 * auto-suggest action button and a location toolbar icon. Every other value is handled as a dining
 * details action button. Each case casts its arguments directly, so passing the wrong types for a
 * clickType fails with ClassCastException at click time.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.cartdelivery

import android.view.View
import androidx.compose.foundation.text.selection.c_2
import com.calvizo.calvizoCommonsKit.models.CartDeliveryInstructionData
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.CrystalSnippetDataType6
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.CrystalSnippetType6Holder
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.IconDataWithHighlight
import com.zomato.android.zcommons.aerobar.AeroBarAdapter
import com.zomato.android.zcommons.aerobar.AeroBarData
import com.zomato.android.zcommons.aerobar.AeroBarViewHolder
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.pills.view.PillView
import com.zomato.android.zcommons.search.data.AutoSuggestData
import com.zomato.android.zcommons.search.viewholders.AutoSuggestMultilineViewHolder
import com.zomato.commons.helpers.CommonHelpers
import com.zomato.library.locations.fragment.LocationFragment
import com.zomato.restaurantkit.newRestaurant.v14respage.vh.DiningDetailsViewHolder
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.init.AtomicInit
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import java.io.Serializable

class CartDeliveryClickHandler(
    val clickType: Int,
    val payload: Serializable?,
    val target: Any?,
    val extra: Any?
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (clickType) {
            0x0000 -> {
                val snippet = target as CartDeliveryInstructionSnippet
                val itemData = payload as CartDeliveryInstructionData?
                val button = extra as ButtonData

                // The interaction callback runs before the snippet's own handler, and tracking
                // comes last.
                snippet.interaction?.onCartDeliveryInstructionButtonClicked(itemData, button.clickAction)
                snippet.onInstructionButtonClicked()

                if (button.disableClickTracking().not()) {
                    val tracker = c_2.g?.getTrackingProvider()
                    tracker?.trackClick(button)
                }
            }
            0x0001 -> {
                val holder = target as CrystalSnippetType6Holder
                val item = payload as IconDataWithHighlight
                val type6Data = extra as CrystalSnippetDataType6

                holder.listener?.onCrystalSnippetType6RightItemClicked(item.iconData?.clickAction, type6Data)

                // Tracking is skipped only when the icon reports disableClickTracking as true; the
                // listener above has already run either way.
                if (item.iconData?.disableClickTracking() == true) return
                val tracker = c_2.g?.getTrackingProvider()
                tracker?.trackClick(item.iconData)
            }
            0x0002 -> {
                val adapter = target as AeroBarAdapter
                val item = payload as AeroBarData
                val holder = extra as AeroBarViewHolder?
                if (adapter.aeroBarInteractionListener?.handleAeroBarClick(item) != true)
                    adapter.handleItemClick(holder, item)
            }
            0x0003 -> {
                val listener = target as (() -> Unit)?
                val item = payload as FilterObject.FilterItem
                val pillViewListener = extra as PillView.PillViewListener?

                listener?.invoke()

                // Checks run in a fixed priority: bottom sheet, then a non-empty parent model ID,
                // then an empty key ends handling, then applied, click action and finally
                // suggested. For example, a pill with no bottom sheet, parent ID "" and key null
                // returns here with no pill callback, though the lambda above has already run.
                if (item.bottomSheet != null) pillViewListener?.onBottomSheetPillClicked(item.bottomSheet)
                else if (item.parentModelID != null && item.parentModelID.isNotEmpty()) pillViewListener?.onFilterPillClicked(
                    item.parentModelID,
                    item
                )
                else if (item.key.isNullOrEmpty()) return
                else if (item.isApplied) pillViewListener?.onAppliedPillClicked(item)
                else if (item.clickAction != null) pillViewListener?.onPillClickListener(
                    item.clickAction,
                    item
                )
                else pillViewListener?.onSuggestedPillClicked(item)
            }
            0x0004 -> {
                val holder = target as AutoSuggestMultilineViewHolder
                val button = payload as AutoSuggestData.MultilineActionButton
                val baseTrackingData: BaseTrackingData = extra as AutoSuggestData.MultilineActionButton

                val url = (button.clickAction?.actionData as? DeeplinkActionData)?.url
                // When the deeplink URL comes out empty, nothing is tracked and no listener is
                // called.
                val deeplink = CommonHelpers.nullSafe(url).takeIf { it.isNotEmpty() } ?: return

                // Copies the common payload of the matching table from the suggestion's tracking data
                baseTrackingData.trackingDataList?.forEach { trackingData ->
                    val tableName = trackingData.tableName
                    // Matching needs a non-null table name. A tracking entry with a null name, or
                    // with no match in the suggestion's list, keeps its own payload.
                    val commonPayload = holder.rendererData.autoSuggestData.getTrackingData()
                        ?.trackingDataList
                        ?.firstOrNull { tableName != null && it.tableName.equals(tableName, ignoreCase = true) }
                        ?.commonPayload
                    if (commonPayload != null) {
                        trackingData.commonPayload = commonPayload
                    }
                }

                val tracker = AtomicInit.providerHolder?.getTrackingProvider()
                // This tracks the button's own tracking data after the payloads are copied in, so
                // the copy loop must come first.
                tracker?.trackClick(baseTrackingData)

                val searchListener = holder.searchListener
                if (searchListener != null) {
                    holder.suggestionData?.recentSearchData
                    val secondaryClickActions = holder.suggestionData?.secondaryClickActions
                    val deeplinkActionData = button.clickAction?.actionData as? DeeplinkActionData
                    // The deeplink is passed on with the suggestion's secondary click actions and
                    // the button's postback parameters, either of which may be null.
                    searchListener.onDeeplinkClicked(deeplink, secondaryClickActions, deeplinkActionData?.postbackParams)
                }
            }
            0x0005 -> {
                // The fragment, icon and action may each be null; all three go straight to
                // LocationFragment's static handler.
                val fragment = target as LocationFragment?
                val iconData = payload as IconData?
                val actionItemData = extra as ActionItemData?
                LocationFragment.onToolbarIconClicked(fragment, iconData, actionItemData)
            }
            else -> {
                // Any clickType not matched above lands here, including negative values.
                val holder = target as DiningDetailsViewHolder
                val itemData = payload as ActionItemData
                val button = extra as ButtonData

                // The action listener gets false as its second argument. The button is then
                // tracked without checking disableClickTracking, unlike cases 0 and 1.
                holder.actionListener?.onActionItemClicked(itemData, false)

                val tracker = AtomicInit.providerHolder?.getTrackingProvider()
                tracker?.trackClick(button)
            }
        }
    }
}
