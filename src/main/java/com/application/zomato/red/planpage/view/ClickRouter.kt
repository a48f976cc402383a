/*
 * Routes clicks from many unrelated screens through one View.OnClickListener, chosen by the
 * integer actionId given at construction. For each case, onClick casts the two untyped targets to
 * the types that case expects. It then passes the click on to that target's interaction, callback,
 * view model or click-action handler. The caller that builds the router decides which actionId
 * goes with which target types, so a wrong pairing throws ClassCastException only when the view is
 * clicked. The router keeps no state beyond its three constructor values.
 */
package com.application.zomato.red.planpage.view

import android.view.View
import androidx.compose.foundation.text.selection.c_2
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartBillItem.data.CartBillItemData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartBillItem.viewholders.CartBillItemVH
import com.google.android.gms.internal.measurement.q0
import com.library.zomato.ordering.fab.MenuFab
import com.library.zomato.ordering.fab.ToolTipConfigData
import com.library.zomato.ordering.gifting.GiftingFragment
import com.library.zomato.ordering.gifting.GiftingPageFetchResponse
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationGroupTemplate1Data
import com.library.zomato.ordering.menucart.rv.viewholders.MenuCustomisationGroupTemplate1VH
import com.library.zomato.ordering.menucart.rv.viewholders.MenuImageViewHolder
import com.library.zomato.ordering.views.TabularBottomSheet
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.init.CommonsInitializer
import com.zomato.android.zcommons.location.CartLocationData
import com.zomato.android.zcommons.location.CartLocationVH
import com.zomato.android.zcommons.referralScratchCard.ReferralScratchCardDetailActivity
import com.zomato.android.zcommons.referralScratchCard.data.DetailedScratchCardData
import com.zomato.android.zcommons.referralScratchCard.view.DetailedScratchCardActivity
import com.zomato.ui.android.snippets.SocialActionSnippet
import com.zomato.ui.android.utils.CommonLib
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ImagePreviewActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ActionClickListener
import com.zomato.ui.atomiclib.data.tooltip.RadioButtonItems
import com.zomato.ui.atomiclib.init.AtomicInit
import com.zomato.ui.atomiclib.snippets.ButtonInteractionSnippet
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.organisms.snippets.crystal.type5.CrystalSnippetType5
import com.zomato.ui.lib.organisms.snippets.imagetext.actioin.type.ActionSnippetType3
import com.zomato.ui.lib.organisms.snippets.tooltipsnippets.TooltipType4Snippet
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.SingleTagViewHolder
import com.zomato.zdatakit.utils.Utils
import payments.zomato.paymentkit.retryv2.data.RetrySheetBottomContainer
import payments.zomato.paymentkit.retryv2.ui.RetryV2BottomSheetFragment

/**
 * Each instance is bound to one case by actionId. primaryTarget and secondaryTarget must be of the
 * types that case casts to, and some cases accept a null secondaryTarget.
 */
