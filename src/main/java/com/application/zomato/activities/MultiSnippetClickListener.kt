/*
 * Handles clicks for five unrelated snippet behaviours, chosen by the integer kind given at
 * construction. In each branch, owner, firstArg and secondArg are cast to different types, so
 * callers must pass the combination that matches the kind or the cast throws a ClassCastException.
 * Kind 0 starts a WebViewActivity from an AboutUsActivity. Kinds 1 to 3 run cart or snippet click
 * actions and report the click. Any other kind flips a right container between its masked and
 * unmasked content. Each tracking call goes through c_2.g and its tracking provider, and is
 * skipped when either of them is null.
 */
package com.application.zomato.activities

import android.view.View
import android.widget.LinearLayout
import androidx.compose.foundation.text.selection.c_2
import com.application.zomato.R
import com.library.zomato.ordering.menucart.views.CartActionBottomSheet
import com.zomato.android.zcommons.webview.ui.WebViewActivity
import com.zomato.commons.helpers.CommonsUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.organisms.snippets.crystal.type6.CrystalSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.crystal.type6.CrystalSnippetType6ViewHolder
import com.zomato.ui.lib.organisms.snippets.crystal.type6.IconDataWithHighlight
import com.zomato.ui.lib.organisms.snippets.instructions.v1.CartDeliveryInstructionData
import com.zomato.ui.lib.organisms.snippets.instructions.v1.CartDeliveryInstructionSnippet
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type4.MultilineTextSnippetType4
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type4.RightContainerData

/**
 * The four constructor values never change after construction, so every click on the same listener
 * repeats the same branch with the same objects.
 */
class MultiSnippetClickListener
constructor(
    val owner: Any?,
    val kind: Int,
    val firstArg: Any?,
    val secondArg: Any?) : View.OnClickListener {

    // The parameter named type is the clicked view; only the last branch uses it, as the ZButton
    // whose data is replaced.
    public override fun onClick(type: View?) {
        when (kind) {
            0 -> {
                val context = owner as AboutUsActivity
                // Frames receives secondArg before firstArg, so both must be strings or null for
                // this cast to pass.
                context.startActivity(
                    WebViewActivity.Frames(context, secondArg as String?, firstArg as String?)
                )
            }
            1 ->  {
                val type = (owner as ButtonData?)
                val tracking = (firstArg as CartActionBottomSheet)
                val creator = (secondArg as ActionItemData)
                // In this branch the click is tracked before any click action runs.
                val providers = c_2.g
                if (providers != null) {
                    val trackingProvider = providers.getTrackingProvider()
                    if (trackingProvider != null) {
                        trackingProvider.trackClick(type)
                    }
                }
                // The primary action runs first, then each secondary action in list order; a null
                // or empty list adds nothing.
                tracking.handleClickAction(creator)
                val list = type?.secondaryClickActions
                if (!CommonsUtils.isEmpty(list) && list != null) {
                    for (action in list) {
                        tracking.handleClickAction(action)
                    }
                }
            }
            2 -> {
                val tracking = (owner as IconDataWithHighlight)
                val creator = (firstArg as CrystalSnippetType6ViewHolder)
                val type = (secondArg as CrystalSnippetDataType6?)
                // The highlight is hidden in the data as well as in the view, so the stored state
                // matches the screen after the click.
                tracking.highlightConfigData?.shouldHide = true
                creator.highlightView.setVisibility(View.GONE)
                creator.interaction?.onIconClicked(tracking.iconData?.clickAction, type)
                val iconData = tracking.iconData
                // Tracking is skipped only when iconData exists and disables click tracking; a
                // null iconData is still tracked, with null passed on.
                if (!(iconData != null && iconData.disableClickTracking())) {
                    val providers = c_2.g
                    if (providers != null) {
                        val trackingProvider = providers.getTrackingProvider()
                        if (trackingProvider != null) {
                            trackingProvider.trackClick(tracking.iconData)
                        }
                    }
                }
            }
            3 ->  {
                val creator = (owner as CartDeliveryInstructionSnippet)
                val trackingData = firstArg as CartDeliveryInstructionData?
                val sAnalyticsManagerHolder = (secondArg as ButtonData)
                var interations = creator.interaction
                interations?.onInstructionButtonClicked(trackingData, sAnalyticsManagerHolder.clickAction)
                // The refresh runs even when interaction is null, after any callback has had its
                // turn.
                creator.updateViews()
                // A disableClickTracking value of true stops only the report, not the callback or
                // the refresh above.
                if (!sAnalyticsManagerHolder.disableClickTracking()) {
                    val providers = c_2.g
                    if (providers != null) {
                        val trackingProvider = providers.getTrackingProvider()
                        if (trackingProvider != null) {
                            trackingProvider.trackClick(sAnalyticsManagerHolder)
                        }
                    }
                }
            }
            else -> {
                val creator = (owner as RightContainerData)
                val state = (firstArg as MultilineTextSnippetType4)
                val layout = secondArg as LinearLayout
                // Toggles the right container between its masked and unmasked states
                val currentState = creator.currentState.equals(state.maskedStateKey, false)


                if (currentState) {

                    val tracking = c_2.g
                    if (tracking != null) {
                        val trackingProvider = tracking.getTrackingProvider()
                        if (trackingProvider != null) {
                            val maskedState = creator.maskedState
                            // The button of the state being left is tracked, not the one about to
                            // be shown.
                            trackingProvider.trackClick(maskedState?.buttonData)
                        }
                    }
                    // The title is expected as the first child of layout; if that child is not a
                    // ZTextView, the text stays unchanged while the button and state still switch.
                    val childAt = layout.getChildAt(0)
                    if (childAt is ZTextView) {
                        val obj = ZTextData.Companion.create(22, creator.unMaskedState?.titleData)
                        childAt.setTextData(obj)

                    }
                    // The button is updated only when the clicked view is a ZButton; otherwise
                    // only the title and state change.
                    val button = type as? ZButton
                    if (button != null) {
                        button.setButtonData(
                            creator.unMaskedState?.buttonData,
                            R.dimen.dimen_0

                        )
                    }
                    // Storing the new key makes the next click take the other branch, so clicks
                    // alternate between the two states.
                    creator.currentState = state.unmaskedStateKey

                } else {
                    val tracking = c_2.g
                    if (tracking != null) {
                        val trackingProvider = tracking.getTrackingProvider()
                        if (trackingProvider != null) {
                            val unMaskedState = creator.unMaskedState
                            trackingProvider.trackClick(
                                unMaskedState?.buttonData
                            )
                        }
                    }

                    val childAt = layout.getChildAt(0)

                    if (childAt is ZTextView) {
                        val obj = ZTextData.Companion.create(
                            22,
                            creator.maskedState?.titleData
                        )

                        childAt.setTextData(obj)

                    }
                    val button = type as? ZButton
                    if (button != null) {
                        button.setButtonData(
                            creator.maskedState?.buttonData,
                            R.dimen.dimen_0

                        )
                    }
                    // Setting maskedStateKey here means a container that started with an unknown
                    // state is masked after its first click.
                    creator.currentState = state.maskedStateKey

                }
            }



        }

    }
}
