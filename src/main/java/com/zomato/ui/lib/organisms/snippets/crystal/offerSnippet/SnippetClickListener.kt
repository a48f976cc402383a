/*
 * Routes a click to one of many snippet views: the constructor fixes a target object and an
 * integer code, and onClick casts target to the view type that code names, then runs that view's
 * handler, mostly by passing its currentData to its interaction callback. Codes 0 to 17 each name
 * one type, and any other code treats target as a BaseSnippet. The code and target must be paired
 * correctly, because a mismatch fails the cast with a ClassCastException only when the click
 * happens.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet

import android.view.View
import com.zomato.ui.atomiclib.init.AtomicInit
import com.zomato.ui.lib.organisms.snippets.dropdown.DropdownSnippet
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.ZV2ImageTextSnippetType14
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.V2ImageTextSnippetType32
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type74.V2ImageTextSnippetType74
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type27.V3ImageTextSnippetType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.ZV3ImageTextSnippetType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.ZV3ImageTextSnippetType34
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type46.V3ImageTextSnippetType46
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type74.V3ImageTextSnippetType74
import com.zomato.ui.lib.organisms.snippets.rescards.v2type12.ZV2ResCardType12
import com.zomato.ui.lib.organisms.snippets.scratchcard.type1.ScratchCardSnippetType1
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type8.ZTabSnippetItemViewType8
import com.zomato.ui.lib.organisms.snippets.textsnippet.TextSnippetType3
import com.zomato.ui.lib.organisms.snippets.tips.TipsSnippetType1VH
import com.zomato.ui.lib.organisms.snippets.video.customViews.ZVideoTextSnippetType2
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetType4
import com.zomato.ui.lib.snippets.BaseSnippet

// Shared click listener; clickType selects which snippet view target is.
class SnippetClickListener(
    val target: Any,
    val clickType: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (clickType) {
            0 -> {
                (target as CrystalOfferSnippetView).apply {
                    // tracking
                    AtomicInit.providerHolder?.getTrackingProvider()?.let {
                        it.trackClick(
                            currentData,
                        )
                    }

                    // event handling
                    currentData?.isExpanded = !(currentData?.isExpanded ?: false)
                    // isExpanded is flipped before both callbacks run, so they see the new state;
                    // a null isExpanded counts as false, so the first click expands.
                    interaction?.onExpandCollapseTriggered(currentData)
                    interaction?.onCrystalOfferSnippetToggleStates(currentData)
                    // Only a collapse rebinds the view through setData here; an expand does not
                    // call setData in this branch.
                    if (currentData?.isExpanded == false) {
                        setData(currentData)
                    }
                }
            }

            1 -> {
                (target as DropdownSnippet).apply {
                    inputLayout?.editText?.requestFocus()
                    // Puts the cursor after the last character; for example, text "abc" gives
                    // index 3.
                    inputLayout?.editText?.setSelection(inputLayout?.editText?.length() ?: 0)
                }
            }

            2 -> {
                (target as HeaderSnippetType2).apply {
                    interaction?.onHeaderType2RightButtonClicked(currentData)
                }
            }

            3 -> {
                (target as ZV2ImageTextSnippetType14).apply {
                    interaction?.onV2ImageTextSnippetType14SubtitleTailButtonClicked(currentData)
                }
            }

            4 -> {
                (target as V2ImageTextSnippetType32).apply {
                    // Nothing is reported when currentData is null, whereas most other branches
                    // pass a null currentData on to their callback.
                    currentData?.let { data ->
                        interaction?.onImageTextSnippetDataType32Clicked(data)
                    }
                }
            }

            5 -> {
                (target as V2ImageTextSnippetType74).apply {
                    // Passes the view itself along with its data, unlike the neighbouring
                    // branches.
                    interaction?.onZV2ImageTextSnippetType74Clicked(this, currentData)
                }
            }

            6 -> {
                (target as V3ImageTextSnippetType27).apply {
                    currentData?.apply {
                        AtomicInit.providerHolder?.getTrackingProvider()?.let {
                            it.trackClick(
                                rightButton,
                            )
                        }
                        // Swap the right button for its progress animation when one is set
                        this.rightButtonProgressLottie?.url?.takeIf { it.isNotBlank() }?.let {
                            rightButtonView.visibility = View.GONE
                            // The flag records that the progress animation has replaced the right
                            // button; a missing or blank url leaves the button visible and the
                            // flag unchanged.
                            progressLottieCheck = true
                            progressLottieView.setAnimationFromUrl(rightButtonProgressLottie?.url)
                            progressLottieView.visibility = View.VISIBLE
                        }
                    }
                }
            }

            7 -> {
                (target as ZV3ImageTextSnippetType22).apply {
                    interaction?.onV3ImageTextSnippetType22Click(currentData)
                }
            }

            8 -> {
                (target as ZV3ImageTextSnippetType34).apply {
                    // Report the first switch item that is not applied yet
                    if (currentData?.switchData?.items?.size == 2 && currentData?.switchData?.items != null) {
                        currentData?.switchData?.items?.forEach { switchItem ->
                            if (switchItem.isApplied != true) {
                                // Only a list of exactly two items is checked, and items are
                                // visited in order; for example, [applied, not applied] reports
                                // the second item.
                                interaction?.onV3ImageTextSnippetType34SwitchItemClicked(
                                    switchItem,
                                    currentData?.id,
                                )
                                // This return leaves onClick itself, not just the forEach, so at
                                // most one item is reported per click.
                                return
                            }
                        }
                    }
                }
            }

            9 -> {
                (target as V3ImageTextSnippetType46).apply {
                    interaction?.onZV3ImageTextSnippetType46Clicked(currentData?.clickAction)
                }
            }

            10 -> {
                (target as V3ImageTextSnippetType74).apply {
                    if (interaction == null) {
                        // return@apply ends only this branch's block; onClick then finishes with
                        // no callback.
                        return@apply
                    }
                    interaction?.onV3ImageTextSnippetType74Clicked(currentData)
                }
            }

            11 -> {
                (target as ZV2ResCardType12).apply {
                    currentData?.run {
                        // Sends the click action of the rating container's right button and the
                        // data's extraData, either of which may be null.
                        interaction?.onZV2ResType12RightButtonClicked(
                            ratingContainerData?.rightButton?.clickAction,
                            extraData,
                        )
                    }
                }
            }

            12 -> {
                (target as ScratchCardSnippetType1).apply {
                    currentData?.clickAction?.let {
                        // When clickAction is set, the type40 callback is a fallback that runs
                        // only if the first call yields null; when clickAction is null, the type40
                        // callback runs directly with clickSource and the inner data.
                        interaction?.onScratchCardSnippetType1Clicked(currentData) ?: interaction?.onZV2ImageTextSnippetType40Clicked(
                            clickSource,
                            currentData?.data,
                        )
                    } ?: interaction?.onZV2ImageTextSnippetType40Clicked(clickSource, currentData?.data)
                }
            }

            13 -> {
                (target as ZTabSnippetItemViewType8).apply {
                    // A click on a tab that is already selected does nothing; a null isSelected
                    // counts as unselected, so the tab is selected and reported.
                    if (currentData?.isSelected != true) {
                        updateSelection(true)
                        interaction?.onTabItemSelected(currentData)
                    }
                }
            }

            14 -> {
                (target as TextSnippetType3).apply {
                    listener?.onTextSnippetType3Click(currentData)
                }
            }

            15 -> {
                (target as TipsSnippetType1VH).apply {
                    interaction?.onTipsSnippetType1ResetClick(currentData?.rightButtonData)
                }
            }

            16 -> {
                (target as ZVideoTextSnippetType2).apply {
                    // Sends the seekbar state from the view model along with the data, or null
                    // when there is no view model.
                    interaction?.onVideoTextSnippetType2Clicked(currentData, viewModel?.seekbarState)
                }
            }

            17 -> {
                (target as VideoSnippetType4).apply {
                    // Forwards only the click action and id, not the whole currentData.
                    interaction?.onVideoSnippetType4Clicked(
                        currentData?.clickAction,
                        currentData?.id,
                    )
                }
            }

            else -> {
                (target as BaseSnippet).apply {
                    // The flag is flipped first, then its new value goes to applyExpandedState;
                    // the second argument is true on every click here.
                    isExpanded = !isExpanded
                    applyExpandedState(isExpanded, true)
                }
            }
        }
    }
}
