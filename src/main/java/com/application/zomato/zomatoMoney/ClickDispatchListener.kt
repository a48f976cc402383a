/*
 * Routes clicks from many screens and view holders through a single View.OnClickListener.
 * clickType chooses the branch, and owner and payload are cast to the types that branch expects.
 * Each branch forwards to a fragment handler, an interaction callback or an action resolver, and
 * several add tracking or liveness checks first. A mismatch between clickType and the runtime
 * types of owner or payload throws ClassCastException at click time, not at construction. Any
 * clickType outside 0 to 12 falls to the retry branch, which treats owner as a function with no
 * arguments.
 */
package com.application.zomato.zomatoMoney

import android.view.View
import androidx.compose.foundation.text.selection.c_2
import com.application.zomato.gold.GoldFullPageInitModel
import com.library.zomato.ordering.data.CartResHeader
import com.library.zomato.ordering.gold.GoldFullPageFragment
import com.library.zomato.ordering.menucart.rv.data.cart.CartOnTimeOrFreeData
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartOnTimeOrFreeVH
import com.library.zomato.ordering.menucart.views.BaseCartFragment
import com.library.zomato.ordering.uikit.UiKitUtils
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.viewholders.FilterContainerVH
import com.zomato.android.zcommons.search.viewholders.AutoSuggestActionButtonCardVH
import com.zomato.crystal.data.HeaderData
import com.zomato.crystal.view.CrystalFragmentV2
import com.zomato.dining.clickAction.DiningClickActionHandler
import com.zomato.dining.search.view.DiningSearchV14Fragment
import com.zomato.library.mediakit.reviews.api.model.ReviewTagItemData
import com.zomato.library.mediakit.reviews.writereview.view.TagInputLayout
import com.zomato.restaurantkit.newRestaurant.v14respage.models.RestaurantEventItemRendererData
import com.zomato.restaurantkit.newRestaurant.v14respage.vh.ResEventItemVH
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.init.AtomicInit
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.inforail.RailItemsData
import com.zomato.ui.lib.organisms.snippets.imagetext.inforail.ZInfoRailSnippetItemType1
import com.zomato.ui.lib.organisms.snippets.inforail.type14.ZInfoRailType14
import com.zomato.ui.lib.snippets.ZCheckBoxType3Snippet