class ClickRouter(
    val actionId: Int, val primaryTarget: Any?, val secondaryTarget: Any?
) : View.OnClickListener {
    /**
     * The view may be null in most cases, but case 1 dereferences it with !!. Case 6 uses it only
     * for its context, and case 10 passes it on unchanged.
     */
    override fun onClick(view: View?) {
        // Any actionId outside 0 through 15, including negative values, falls to the final else
        // branch and is treated as a retry bottom sheet click.
        when (actionId) {
            0 -> {
                val primaryTargetTyped =
                    primaryTarget as GenericSignupBottomSheet.Holder
                // The sheet supplies the submit callback and the section data, and the holder
                // supplies the input fields.
                val secondaryTargetTyped = secondaryTarget as GenericSignupBottomSheet
                with(primaryTargetTyped) {
                    // Submits only when both name and email are not blank; otherwise the
                    // click does nothing, and initial is not shown.
                    if (!etName.text.isBlank() && !etEmail.text.isBlank()) {

                        // The holder's initial view is shown before the callback runs, so it
                        // appears even when actionCallback is null.
                        initial.show(true)

                        // When actionCallback is null, nothing is submitted.
                        secondaryTargetTyped.actionCallback?.apply {
                            etName.text
                            etEmail.text
                            secondaryTargetTyped.section?.country?.countryIsdCode
                            onSubmit()
                        }

                    }

                }
            }
            1 -> {
                // The tooltip click is forwarded with the bill item data and the clicked view,
                // which the listener can use to anchor the tooltip.
                val primaryTargetTyped =
                    primaryTarget as CartBillItemVH
                (secondaryTarget as CartBillItemData).let { target ->
                    primaryTargetTyped.onTooltipFocused?.onTooltipIconClick(
                        target
                        , view!!
                    )
                }
            }
            2 -> {
                val hostTargetTyped = primaryTarget as MenuFab.MenuFabData2
                // The cast to a nullable type lets a null config through, and showToolTip receives
                // it as null.
                val targetTyped = secondaryTarget as ToolTipConfigData?

                hostTargetTyped.apply {
                    showToolTip(targetTyped)
                }
            }
            3 -> {
                val primaryTargetTyped = primaryTarget as GiftingPageFetchResponse
                val secondaryTargetTyped =
                    secondaryTarget as GiftingFragment
                with(secondaryTargetTyped) {
                    // The elvis applies only when bottomButton or its clickAction is null, because
                    // apply returns a non-null receiver. In that case the fragment checks out
                    // directly with the response's postbackParams.
                    primaryTargetTyped.bottomButton?.clickAction?.apply {
                        secondaryTargetTyped.handleClickAction(
                            this
                        )

                    } ?: checkoutForGifting(
                        primaryTargetTyped.postbackParams
                    )

                }
            }
            4 -> {
                val hostTypedValue = this.primaryTarget as MenuCustomisationGroupTemplate1Data
                (secondaryTarget as MenuCustomisationGroupTemplate1VH).let {
                    // Only an explicit false marks the item as disabled. A true value or a null
                    // value goes to onItemClicked with the item data.
                    if (false == hostTypedValue.isEnabled) {
                        it.run()
                        { interaction.onDisabledItemClicked() }
                    } else {

                        it.run()
                        { interaction.onItemClicked(hostTypedValue) }
                    }
                }
            }
            5 -> {
                val hostViewHolder = primaryTarget as MenuImageViewHolder
                // A null image is still forwarded, and the second argument to onImageClicked is
                // always null here.
                val imageData = secondaryTarget as ImageData?
                hostViewHolder.interaction?.onImageClicked(imageData, null)

            }
            6 -> {
                // The safe cast means a primaryTarget that is not ButtonData skips the deeplink,
                // but the sheet is still dismissed.
                val buttonDataTyped = primaryTarget as? ButtonData
                val hostTargetValue = secondaryTarget as TabularBottomSheet
                buttonDataTyped?.run {
                    (clickAction?.actionData as? DeeplinkActionData)?.also {
                        Utils.handleDeeplink(view?.context, it.url, null)
                    }
                }
                // Dismissal runs whether or not a deeplink was handled.
                hostTargetValue.dismiss()
            }
            7 -> {

                val primaryTargetTyped =
                    primaryTarget as CartLocationVH
                val secondaryTargetTyped =
                    secondaryTarget as CartLocationData

                with(secondaryTargetTyped) {
                    // The location's primary click action is passed even when it is null, so the
                    // interaction must handle a null action.
                    primaryTargetTyped.interaction?.onLocationClicked(
                        secondaryTargetTyped.primaryaction?.clickAction
                    )
                }
            }
            8 -> {
                val primaryTargetTyped =
                    primaryTarget as ReferralScratchCardDetailActivity
                val secondaryTargetTyped = secondaryTarget as ActionItemData
                // The handler is looked up by the activity's currentTag. If none is registered for
                // that tag, the click does nothing.
                CommonsInitializer.getClickActionHandler(primaryTargetTyped.currentTag)
                    ?.handleClickAction(
                        secondaryTargetTyped,
                        primaryTargetTyped,
                        flowType = FLOW_TYPE.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER
                    )
            }
            9 -> {
                val primaryTargetTyped =
                    primaryTarget as DetailedScratchCardData.BottomContainerData
                val secondaryTargetTyped =
                    secondaryTarget as DetailedScratchCardActivity

                secondaryTargetTyped.run {
                    primaryTargetTyped.run {
                        button?.run {
                            clickAction?.run {
                                // Tracking happens before the activity state is checked, so a
                                // click on a finishing activity is still tracked.
                                AtomicInit.provider?.getTrackingProvider()
                                    ?.let { it.trackButtonClick(primaryTargetTyped.button) }
                                // takeUnless returns null when the activity is finishing or
                                // destroyed, which skips the click-action handling.
                                val activity = secondaryTargetTyped.takeUnless { isFinishing or isDestroyed }
                                activity?.let {
                                    CommonsInitializer.getClickActionHandler(secondaryTargetTyped.currentTag)
                                        ?.handleClickAction(
                                            this,
                                            it,
                                            flowType = FLOW_TYPE.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER
                                        )
                                }
                            }
                        }
                    }
                }
            }
            10 -> {
                val primaryTargetTyped =
                    primaryTarget as SocialActionSnippet
                val secondaryTargetTyped = secondaryTarget as ActionClickListener


                primaryTargetTyped.run<_, Unit>
                {
                    // A logged-out user gets the login page with the source label "ReviewComment"
                    // instead of the action. A logged-in user's click goes to the supplied
                    // listener with the same view.
                    if (!CommonLib.isUserLoggedIn()) {
                        // the communicator has to be initialised before login is opened
                        c_2.e
                        com.application.zomato.app.CommonLib.openLoginPage(
                            false,
                            q0.j(context),
                            "ReviewComment",
                            null
                        )
                    } else {
                        secondaryTargetTyped.onClick(view)
                    }
                }
            }
            11 -> {
                val primaryTargetTyped =
                    primaryTarget as ButtonInteractionSnippet
                val secondaryTargetTyped = secondaryTarget as ActionItemData
                primaryTargetTyped.run {
                    // A missing interaction makes the click a no-op.
                    interaction?.handleButtonClickInteraction(secondaryTargetTyped)
                }
            }
            12 -> {
                val primaryTargetTyped =
                    primaryTarget as CrystalSnippetType5
                (secondaryTarget as ImageData).let {
                    primaryTargetTyped.run {
                        // The image is wrapped in an ActionItemData of type
                        // "show_image_floating_view" with an ImagePreviewActionData payload, so
                        // the callback receives a standard action rather than raw image data.
                        callback?.onCrystalSnippetType5ImageExpanded(
                            ActionItemData(
                                "show_image_floating_view", ImagePreviewActionData(
                                    it
                                )
                            )
                        )
                    }
                }
            }
            13 -> {
                val hostTarget = primaryTarget as ActionSnippetType3
                with((secondaryTarget as ButtonData)) {
                    hostTarget.run {
                        // this@with refers to the ButtonData, not the snippet. The interaction
                        // receives the button's clickAction first, and the click is tracked after
                        // that.
                        interaction?.onActionSnippetType3ButtonClick(this@with.clickAction)
                        (c_2.g?.getTrackingProvider())?.let { it.trackButtonClick(this@with) }
                    }
                }
            }
            14 -> {
                val targetTyped =
                    (primaryTarget as TooltipType4Snippet)
                val targetTyped2 = secondaryTarget as RadioButtonItems
                with(targetTyped2) {
                    targetTyped.interaction?.onActionItemClicked(
                        targetTyped2.clickAction?.let { (it.actionData as? ButtonData)?.clickAction }
                    )
                }
            }
            15 -> {
                val primaryTargetTyped =
                    primaryTarget as SingleTagViewHolder
                (secondaryTarget as ActionItemData).run {
                    // The whole ActionItemData is forwarded as the receiver of run.
                    primaryTargetTyped.interaction?.onSingleTagItemClicked(this)
                }
            }
            else -> {
                // The default branch covers every unmatched actionId, so its casts fail for any
                // target pair that is not a retry sheet.
                val targetTyped = primaryTarget as RetryV2BottomSheetFragment
                val targetTyped2 = secondaryTarget as RetrySheetBottomContainer?
                with(targetTyped2) {
                    // A null container, or any null link in the chain down to the suffix icon,
                    // passes a null click action to the view model.
                    targetTyped.viewModel?.handleClickAction(

                        (this?.bottomCheckboxContainer?.titleData?.suffixIcon?.clickAction)
                    )
                }
                // This runs after handleClickAction on every click in this branch, including when
                // the action was null.
                targetTyped.viewModel?.onBottomCheckboxIconClicked()
            }
        }
    }
}
