/*
 * Routes a view click to one of 27 branches chosen by an integer code fixed at construction, so
 * one listener class can serve many snippet types. Each code from 0 to 25 casts the stored target
 * to one snippet, holder or listener type. It then reads that object's current data at click time
 * and hands it to the object's listener or interaction. Most of those listeners are nullable, and
 * a missing one makes the click a no-op. Any other code falls to the final branch, and a target
 * that does not match its code's type throws ClassCastException.
 */
package com.zomato.ui.lib.organisms.searchbar

import android.view.HapticFeedbackConstants
import android.view.View
import androidx.camera.core.impl.m0
import androidx.compose.foundation.text.selection.c_2
import com.application.zomato.R
import com.google.android.material.textfield.TextInputLayout
import com.zomato.ui.atomiclib.init.AtomicInit
import com.zomato.ui.atomiclib.snippets.dialog.DialogSnippet
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.organisms.snippets.calculation.CalculationSnippetListener
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.CrystalOfferSnippetView
import com.zomato.ui.lib.organisms.snippets.headers.ZHeaderSnippetType9
import com.zomato.ui.lib.organisms.snippets.imagetext.type18.ImageTextType18Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.type22.ImageTextType22Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextType37Holder
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22.ZV2ImageTextSnippetType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.ZV2ImageTextSnippetType14
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type31.V2ImageTextType31Holder
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type46.V2ImageTextType46Holder
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type60.V2ImageTextType60Holder
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type72.ZV2ImageTextSnippetType72
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type26.V3ImageTextType26Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.ZV3ImageTextSnippetType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.ZV3ImageTextSnippetType34
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type45.V3VideoTextType45Holder
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type73.ZV3ImageTextSnippetType73
import com.zomato.ui.lib.organisms.snippets.inforail.type4.InfoRailType4View
import com.zomato.ui.lib.organisms.snippets.instructions.v2.view.DeleteConfirmationListener
import com.zomato.ui.lib.organisms.snippets.instructions.v2.view.InstructionsV2View
import com.zomato.ui.lib.organisms.snippets.orderhistory.type1.OrderHistorySnippetType1
import com.zomato.ui.lib.organisms.snippets.radiobutton.type7.ZRadioButtonSnippetType7
import com.zomato.ui.lib.organisms.snippets.rescards.v2type11.video.ResCardV2VideoView
import com.zomato.ui.lib.organisms.snippets.rescards.v2type11.video.ZV2ResCardVideoData11
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ZV2ResCardType3
import com.zomato.ui.lib.organisms.snippets.textfield.type3.TextFieldType3View
import com.zomato.ui.lib.organisms.snippets.video.customViews.ZVideoTextSnippetType2
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ZVideoSelectiveControlsType1

/**
 * Shared click listener for many snippet views; [clickType] selects which handler runs on [target].
 */