class ClickDispatchListener(val clickType: Int, val owner: Any?, val payload: Any?) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (clickType) {
            0 -> {
                val fragment = owner as ZomatoMoneyLandingPageFragment
                val rightButtonData = payload as ZomatoMoneyLandingPageData.RightButtonData
                // A click arriving after the fragment is detached, or while its activity is
                // finishing or destroyed, is dropped without resolving the action or tracking it.
                if (!fragment.isAdded) {
                    return
                }
                fragment.activity?.let { activity ->
                    if (activity.isFinishing || activity.isDestroyed) {
                        return
                    }
                    // The tap event is tracked only when a clickAction exists, and only after that
                    // action has been resolved.
                    rightButtonData.clickAction?.let { action ->
                        ActionItemResolver.resolve(action, activity, flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER)
                        UiKitUtils.trackEvent(rightButtonData, "tap", null, null, null)
                    }
                }
            }
            1 -> {
                val fragment = owner as GoldFullPageFragment
                val data = payload as GoldFullPageInitModel
                // The clickAction of bottomButton2 is handed over even when the button or its
                // action is null; handleClickAction decides what that means.
                fragment.handleClickAction(data.bottomButton2?.clickAction) }
            2 -> {
                val data = owner as CartOnTimeOrFreeData
                val vh = payload as CartOnTimeOrFreeVH
                // Rows whose itemName is null or empty ignore the click.
                if (data.itemName.isNullOrEmpty().not()) {
                    vh.onItemClicked(data)
                }
            }
            3 -> {
                val fragment = owner as BaseCartFragment
                val data = payload as CartResHeader
                fragment.resolveAction(data.bottomButton?.clickAction)
            }
            4 -> {
                val fc = owner as FilterObject.FilterContainer?
                val vh = payload as FilterContainerVH
                // -1 is RecyclerView.NO_POSITION, so a holder that is no longer bound to a
                // position drops the click. A null filter container is also ignored.
                if (fc != null && vh.adapterPosition != -1) {
                    val interaction = vh.interaction
                    interaction?.onFilterContainerClicked(fc)
                }
            }
            5 -> {
                val actionItemData = owner as ButtonData
                val vh = payload as AutoSuggestActionButtonCardVH
                // Tracking runs before the interaction callback, whether or not an interaction is
                // set.
                AtomicInit.providerHolder?.getTrackingProvider()?.let { it.trackClick(actionItemData) }
                vh.interaction?.autoSuggestActionButtonCardButtonClicked(actionItemData)
            }
            6 -> {
                val fragment = owner as CrystalFragmentV2
                val headerData = payload as HeaderData
                fragment.trackSwitcherClick(headerData)
            }
            7 -> {
                val fragment = owner as DiningSearchV14Fragment
                val clickActionData = payload as ActionItemData
                // These are the same detached-fragment and dying-activity guards as branch 0.
                if (!fragment.isAdded) {
                    return
                }
                fragment.activity?.let { activity ->
                    if (activity.isFinishing || activity.isDestroyed) {
                        return
                    }
                    // Unlike branch 0, this path uses DiningClickActionHandler instead of
                    // ActionItemResolver, with the same flow type and no tracking call.
                    val clickActionHandler = DiningClickActionHandler
                    clickActionHandler.handleClickAction(
                        clickActionData,
                        activity,
                        flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER,
                    )
                }
            }
            8 -> {
                val tagInputLayout = owner as TagInputLayout
                val tag = payload as ReviewTagItemData
                tagInputLayout.interaction?.onTagClicked(tag)
            }
            9 -> {
                val data = owner as RestaurantEventItemRendererData
                // Only a DeeplinkActionData with a non-null url opens anything. Any other action
                // type, or a missing event item, is ignored.
                val vh = payload as ResEventItemVH
                (data.restaurantEventItemData?.clickAction?.actionData as? DeeplinkActionData)?.url?.let { url ->
                    vh.interaction?.openDeeplink(url)
                }
            }
            10 -> {
                val itemView = owner as ZInfoRailSnippetItemType1
                val data = payload as RailItemsData
                // If interactionReference is null or get() returns null, the click does nothing.
                itemView.interactionReference?.get()?.onItemClicked(data)
            }
            11 -> {
                val itemView: ZInfoRailType14.Interaction? = owner as ZInfoRailType14.Interaction? // owner can be null
                val data = payload as ZInfoRailType14
                // The callback receives the snippet's currentData, not the snippet itself, and a
                // null owner makes the click a no-op.
                itemView?.onZInfoRailType14Clicked(data.currentData)
            }
            12 -> {
                val snippet = owner as ZCheckBoxType3Snippet
                val tag = payload as ActionItemData
                // The click is tracked from the snippet's trackingDataList before it is handled,
                // on both paths below.
                c_2.g?.getTrackingProvider()?.let {
                    it.trackClick(BaseTrackingData.Companion.fromTrackingDataList(snippet.currentData?.trackingDataList))
                }
                // When the snippet has no clickAction of its own but its checkBoxData carries
                // clickActionData, the click only toggles the checkbox. Otherwise the interaction
                // receives payload.
                if (snippet.currentData?.clickAction == null && snippet.currentData?.checkBoxData?.clickActionData != null) {
                    snippet.checkBox.toggle()
                } else {
                    snippet.interaction?.onZCheckBoxType3SnippetClicked(tag)
                }
            }
            else -> { // retry after a failed payment
                // Every clickType not matched above lands here, so owner must be a () -> Unit and
                // payload a View.
                val call = owner as (() -> Unit)
                val retryView = payload as View
                // The retry callback runs before the retry view is hidden, so an exception from it
                // leaves the view visible.
                call.invoke()
                retryView.visibility = View.GONE
            }
        }
    }
}
