/*
 * Dispatches a view click to one of five behaviours selected by kind, casting the three untyped
 * arguments to the types each branch expects. Kind 0 shows a tooltip or resolves an action for a
 * TabsFragment. Kind 1 runs a bottom sheet's primary and secondary actions, and kind 2 toggles a
 * customisation header's expanded state. Kind 3 tracks and forwards an on-time-or-free bottom
 * container tap, and any other kind forwards a top-right button click and tracks it. Argument
 * order differs per kind, so a mismatched kind fails with ClassCastException on the first cast.
 */
package com.application.zomato.tabbed.fragment

import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.foundation.text.selection.c_2
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.application.zomato.app.uikit.resolveActionItem
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.genericbottomsheet.GenericBottomSheet
import com.library.zomato.ordering.data.OnTimeOrFree
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationHeaderData
import com.library.zomato.ordering.menucart.rv.viewholders.CustomisationHeaderViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartOnTimeOrFreeViewHolder
import com.library.zomato.ordering.uikit.UiKitUtils
import com.zomato.crystal.util.CrystalActionHelper
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZSwitch
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.lib.organisms.snippets.crystal.type6.CrystalSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.crystal.type6.CrystalSnippetType6ViewHolder
import java.lang.ref.WeakReference

/**
 * arg1, arg2 and arg3 are untyped and their meaning depends on kind; for kind 0 they are the
 * fragment, the action and the anchor switch.
 */
class ClickHandler(val arg1: Any, val kind: Int, val arg2: Any, val arg3: Any) : View.OnClickListener {

    /**
     * Typed entry for kind 3; it stores the action as arg2 and the view holder as arg3, the
     * reverse of its parameter order.
     */
    constructor(
        container: OnTimeOrFree.BottomContainer,
        viewHolder: CartOnTimeOrFreeViewHolder,
        actionItemData: ActionItemData
    ) : this(container, 3, actionItemData, viewHolder)

    override fun onClick(v: View) {
        when (this.kind) {
            0 -> {
                val fragment = this.arg1 as TabsFragment
                val actionItemData = this.arg2 as ActionItemData
                val switchView = this.arg3 as ZSwitch
                v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                // Acts only while the fragment is added and its activity is neither finishing nor
                // destroyed; otherwise the click does nothing after the haptic feedback.
                val addedFragment: Fragment? = if (fragment.isAdded) fragment else null
                if (addedFragment != null) {
                    val activity: FragmentActivity? = addedFragment.activity
                    if (activity != null && (!activity.isFinishing and !activity.isDestroyed)) {
                        // The action type comparison is case-sensitive. Types "tooltip" and
                        // "show_generic_tooltip" anchor a tooltip to the switch, and any other
                        // type goes to resolveActionItem. If actionData is not the expected
                        // tooltip type, nothing is shown.
                        if (actionItemData.actionType.equals("tooltip", false)) {
                            val tooltipData = actionItemData.actionData as? TooltipActionData
                            if (tooltipData != null) {
                                // The activity is wrapped in a WeakReference, so the helper's
                                // reference alone does not keep it reachable.
                                val reference = WeakReference(fragment.activity)
                                val viewLifecycleOwner = fragment.viewLifecycleOwner
                                CrystalActionHelper.showTooltip(
                                    tooltipData,
                                    switchView,
                                    reference,
                                    viewLifecycleOwner,
                                    TabsTooltipCallback()
                                )
                            }
                        } else if (actionItemData.actionType.equals("show_generic_tooltip", false)) {
                            val container = actionItemData.actionData as? ZTooltipDataContainer
                            if (container != null) {
                                val reference = WeakReference(fragment.activity)
                                val viewLifecycleOwner = fragment.viewLifecycleOwner
                                CrystalActionHelper.showGenericTooltip(
                                    container,
                                    switchView,
                                    reference,
                                    viewLifecycleOwner,
                                    GenericTooltipCallback(switchView, fragment)
                                )
                            }
                        } else {
                            resolveActionItem(activity, null, actionItemData, null)
                        }
                    }
                }
            }
            1 -> {
                val sheet = this.arg1 as GenericBottomSheet
                val actionData = this.arg2 as ActionItemData
                val buttonData = this.arg3 as ButtonData
                // The primary action runs first, then each secondary action in list order; a null
                // or empty list runs only the primary.
                sheet.handleClickAction(actionData)
                val secondaryClickActions = buttonData.secondaryClickActions
                if (!(secondaryClickActions == null || secondaryClickActions.isEmpty())) {
                    for (item in secondaryClickActions) {
                        sheet.handleClickAction(item)
                    }
                }
            }
            2 -> {
                val data = this.arg1 as MenuCustomisationHeaderData
                val viewHolder = this.arg2 as CustomisationHeaderViewHolder
                val headerView = this.arg3 as ZButton
                // Flips the flag before rebinding so the button and the additional-data section
                // both draw the new state, and the interaction gets that new value; for example,
                // false becomes true and true is passed on.
                data.isAdditionalDataExpanded = !data.isAdditionalDataExpanded
                viewHolder.updateHeaderButton(data, headerView)
                viewHolder.bindAdditionalData(data, true)
                viewHolder.interaction.onAdditionalDataExpandChanged(data.isAdditionalDataExpanded)
            }
            3 -> {
                val container = this.arg1 as OnTimeOrFree.BottomContainer
                val viewHolder = this.arg3 as CartOnTimeOrFreeViewHolder
                val item = this.arg2 as ActionItemData
                // The tap is tracked on the container before the interaction handles the action.
                UiKitUtils.trackingProvider.trackEvent(
                    container,
                    "tap"
                )

                viewHolder.interaction.onBottomContainerClicked(item)
            }
            else -> {
                val viewHolder = this.arg1 as CrystalSnippetType6ViewHolder

                val actionItemData = this.arg2 as ActionItemData
                val data = this.arg3 as CrystalSnippetDataType6

                viewHolder.interaction?.onTopRightButtonClick(actionItemData, data)

                // Tracking is skipped when the button opts out through disableClickTracking; the
                // interaction callback above has already run in either case.
                if (!data.topRightButton.disableClickTracking()) {
                    c_2.g?.getTrackingProvider()?.trackClick(data.topRightButton)
                }
            }
        }
    }
}
