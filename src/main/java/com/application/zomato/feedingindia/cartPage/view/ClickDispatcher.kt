/*
 * Routes clicks from many screens through one View.OnClickListener: the integer kind picks a
 * branch, and that branch casts target to the class it expects and does the work inline. The work
 * includes retrying payments, adding bottom sheets, toggling checkboxes, notifying listeners,
 * tracking taps and dismissing fragments or dialogs. Target and kind are fixed at construction and
 * are the only state the branches share. Any kind outside 0 to 28 goes to the checkbox branch at
 * the end.
 */
package com.application.zomato.feedingindia.cartPage.view

import android.view.HapticFeedbackConstants
import android.view.View
import com.zomato.library.mediakit.reviews.writereview.WriteReviewFragment
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.radiobutton.type6.RadioButton6Snippet

/**
 * Shared click listener: [kind] selects which screen's click handling runs on [target].
 */
public class ClickDispatcher(val target: Any, val kind: Int) : View.OnClickListener {
    /**
     * The clicked view is only used by kind 25, which forwards it; every other branch reads its
     * inputs from target.
     */
    override fun onClick(view: View) {
        when(kind) {

            // The payment is retried first, and then the failure view is hidden.
            0 -> {
                val fragment = target as com.application.zomato.feedingindia.cartPage.view.FeedingIndiaCartFragment
                // When actionListener is null, no retry happens, but the failure view is still
                // hidden.
                fragment.actionListener?.retryPayment()
                fragment.pgFailure.setVisibility(View.GONE)
            }

            1 -> {
                val activity = target as com.application.zomato.login.ZomatoActivity
                // Tracking runs before the lifecycle check, so the tap is recorded even when the
                // activity is finishing and no sheet is shown.
                com.application.zomato.login.LoginTrackingHelper.trackClick(
                    "continue_with_more",
                    activity.trackingSource,
                    activity.getTrackingExtras()
                )
                if (!activity.isFinishing && !activity.isDestroyed) {
                    // Flushing pending transactions first lets findFragmentByTag see a sheet whose
                    // add was committed by an earlier tap but not yet run; without it, a quick
                    // double tap could add the sheet twice.
                    activity.supportFragmentManager.executePendingTransactions()
                    val moreLoginBottomSheet = activity.moreLoginBottomSheet
                    if (moreLoginBottomSheet != null) {
                        // The sheet is added only when no fragment with this tag exists, which
                        // keeps at most one copy on screen.
                        if (activity.supportFragmentManager.findFragmentByTag("MoreLoginBottomSheet") == null) {
                            activity.supportFragmentManager.beginTransaction().let {
                                val transaction = it
                                transaction.add(
                                    moreLoginBottomSheet,
                                    "MoreLoginBottomSheet"
                                )
                                transaction.commit()
                            }
                        }
                    }
                }
            }

            2 -> {
                // The quit callback reaches the host activity only if it implements
                // QuitDialogListener; otherwise the click does nothing.
                val dialog = target as com.application.zomato.npsreview.view.QuitDialog
                ((dialog.activity as? com.application.zomato.npsreview.view.QuitDialog.QuitDialogListener)).let {
                    if (it != null) {
                        it.onQuit(dialog)
                    }
                }
            }

            3 -> {
                val fragment = target as com.application.zomato.phoneverification.view.PhoneVerificationFragment
                // Writing null to the error state is the whole action; nothing else on the
                // fragment changes.
                fragment.getViewModel().errorState.value = null
            }

            4 -> {
                val videoView = target as com.application.zomato.tabbed.home.ZFloatingFullVideoView
                videoView.viewModel?.onCloseClicked()
            }

            5 -> {
                val fragment = target as com.application.zomato.user.drawer.DrawerFragment
                // With a null viewModel, neither the event nor the tracking call happens; a null
                // click action is still posted wrapped in DataWrapper.
                fragment.viewModel?.let { viewModel ->
                    viewModel.actionItemEvent.postValue(
                        com.zomato.commons.common.DataWrapper<ActionItemData?>(
                            viewModel.pageState.value?.headerData?.bottomButton?.clickAction
                        )
                    )
                    // The tracked label falls back to an empty string when the header, button or
                    // text is missing.
                    com.application.zomato.user.drawer.tracking.DrawerTracker.track(
                        viewModel.pageState.value?.headerData?.bottomButton?.text ?: ""
                    )
                }
            }

            6 -> {
                val fragment = target as com.application.zomato.zomatoPayV3.view.ZomatoPayV3CartFragment
                // Kind 22 does the same work through the fragment's view model instead of its
                // presenter; both then hide the footer.
                fragment.presenter.retryPayment()
                fragment.binding.footer.setVisibility(View.GONE)
            }

            7 -> {
                val holder = target as com.calvizo.calvizoCommonsKit.ui.snippets.type6.CrystalSnippetType6Holder
                // The click is forwarded only when the holder has data and that data carries a
                // click action.
                if (holder.snippetData != null && holder.snippetData?.clickAction != null) {
                    holder.clickListener.onCrystalSnippetType6Clicked(holder.snippetData)
                }
            }

            8 -> {
                val sheet = target as com.daldelia.quickdelivery.ui.screens.productListing.views.AgeConsentBottomSheet
                // A sheet with no context skips both tracking and the action; the "positive" key
                // names the tracked button and also selects the trigger actions to run.
                sheet.context?.let { context ->
                    com.daldelia.quickdelivery.ui.screens.productListing.views.AgeConsentBottomSheet.trackButtonClick("positive")
                    com.daldelia.quickdelivery.base.action.ActionManager.performActions(
                        context,
                        sheet.actionData.value?.triggerActions?.get("positive")
                    )
                }
            }

            9 -> {
                val menuPopup = target as com.library.zomato.ordering.fab.MenuFab.MenuPopup
                // The haptic tick comes first, then select(null) clears the selection, then the
                // listener hears that the menu closed.
                menuPopup.anchorView?.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                menuPopup.select(null)
                menuPopup.listener?.onMenuClosed()
            }

            10 -> {
                val viewHolder = target as com.library.zomato.ordering.menucart.rv.viewholders.LocationSnippetViewHolder
                viewHolder.interaction.onLocationActionClicked()
            }

            11 -> {
                val viewHolder = target as com.library.zomato.ordering.menucart.rv.viewholders.cart.CartViewHolder
                viewHolder.interaction.onItemClicked()
            }

            12 -> {
                val viewModel = target as com.library.zomato.ordering.menucart.viewmodels.MenuCustomizationViewModel
                viewModel.customizationListener.onCloseClicked()
            }

            13 -> {
                val fragment = target as com.library.zomato.ordering.menucart.views.MenuSearchFragment
                // Dismissal is requested before anything else; the menu fragment is told to close
                // search only if this fragment still reports being added and its activity is
                // neither finishing nor destroyed.
                fragment.dismiss()
                val addedFragment = if ((fragment.isAdded) || false) fragment else null
                if (addedFragment != null) {
                    val hostActivity = addedFragment.activity
                    if (hostActivity != null) {
                        if (!(hostActivity.isFinishing || hostActivity.isDestroyed)) {
                            (addedFragment.activity?.supportFragmentManager?.findFragmentByTag("MenuFragment") as? com.library.zomato.ordering.menucart.views.MenuFragment).let {
                                if (it != null) {
                                    it.onUiInteraction(
                                        com.library.zomato.ordering.menucart.views.UiInteractionsForMenuFab.CLOSE_MENU_SEARCH_FRAGMENT
                                    )
                                }
                            }
                        }
                    }
                }
            }

            14 -> {
                val fragment = target as com.library.zomato.ordering.offerwall.view.OfferWallFragment
                fragment.promoInteraction?.onKnowMoreClicked(
                    fragment.promoData,
                    null
                )
                com.library.zomato.ordering.uikit.UiKitTracker.trackButtonClick(
                    fragment.promoData?.topContainer?.knowMoreButton,
                    "tap",
                    null,
                    null,
                    null
                )
            }

            15 -> {
                val fragment = target as com.library.zomato.ordering.order.DeliveryClosedDialogFragment
                val hostActivity = fragment.hostActivity
                if (hostActivity != null && !hostActivity.isDestroyed && !hostActivity.isFinishing) {
                    // Single-restaurant clients get the menu callback; every other client type
                    // asks the SDK listener to open the home page for the host activity.
                    if (com.library.zomato.ordering.common.OrderSDK.getInstance().clientType === com.library.zomato.ordering.common.OrderSDK.ClientType.TYPE_SINGLE_RESTAURANT) {
                        fragment.menuCallback?.onDeliveryClosedAction()
                    } else {
                        android.os.Bundle().putString(
                            "promo_param",
                            com.zomato.commons.helpers.BasePreferencesManager.getString("promo_param", "")
                        )
                        com.library.zomato.ordering.common.OrderSDK.getInstance().orderSdkListener?.openHomePage(
                            fragment.hostActivity
                        )
                    }
                }
                // The flag is set whether or not the activity check passed, and before the dialog
                // is dismissed.
                fragment.isDismissedByAction = true
                fragment.closedDialog?.dismiss()
            }

            16 -> {
                val sheet = target as com.library.zomato.ordering.views.InputTextBottomSheet
                // The keyboard is hidden only when the sheet has a root view.
                sheet.view?.let { rootView ->
                    com.zomato.commons.helpers.CommonsViewHelper.hideKeyboard(sheet.context, rootView)
                }
                // var3 carries the input text trimmed, for example "  ok " becomes "ok"; it is
                // empty when the holder, its data or the text is null.
                com.library.zomato.ordering.uikit.UiKitTracker.trackButtonClick(
                    sheet.sheetData?.bottomButton, "tap", hashMapOf(
                        "var3" to (sheet.inputSnippetHolder?.snippetData?.let { snippetData ->
                            snippetData.text?.toString() ?: ""
                        }?.trim() ?: "")
                    ), null, null
                )
                // The action runs only when the bottom button has a click action, the sheet's
                // activity is alive and the action carries non-null action data.
                sheet.sheetData?.bottomButton?.clickAction?.let { clickAction ->
                    sheet.activity?.let { hostActivity ->
                        if (hostActivity.isFinishing || hostActivity.isDestroyed) null else hostActivity
                    }?.let { hostActivity ->
                        val actionData = clickAction.actionData
                        if (actionData != null) {
                            if (actionData is com.zomato.ui.atomiclib.data.action.ApiCallActionData) {
                                // API-call actions switch the overlay before the request is built.
                                sheet.overlay?.setOverlayType(2)
                                // The existing post body becomes a map, text_input is put into it
                                // (replacing any value under that key), and the map is serialised
                                // to JSON for the new request.
                                com.library.zomato.ordering.utils.ZUtilKT.postBodyToMap(
                                    actionData.postBody
                                ).also { postBody ->
                                    postBody.put(
                                        "text_input",
                                        sheet.inputSnippetHolder?.snippetData?.let { snippetData ->
                                            snippetData.text?.toString() ?: ""
                                        }?.trim() ?: ""
                                    )
                                }.let { postBody ->
                                    org.json.JSONObject(postBody).toString()
                                }.let { postBodyJson ->
                                    if (androidx.compose.foundation.text.selection.c_2.e == null) {
                                        throw UninitializedPropertyAccessException(
                                            "lateinit property communicator has not been initialized"
                                        )
                                    }
                                    // The request keeps the original URL and post params with the
                                    // rebuilt body, and the sheet is passed wrapped in
                                    // ClickListenerHolder.
                                    com.zomato.android.zcommons.utils.ClickActionApiOnTapExecutionHelper.executeApiCall(
                                        "Zomato",
                                        com.zomato.ui.atomiclib.data.action.ApiCallActionData(
                                            actionData.url,
                                            actionData.postParams,
                                            postBodyJson
                                        ),
                                        com.library.zomato.ordering.views.ClickListenerHolder(
                                            sheet
                                        )
                                    )
                                }
                            } else {
                                // Action data of any type other than ApiCallActionData is passed
                                // to ActionItemResolver with the live host activity.
                                com.library.zomato.ordering.utils.ActionItemResolver.handleActionItem(
                                    clickAction,
                                    hostActivity
                                )
                            }
                        }
                    }
                }
            }

            17 -> {
                val activity = target as com.library.zomato.ordering.zomatoAwards.ZomatoAwardsActivity
                // The activity is resolved from itself as a context and kept only if it is still a
                // ZomatoAwardsActivity that is neither finishing nor destroyed; that activity is
                // then finished.
                com.zomato.ui.atomiclib.utils.AtomicViewUtils.getActivityFromContext(activity)
                    ?.let { foundActivity ->
                        if (foundActivity is com.library.zomato.ordering.zomatoAwards.ZomatoAwardsActivity) foundActivity else null
                    }
                    ?.let { awardsActivity ->
                        if (awardsActivity.isFinishing || awardsActivity.isDestroyed) null else awardsActivity
                    }
                    ?.let { awardsActivity ->
                        com.zomato.ui.atomiclib.utils.AtomicViewUtils.getActivityFromContext(
                            awardsActivity
                        )?.finish()
                    }
            }

            18 -> {
                val fragment = target as com.zomato.android.zcommons.dateRangePicker.DateRangePickerFragment
                // When listenerRef.get() returns null, no dates are delivered, but the picker is
                // still dismissed.
                fragment.viewModel.listenerRef.get()?.onDateRangeSelected(
                    fragment.viewModel.startDate,
                    fragment.viewModel.endDate
                )
                fragment.dismiss()
            }

            19 -> {
                val viewHolder = target as com.zomato.android.zcommons.location.CartLocationVH
                // An enabled checkbox with a click action toggles itself. A disabled one sends its
                // click action, possibly null, to the interaction. An enabled checkbox without an
                // action does nothing: for example, isDisabled false with clickActionData null
                // takes neither branch.
                if (viewHolder.locationData?.infoSelectionContainer?.checkBoxData?.clickActionData != null &&
                    viewHolder.locationData?.infoSelectionContainer?.checkBoxData?.isDisabled != true) {
                    viewHolder.checkBox.toggle()
                } else if (viewHolder.locationData?.infoSelectionContainer?.checkBoxData?.isDisabled == true) {
                    viewHolder.interaction?.onCheckBoxClickAction(
                        viewHolder.locationData?.infoSelectionContainer?.checkBoxData?.clickActionData,
                        null
                    )
                }
            }

            20 -> {
                val fragment = target as com.zomato.chatsdk.activities.fragments.ChatFormFragment
                // The form is submitted with the view model's current form and the fragment's
                // items, only when the view model exists.
                fragment.viewModel?.let { viewModel ->
                    viewModel.submitForm(
                        viewModel.currentForm,
                        fragment.formItems
                    )
                }
            }

            21 -> {
                val snippet = target as com.zomato.chatsdk.chatuikit.snippets.ChatInteractionSnippet
                snippet.interaction?.onSnippetClicked()
            }

            22 -> {
                val fragment = target as com.application.zomato.zomatoPayV3.view.ZomatoPayV3CartFragment
                fragment.getViewModel().retryPayment()
                fragment.binding.footer.setVisibility(View.GONE)
            }

            23 -> {
                val activity = target as com.zomato.library.locations.search.ui.LocationSearchActivity
                // The close tap behaves exactly like the system back button.
                activity.onBackPressed()
            }

            24 -> {
                val reviewView = target as WriteReviewFragment
                // The tap moves focus into the review input when the binding exists.
                reviewView.binding?.reviewInput?.setFocus(true)
            }

            25 -> {
                val listener = target as com.zomato.ui.atomiclib.data.interfaces.ActionClickListener
                // The clicked view is passed on unchanged to the listener's own onClick.
                listener.onClick(view)
            }

            26 -> {
                val snippet = target as RadioButton6Snippet
                // Tracking needs both the global provider and its tracking provider; if either is
                // absent, the tap is not tracked.
                com.zomato.ui.atomiclib.init.AtomicInit.provider?.getTrackingProvider()?.let { trackingProvider ->
                    trackingProvider.trackClick(snippet.trackingData)
                }
            }

            27 -> {
                val snippet = target as com.zomato.ui.lib.data.tooltipsnippet.type2.TooltipSnippetType2
                snippet.interaction?.onTooltipSnippetType2Clicked(
                    snippet.currentData
                )
            }

            28 -> {
                val snippet = target as com.zomato.ui.lib.organisms.snippets.accordion.type5.AccordionSnippetType5
                // Each tap flips the accordion between expanded and collapsed.
                snippet.toggleExpandState()
            }

            else -> {
                // The rules match kind 19, with one difference: a disabled checkbox with no click
                // action of its own falls back to the top container's click action. For example, a
                // disabled box with a null checkbox action and a container action A passes A to
                // the interaction.
                val snippet = target as com.zomato.ui.lib.organisms.snippets.checkbox.type5.ZCheckboxType5Snippet
                if (snippet.currentData?.topContainerData?.checkBoxData?.clickActionData != null &&
                    snippet.currentData?.topContainerData?.checkBoxData?.isDisabled != true) {
                    snippet.checkBox.toggle()
                } else if (snippet.currentData?.topContainerData?.checkBoxData?.isDisabled == true) {
                    snippet.interaction?.onZCheckBoxType5Clicked(
                        snippet.currentData?.topContainerData?.checkBoxData?.clickActionData
                            ?: snippet.currentData?.topContainerData?.clickAction
                    )
                }
            }
        }
    }
}