public class ClickRouter(val target: Any, val clickType: Int) : View.OnClickListener {override fun onClick(v: View?) {
        // The code and target never change after construction, so every click on this listener
        // takes the same branch. Data is read fresh on each click, not captured when the listener
        // is built.
        when (clickType) {
            // This branch calls interaction without a null check, unlike most branches, which use
            // ?. on their listener.
            0 -> {
                (target as SearchBarSnippetCallback).interaction.onSearchBarClicked()
            }

            1 -> {
                (target as CalculationSnippetListener).run {
                    val item = item
                    // The item is forwarded even when null; only an absent callback skips the
                    // call.
                    callback?.onCalculationItemClick(item)
                }
            }

            // The click logic lives in CrystalOfferSnippetView's own handleClick and receives the
            // view itself.
            2 -> {CrystalOfferSnippetView.handleClick(target as CrystalOfferSnippetView)}

            3 -> {
                (target as ZHeaderSnippetType9).run {
                    // A null headerData still calls the listener, passing a null bottom container.
                    val bottomContainerData = headerData?.bottomContainer
                    listener?.onHeaderSnippetType9BottomContainerClicked(bottomContainerData)
                }
            }

            4 -> {
                (target as ImageTextType18Snippet).run {
                    val data = data
                    listener?.onImageTextType18Click(data)
                }
            }

            5 -> {
                (target as ImageTextType22Snippet).run {
                    val data = data
                    listener?.onImageTextType22Click(data)
                }
            }

            6 -> {
                (target as ImageTextType37Holder).run {
                    val data = item
                    // Unlike the neighbouring branches, a null item suppresses the callback
                    // entirely, because the call needs data.clickAction.
                    if (data != null) {
                        callback?.onSnippetType37Clicked(data.clickAction, data)
                    }
                }
            }

            7 -> {
                (target as ZV2ImageTextSnippetType22).run {
                    val data = data
                    listener?.onZV2ImageTextSnippetType22Clicked(data)
                }
            }

            8 -> {
                (target as ZV2ImageTextSnippetType14).run {
                    val data = currentData
                    interaction?.onV2ImageTextSnippetType14Clicked(data)
                }
            }

            9 -> {
                (target as V2ImageTextType31Holder).run {
                    val item = data
                    listener?.onItemClicked(item)
                }
            }

            10 -> {
                (target as V2ImageTextType46Holder).run {
                    val data = data
                    listener?.onV2ImageTextSnippetType46Clicked(data)
                }
            }

            11 -> {
                (target as V2ImageTextType60Holder).run {
                    // This data is the holder's property, read before the local of the same name
                    // on the next line shadows it. Both hold the same value, and tracking runs
                    // before the listener is notified.
                    c_2.g?.trackingProvider()?.track(data)
                    val data = data
                    listener?.onV2ImageTextSnippetType60Clicked(data)
                }
            }

            12 -> {
                (target as ZV2ImageTextSnippetType72).run {
                    // The checkbox is toggled first so the next line copies its new state into
                    // data. The listener then sees the updated value, for example false becomes
                    // true before onV2Type72CheckBoxOrSnippetClicked runs. With no checkBox,
                    // setChecked receives null.
                    checkBox?.run { isChecked = !isChecked }
                    data?.checkbox?.setChecked(checkBox?.isChecked)
                    listener?.onV2Type72CheckBoxOrSnippetClicked(data)
                    c_2.g?.trackingProvider()?.track(data)
                }
            }

            13 -> {
                (target as V3ImageTextType26Snippet).run {
                    // Tracking gets the whole overlay container. The local data declared next
                    // shadows the property, so the listener receives only its clickAction.
                    AtomicInit.atomicProvider?.trackingProvider()?.track(data?.overlayContainer)
                    val data = data?.overlayContainer?.clickAction
                    listener?.onV3ImageTextType26AddIconClick(data)
                }
            }

            14 -> {
                (target as ZV3ImageTextSnippetType22).run {
                    // Only the button sub-object reaches the interaction, not the full snippet
                    // data.
                    val data = currentData?.button
                    interaction?.onV3ImageTextSnippetType22ButtonClick(data)
                }
            }

            15 -> {
                (target as ZV3ImageTextSnippetType34).run {
                    val data = currentData
                    interaction?.onV3ImageTextSnippetType34BottomButtonClicked(data)
                }
            }

            16 -> {
                (target as V3VideoTextType45Holder).run {
                    val data = videoData
                    listener?.onZV3VideoTextSnippetType45Clicked(data)
                }
            }

            17 -> {
                (target as ZV3ImageTextSnippetType73).run {
                    val data = data?.actionItemData
                    listener?.onZV3ImageTextSnippetType73Clicked(data)
                }
            }

            // The click is forwarded to actionView, so whatever listener that view has decides the
            // outcome.
            18 -> {(target as InfoRailType4View).actionView.callOnClick()}

            19 -> {
                (target as InstructionsV2View).run {
                    // A deletable player is removed at once, in this order: stop playback, stop
                    // the controls, notify deleteListener with the action string "delete", then
                    // tell the player it was deleted.
                    if (player?.canDelete() == true) {
                        stopPlayback()
                        controls?.onStop()
                        deleteListener?.onAction("delete")
                        player?.onDeleted()
                    } else {
                        // When the player cannot delete directly, a yes/no confirmation dialog is
                        // shown instead. DeleteConfirmationListener wraps this InstructionsV2View,
                        // referenced as this@run, so the answer is handled against this view.
                        DialogSnippet.Builder(context).apply {
                            title = resources.getString(R.string.audio_delete_confirmation)
                            positiveButtonText = resources.getString(R.string.yes)
                            negativeButtonText = resources.getString(R.string.no)
                            listener = DeleteConfirmationListener(this@run)
                        }.show()
                    }
                }
            }

            20 -> {
                (target as OrderHistorySnippetType1).run {
                    val data = statusData
                    listener?.onOrderHistoryType1SnippetStatusClicked(data)
                }
            }

            21 -> {
                (target as ZRadioButtonSnippetType7).run {
                    val data = data
                    // This return exits onClick itself, not just the run block. An inactive or
                    // already selected option ignores the click, for example isSelected true does
                    // nothing.
                    if (data?.isInactive == true || data?.isSelected == true) {
                        return
                    }
                    // The click is delegated to selectableView's own listener rather than handled
                    // here.
                    selectableView?.performClick()
                }
            }

            22 -> {
                (target as ResCardV2VideoView).run {
                    // Anything other than exactly 1, including a null config or data of another
                    // type, makes the branch a no-op.
                    val isAudioTrackAvailable =
                        (currentData as? ZV2ResCardVideoData11)?.videoData?.snippetVideoConfig?.hasAudio == 1
                    if (isAudioTrackAvailable) {
                        // The current VideoPreferences.isMuted value is passed unchanged to both
                        // setSoundState and onMuteButtonClicked. The non-null cast below holds
                        // because the check above succeeded only for ZV2ResCardVideoData11.
                        val isAudioEnabled = VideoPreferences.isMuted
                        setSoundState(isAudioEnabled)
                        (interaction as? ResCardV2VideoView.Interaction)?.onMuteButtonClicked(
                            currentData as ZV2ResCardVideoData11,
                            isAudioEnabled,
                        )
                    }
                }
            }

            23 -> {
                (target as ZV2ResCardType3).run {
                    // Haptic feedback runs before the interaction check, so it fires even when no
                    // TopRightIconListener is attached.
                    v?.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                    // return@run leaves only this branch's block when interaction does not
                    // implement TopRightIconListener.
                    val context = interaction as? ZV2ResCardType3.TopRightIconListener ?: return@run
                    context.onTopRightCircularIconClicked(
                        data?.id,
                        circularIconView,
                        data?.circularIconData,
                    )
                }
            }

            24 -> {
                (target as TextFieldType3View).run {
                    // Tracking is sent before the field is cleared.
                    c_2.g?.trackingProvider()?.track(data?.textField)
                    val editText = editText
                    editText.text?.clear()
                    // The end icon is removed along with the text.
                    inputLayout.endIconMode = TextInputLayout.END_ICON_NONE
                    handler.run {
                        // Passing null removes every pending callback and message on this view's
                        // handler. The new runnable is posted with zero delay, so it runs on a
                        // later message-loop pass rather than inside this click.
                        removeCallbacksAndMessages(null)
                        postDelayed(m0(7, target, null), 0L)
                    }
                }
            }

            25 -> {
                (target as ZVideoTextSnippetType2).run {
                    // Only a DeeplinkActionData with a non-null url goes further. Any other action
                    // type, or a missing url, makes the click do nothing.
                    val actionData = currentData?.restaurant?.clickAction?.actionData as? DeeplinkActionData
                    val deeplink = actionData?.url
                    if (deeplink != null) {
                        interaction?.fireDeeplink(deeplink)
                        val trackingList = currentData?.trackingDataList
                        val clevertapTrackingList = currentData?.cleverTapTrackingDataList
                        // Tracking is sent only after a deeplink was fired, and both lists may be
                        // null.
                        interaction?.sendTracking(trackingList, clevertapTrackingList)
                    }
                }
            }

            else -> {
                (target as ZVideoSelectiveControlsType1).run {
                    // This branch catches every code outside 0 to 25, including negative values.
                    controlsViewModel?.onMuteClicked()
                }
            }
        }
    }
}
