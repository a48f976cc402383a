/*
 * One OnClickListener serves four unrelated click targets, chosen by the integer action. The three
 * untyped arguments are cast to whatever types the chosen branch expects, so the caller must pass
 * them in that branch's order or the click throws ClassCastException. Action 0 handles a
 * delivery-instruction button, 1 an aero bar, 2 an auto-suggest row, and any other value a
 * hand-cricket game button. Each branch hands the click to its own host object, then updates
 * tracking or view state.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.cartdelivery

import android.view.View
import com.calvizo.calvizoCommonsKit.models.CartDeliveryInstructionData
import com.zomato.android.zcommons.aerobar.AeroBarClickListener
import com.zomato.android.zcommons.aerobar.AeroBarData
import com.zomato.android.zcommons.aerobar.AeroBarItemView
import com.zomato.android.zcommons.aerobar.AeroBarTrackingHelper
import com.zomato.android.zcommons.data.GameButtonDataType1
import com.zomato.android.zcommons.search.renderers.AutoSuggestionGenericRenderer
import com.zomato.android.zcommons.search.viewholders.AutoSuggestGenericViewHolder
import com.zomato.android.zcommons.utils.CtaGlowHelper
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.gamification.handcricket.gameplay.CenterContainer
import com.zomato.gamification.handcricket.gameplay.HCGamePlayFragment
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import androidx.compose.foundation.text.selection.c_2
import java.io.Serializable

/**
 * firstArg is used as the view or host, secondArg as data or config, and thirdArg as the payload,
 * except in branch 2, where firstArg holds the item data and secondArg the holder.
 */
class CartDeliveryClickListener(
    val action: Int,
    val thirdArg: Serializable?,
    val firstArg: Any?,
    val secondArg: Any?
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val snippet = firstArg as CartDeliveryInstructionSnippet
                val data = secondArg as com.calvizo.calvizoCommonsKit.models.CartDeliveryInstructionData
                val actionData = thirdArg as ButtonData
                snippet.interaction?.onCartDeliveryInstructionButtonClicked(
                    data,
                    actionData.clickAction
                )
                // The snippet is dismissed only after the host has received the button's click
                // action.
                snippet.dismiss()

                if (!actionData.disableClickTracking()) {
                    c_2.g?.getTrackingProvider()?.trackClick(actionData)
                }
            }
            1 -> {
                val eventHandler = firstArg as AeroBarItemView
                val config = secondArg as AeroBarClickListener?
                val aeroBarData = thirdArg as AeroBarData
                // The click goes ahead when the interaction does not return true from
                // shouldBlockClick (a null interaction counts as not blocking) and a click
                // listener exists; otherwise nothing is called or tracked.
                if (eventHandler.interaction?.shouldBlockClick(eventHandler.itemData) != true && config != null) {
                    config.onAeroBarClicked(aeroBarData)
                    // A null or empty id, or any id other than "SAVED_CART", is tracked as
                    // "rightContainer". A saved-cart id, matched ignoring case so "saved_cart"
                    // also counts, goes to the interaction's saved-cart handler, or is tracked as
                    // "cta2" when there is no interaction.
                    if (!(aeroBarData.id.isNullOrEmpty())) {
                        val matchesSavedCart = aeroBarData.id.equals("SAVED_CART", ignoreCase = true)
                        if (matchesSavedCart) {
                            val handler1 = eventHandler.interaction
                            if (handler1 != null) {
                                handler1.onSavedCartClicked(aeroBarData)
                            } else {
                                AeroBarTrackingHelper.trackComponentClick(aeroBarData, "cta2")
                            }
                        } else {
                            AeroBarTrackingHelper.trackComponentClick(aeroBarData, "rightContainer")
                        }
                    } else {
                        AeroBarTrackingHelper.trackComponentClick(aeroBarData, "rightContainer")
                    }
                    // The aero bar click itself is tracked for every click that is not blocked.
                    AeroBarTrackingHelper.trackAeroBarClick(aeroBarData)
                }
            }
            2 -> {
                val itemData = firstArg as ActionItemData?
                val holder = secondArg as AutoSuggestGenericViewHolder
                val data = thirdArg as AutoSuggestionGenericRenderer.Data
                // A deeplink with a non-empty url takes priority over the item's generic action;
                // if the holder has no listener, the click opens nothing.
                if (itemData?.actionData is DeeplinkActionData && (itemData.actionData as DeeplinkActionData).url?.takeIf { it.length > 0 } != null) {
                    val listener = holder.listener
                    if (listener != null) {
                        data.data.recentSearchData
                        val secondaryClickActions = data.data.secondaryClickActions
                        val deeplinkAction = itemData.actionData as DeeplinkActionData
                        val url = deeplinkAction.url as String
                        listener.openDeeplink(url, secondaryClickActions, deeplinkAction.postbackParams)
                    }
                } else if(itemData != null) {
                    holder.listener?.handleClickAction(itemData)
                } else data.data.run {
                    rightButton?.clickAction?.let {
                        holder.listener?.handleClickAction(it)
                    }
                }
                // The tap time is stored under the same "as_page_cta" key the glow helper is told
                // about, and the running glow animation is cancelled.
                BasePreferencesManager.putLong(System.currentTimeMillis(), "as_page_cta")
                CtaGlowHelper.onCtaTapped("as_page_cta")
                holder.glowAnimatorSet?.cancel()
                // A glowStartTime of 0 means no glow was started, so the GlowTap event is tracked
                // only for a glow that started and is still within its window.
                if (holder.glowStartTime != 0L && CtaGlowHelper.isWithinGlowWindow(holder.glowStartTime)) {
                    CtaGlowHelper.trackEvent(
                        "GlowTap",
                        "as_page_cta",
                        data.data.subText?.text,
                        CtaGlowHelper.glowShownCount.toString(),
                        CtaGlowHelper.glowTapCount.toString()
                    )
                }
            }
            else -> {
                // Covers every action value other than 0, 1 and 2.
                val view = firstArg as HCGamePlayFragment
                val type1Data = secondArg as GameButtonDataType1
                val item = thirdArg as CenterContainer
                view.handleClickAction(type1Data.clickAction)
                val bottomButtonContainer = item.bottomButtonContainer
                val enabledButton = bottomButtonContainer?.enabledButton
                // Only a tap on the container's currently enabled button disables the container,
                // redraws the center area, posts the rematch bottom container when one is
                // configured, and hides the bottom overlay.
                if (bottomButtonContainer != null && type1Data == enabledButton) {
                    bottomButtonContainer.isDisabled = true
                    view.renderCenterContainer(item)
                    view.gamePlayController?.let { controller ->
                        controller.gameData.rematchConfig?.bottomContainer?.let {
                            controller.bottomContainerLiveData.postValue(it)
                        }
                    }
                    view.bottomOverlayView?.visibility = View.GONE
                }
            }
        }
    }
}
