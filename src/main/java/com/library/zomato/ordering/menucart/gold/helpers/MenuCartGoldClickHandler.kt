/*
 * One View.OnClickListener serves several unrelated click sites, chosen by caseIndex, and each
 * case casts the three untyped payloads to its own types. Case 0 reports a gold alert's positive
 * button, case 1 scrolls a scratch card game and schedules a follow-up, and case 2 handles a
 * location search top snippet. Case 3 handles a crystal snippet toggle button, and every other
 * index handles a restaurant card's right block. Callers must pass the payloads in the order and
 * with the types the chosen case casts, or the click throws ClassCastException.
 */
package com.library.zomato.ordering.menucart.gold.helpers

import android.view.View
import androidx.camera.camera2.internal.MultiActionRunnable
import androidx.compose.foundation.text.selection.c_2
import com.library.zomato.ordering.menucart.gold.data.GoldActionData
import com.library.zomato.ordering.menucart.gold.views.GoldCartView
import com.zomato.android.zcommons.init.CommonsInitializer
import com.zomato.android.zcommons.referralScratchCard.gamesnippet.ScratchCardGameSnippet
import com.zomato.android.zcommons.referralScratchCard.gamesnippet.ScratchCardTouchListener
import com.zomato.library.locations.search.recyclerview.LocationSearchAdapter
import com.zomato.library.locations.search.recyclerview.viewmodel.TopSnippetViewModel
import com.zomato.ui.atomiclib.data.AssetPosition
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.data.action.AddAddressActionData
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type2.CrystalSnippetType2Holder
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.V2RestaurantCardDataType4
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.ZV2RestaurantCardType4
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

/**
 * The meaning of payload1 to payload3 depends entirely on caseIndex.
 */
class MenuCartGoldClickHandler(
    private val payload1: Any?,
    private val caseIndex: Int,
    private val payload2: Any?,
    private val payload3: Any?,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (caseIndex) {
            0 -> {
                // These match GoldActionHelper's construction: alert data, an optional
                // GoldCartView, and GoldActionData.
                val popupData = payload1 as AlertActionData
                val menuCartFragment = payload2 as GoldCartView?
                val actionData = payload3 as GoldActionData

                val postiveAction = popupData.postivedialogActionItem
                // This mirrors the negative listener: a missing positive item or a default one
                // reports nothing.
                if (postiveAction != null && !postiveAction.isDefaultAction) {
                    menuCartFragment?.onGoldDialogActionClicked(actionData.source, popupData.postivedialogActionItem?.type)
                }
            }
            1 -> {
                val snippet = payload1 as ScratchCardGameSnippet
                // The Ref holds the target view, whose element must be a View for the scroll
                // below.
                val viewNormalLock = payload2 as Ref.ObjectRef<*>
                val asset = payload3 as AssetPosition
                // The target x is the view's rounded x minus twice scrollOffset. For example, x
                // 412.6 with offset 20 scrolls to 413 − 40 = 373.
                snippet.scrollView?.smoothScrollTo((viewNormalLock.element as View).x.roundToInt() - ScratchCardGameSnippet.scrollOffset * 2, 0)
                snippet.scrollView?.setOnTouchListener(ScratchCardTouchListener())
                // The follow-up runs 100 ms later on the snippet's handler; with no handler,
                // nothing is scheduled.
                snippet.handler?.postDelayed(MultiActionRunnable(snippet, 3, asset, viewNormalLock), 100)
            }
            2 -> {
                val topSnippetVMV2 = payload1 as TopSnippetViewModel
                val adapter = payload2 as LocationSearchAdapter
                val it = payload3 as View
                // The branch is chosen from the top search snippet's click action type.
                when (topSnippetVMV2.topSearchSnippet?.clickAction?.actionType) {
                    "use_current_location" -> {
                        // "search" is passed as the source of the location request.
                        adapter.callback?.useCurrentLocation("search")
                    }
                    "add_address" -> {
                        (topSnippetVMV2.topSearchSnippet?.clickAction?.actionData as? AddAddressActionData)?.apply {
                            source = adapter.callback?.addressFormSource()?.source
                            activityRequestCode = 12312
                        }
                        // The handler is looked up under the key "Zomato", and the activity is
                        // resolved from the clicked view's context.
                        CommonsInitializer.getClickActionHandler("Zomato")?.handleClickAction(
                            topSnippetVMV2.topSearchSnippet?.clickAction,
                            AtomicViewUtils.getActivity(it.context),
                            null,
                            null,
                        )
                    }
                    else -> {
                        // All other action types go to the shared handler unchanged.
                        CommonsInitializer.getClickActionHandler("Zomato")?.handleClickAction(
                            topSnippetVMV2.topSearchSnippet?.clickAction,
                            AtomicViewUtils.getActivity(it.context),
                            null,
                            null,
                        )
                    }
                }
            }
            3 -> {
                val buttonData = payload1 as ToggleButtonData
                val holder = payload2 as CrystalSnippetType2Holder
                val itemData = payload3 as CrystalSnippetDataType2
                // Tracking is skipped when the button disables it, but the listener callback below
                // still fires.
                if (!buttonData.disableClickTracking()) {
                    c_2.g?.getTrackingProvider()?.trackClick(buttonData)
                }
                holder.listener?.onFirstButtonClicked(itemData)
            }
            else -> {
                // Any caseIndex other than 0 to 3 lands here, tracks the right block click
                // unconditionally, then notifies the holder's listener.
                val data = payload1 as V2RestaurantCardDataType4
                val holder = payload2 as ZV2RestaurantCardType4
                val actionItemData = payload3 as ActionItemData
                c_2.g?.getTrackingProvider()?.trackClick(data.rightBlock)
                holder.rightBlockClickListener?.onRightBlockClicked(actionItemData)
            }
        }
    }
}
