/*
 * Turns an ActionItemData into a wallet-kit UI effect. Effects include opening deeplinks, listing
 * pages, bottom sheets, alerts and the gift card balance screen, posting refresh events on the
 * EventBus, running nested action lists and closing pages. resolveActionByData first matches on
 * the runtime type of actionData, and only for other types falls back to the actionType string.
 * Nested and follow-up actions go back through resolveAction, so lists and chained actions
 * recurse. hasBlockingFragment is asked by the dismiss branches whether a bottom sheet took the
 * dismissal before the activity is finished.
 */
package com.zomato.walletkit.wallet.utils

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.application.zomato.app.ZomatoApp
import com.application.zomato.app.uikit.resolveActionItem
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.android.zcommons.baseClasses.BlockingFragment
import com.zomato.android.zcommons.genericbottomsheet.BaseGenericBottomSheet
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheetData
import com.zomato.android.zcommons.genericlisting.view.GenericListingActivity
import com.zomato.android.zcommons.refreshAction.RefreshActionListener
import com.zomato.android.zcommons.utils.GenericFormRefreshTarget
import com.zomato.android.zcommons.utils.GenericListingRefreshTarget
import com.zomato.android.zcommons.utils.KycFormRefreshTarget
import com.zomato.commons.events.Event
import com.zomato.commons.events.EventBus
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.AtomicAlertUtils
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.action.DismissActionItemData
import com.zomato.ui.lib.data.action.GenericRefreshData
import com.zomato.ui.lib.data.action.OpenGenericListingPageAction
import com.zomato.ui.lib.data.action.RefreshPagesData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.walletkit.WalletKitConfig
import com.zomato.walletkit.giftCard.balancePage.view.GiftCardBalanceActivity
import com.zomato.walletkit.giftCard.giftCardClaimFragmentData.GiftCardClaimResponseData
import com.zomato.walletkit.MoneySelectionCallback
import com.zomato.walletkit.giftCard.GiftCardClaimRefreshTarget
import com.zomato.walletkit.giftCard.GiftCardRefreshTarget
import com.zomato.walletkit.money.intro.MoneyIntroRefreshTarget
import com.zomato.walletkit.wallet.moneyBottomsheet.MoneyBottomSheetEvents
import com.zomato.walletkit.wallet.moneyBottomsheet.ZMoneyBottomSheet
import com.zomato.zdatakit.utils.Utils

// Walks the fragments from the top; dismisses the top-most bottom sheet when it may be dismissed.
// Returns true when a fragment took care of the dismissal.
fun hasBlockingFragment(context: Context?, manager: FragmentManager?): Boolean {
    // Only an AppCompatActivity context can be inspected; any other context, or null, reports that
    // nothing was handled.
    val activity = context as? AppCompatActivity ?: return false
    // A null manager means start at the activity's support manager; the recursive calls below pass
    // a child manager instead.
    val fm = manager ?: activity.supportFragmentManager
    val fragments = fm.fragments

    // The list is walked from its end back to index 0, and the first bottom sheet met decides the
    // result.
    for (i in fragments.size - 1 downTo 0) {
        val fragment = fragments[i]
        // When the activity is both finishing and destroyed, true is reported so the caller does
        // not finish it again; this check sits inside the loop, so an empty fragment list still
        // returns false.
        if (activity.isFinishing && activity.isDestroyed) {
            return true
        }
        // Child fragments are searched first. If a nested sheet handled the dismissal, this sheet
        // stays open and true is returned. Both paths of this branch return, so no later fragment
        // is examined.
        if (fragment is BottomSheetDialogFragment) {
            val childHandled = hasBlockingFragment(context, fragment.childFragmentManager)
            val blocking = fragment as? BlockingFragment
            val isBlocking = blocking?.isBlocking == true
            if (!childHandled) {
                // A sheet marked blocking, or one that still holds child fragments, stops the walk
                // with false instead of being dismissed.
                if (isBlocking || fragment.childFragmentManager.fragments.size != 0) {
                    return false
                }
                fragment.dismiss()
            }
            return true
        } else if (fragment != null && hasBlockingFragment(context, fragment.childFragmentManager)) {
            return true
        }
    }
    // Reached when no bottom sheet was found at any depth.
    return false
}

/**
 * Public entry point; it always allows the app-wide fallback and discards the Boolean result.
 */
fun resolveAction(context: Context?, data: ActionItemData?, actionCallback: ActionCallback? = null) {
    resolveActionByData(context, data, actionCallback, false)
}

/**
 * Returns true when the action counts as handled. False comes only from refresh_pages with a
 * missing list or no counted page, or from an unknown type when skipFallback is true.
 */
fun resolveActionByData(context: Context?, data: ActionItemData?, actionCallback: ActionCallback?, skipFallback: Boolean): Boolean =
    when (val actionData = data?.actionData) {
        is DeeplinkActionData -> {
            // A null url opens nothing and still returns true. The deeplink opens only when a
            // WalletKitConfig instance exists, and context must then be non-null or the !! throws.
            actionData.url?.let { deeplink ->
                if (WalletKitConfig.getInstance() != null) {
                    Utils.openDeeplink(context!!, deeplink, null)
                }
            }
            true
        }
        is OpenGenericListingPageAction -> {
            // With a null apiCallActionData, url, postParams and postBody are all passed as null;
            // the category is always "walletkit".
            GenericListingActivity.launch(
                context,
                url = actionData.apiCallActionData?.url,
                postParams = actionData.apiCallActionData?.postParams,
                headerData = actionData.headerData,
                postBody = actionData.apiCallActionData?.postBody,
                bgColor = actionData.bgColorData,
                category = "walletkit",
                isV18 = actionData.isV18
            )
            true
        }
        is GiftCardClaimResponseData -> {
            (context as? FragmentActivity)?.takeIf { !(it.isFinishing && it.isDestroyed) }?.let { activity ->
                (data?.actionData as? GiftCardClaimResponseData)?.let {
                    // The outer check skips only an activity that is both finishing and destroyed;
                    // this inner one requires it to be neither. The claim data is not put into the
                    // intent: the balance screen gets a null view model and "claim_page".
                    activity.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
                        it.startActivity(
                            GiftCardBalanceActivity.createIntent(
                                context = activity,
                                injectedViewModel = null,
                                fromRevampPage = "claim_page"
                            )
                        )
                    }
                }
            }
            true
        }
        is GenericBottomSheetData -> {
            (context?.let { AtomicViewUtils.getActivity(it) } as? FragmentActivity)?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
                (data?.actionData as? GenericBottomSheetData)?.let { bottomSheetData ->
                    val source = "walletkit"
                    // Unlike the other sheet branches, the context first goes through
                    // AtomicViewUtils.getActivity before the FragmentActivity check.
                    BaseGenericBottomSheet.newInstance(bottomSheetData, source).show(it.supportFragmentManager, "GenericBottomSheetV2")
                }
            }
            true
        }
        is GenericFormBottomSheetData -> {
            val sheetData = actionData
            (context as? AppCompatActivity)?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
                val bottomSheetFragmentTag = "GenericFormBottomSheet"

                // Prevents a second copy: a new sheet is shown only when no fragment with this tag
                // is added, or when shouldForceOpen is true. For example, an added sheet with
                // shouldForceOpen null shows nothing and still returns true.
                if (it.supportFragmentManager.findFragmentByTag(bottomSheetFragmentTag)?.isAdded != true || sheetData.shouldForceOpen == true) {
                    GenericFormBottomSheet.newInstance(sheetData, "walletkit").show(
                        it.supportFragmentManager,
                        bottomSheetFragmentTag
                    )
                }
            }
            true
        }
        is MoneySelectionBottomSheetData -> {
            (context as? FragmentActivity)?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
                ZMoneyBottomSheet().apply {
                    // The sheet reads its model from the "init_model" argument. Its selection
                    // callback resolves the chosen action against the same activity with the outer
                    // actionCallback.
                    arguments = bundleOf("init_model" to actionData)
                    // The action that follows the chosen money runs here, as the sheet's own do.
                    selectionCallback = MoneySelectionCallback { action -> resolveAction(it, action, actionCallback) }
                }.show(it.supportFragmentManager, "ZMoneyBottomSheet")
            }
            true
        }
        is AlertData -> {
            // Both managed and unmanaged alert clicks are resolved with the same context and
            // without the outer callback.
            val alertData = data?.actionData as? AlertData
            AtomicAlertUtils.showAlert(
                alertData = alertData,
                context = context,
                resolverClick = { action -> resolveAction(context, action) },
                resolverUnmanagedClick = { action -> resolveAction(context, action) }
            )
            true
        }
        else -> {
            // Only reached when actionData matched none of the types above.
            when (data?.actionType) {
                "refresh_pages" -> {
                    val listener = context as? RefreshActionListener
                    // actionData must itself be a List; entries that are not RefreshPagesData are
                    // skipped.
                    val pages = data?.actionData as? List<*>
                    if (pages == null) {
                        false
                    } else {
                        // Becomes true once any page of a counted type posts its event. For
                        // example, [generic_listing, gift_card] yields true through gift_card,
                        // while [generic_listing] alone yields false.
                        var refreshed = false
                        for (page in pages) {
                            if (page !is RefreshPagesData) continue
                            when (page.refreshPageType) {
                                "money_intro" -> EventBus.post(Event(
                                    MoneyIntroRefreshTarget,
                                    page.refreshPageData as? GenericRefreshData
                                ))

                                "gift_card_claim_page" -> EventBus.post(Event(
                                    GiftCardClaimRefreshTarget,
                                    page.refreshPageData as? GenericRefreshData
                                ))

                                "wallet_kyc_form" -> EventBus.post(Event(
                                    KycFormRefreshTarget,
                                    page.refreshPageData
                                ))

                                "zomato_wallet_dashboard" -> EventBus.post(
                                    Event(
                                        WalletDashboardRefreshTarget,
                                        page.refreshPageData as? GenericRefreshData
                                    )
                                )

                                "generic_form_bottom_sheet" -> EventBus.post(Event(
                                    GenericFormRefreshTarget, page.refreshPageData as? GenericFormBottomSheetData
                                ))

                                "gift_card" -> EventBus.post(Event(GiftCardRefreshTarget, null))

                                // A generic listing refresh does not count as handled
                                "generic_listing" -> {
                                    if (listener != null) {
                                        // The context itself is the listener when it implements
                                        // RefreshActionListener; otherwise a broadcast without
                                        // data is posted.
                                        listener.refreshGenericListing(page.refreshPageData as? GenericRefreshData)
                                    } else {
                                        EventBus.post(Event(GenericListingRefreshTarget, null))
                                    }
                                    continue
                                }

                                "money_selection" -> EventBus.post(Event(
                                    MoneyBottomSheetEvents.EVENT_KEY,
                                    page.refreshPageData as? MoneySelectionBottomSheetData
                                ))

                                else -> continue
                            }
                            // Reached only after one of the event-posting cases above; unknown
                            // types and generic_listing skip it.
                            refreshed = true
                        }
                        refreshed
                    }
                }
                "action_list" -> {
                    (data?.actionData as? List<*>)?.forEach {
                        // Entries that are not ActionItemData are skipped, and the rest resolve in
                        // list order with the shared callback. A null or empty list still returns
                        // true.
                        if (it != null && it is ActionItemData) {
                            resolveAction(context, it, actionCallback)
                        }
                    }
                    true
                }

                "send_back_result" -> {
                    (data?.actionData as? ActionItemData)
                        ?.let { resolveAction(context, it) }
                    // The nested action is resolved without the outer callback, and true is
                    // returned even when actionData is not an ActionItemData.
                    true
                }

                "dismiss_page" -> {
                    // The follow-up below casts the same actionData to ActionItemData, so it runs
                    // only when the object is both types.
                    val actionData = data?.actionData as? DismissActionItemData
                    if (actionData?.dismissInBackstack == true) {
                        if (WalletKitConfig.getInstance() != null) {
                            // Targets the last tracked activity whose reference is alive and
                            // neither finishing nor destroyed, which need not be the given
                            // context. That activity is finished unless a bottom sheet took the
                            // dismissal, and the follow-up is then resolved against it.
                            ZomatoApp.instance.activityTracker.currentActivityList
                                .lastOrNull { it.get() != null && it.get()?.isFinishing == false && it.get()?.isDestroyed == false }
                                ?.let { reference ->
                                    val activity = reference.get()!!
                                    if (!hasBlockingFragment(activity, null)) {
                                        (activity as? AppCompatActivity)?.finish()
                                    }
                                    (data?.actionData as? ActionItemData)?.let { actionItemData ->
                                        resolveAction(activity, actionItemData)
                                    }
                                }
                        }
                        // True is returned even without a WalletKitConfig instance or a live
                        // tracked activity.
                        true
                    } else {
                        (data?.actionData as? ActionItemData)?.let { actionItemData ->
                            resolveAction(context, actionItemData)
                        }
                        // In this branch the follow-up is resolved before the finish check, the
                        // reverse of the backstack branch, and it targets the given context.
                        if (!hasBlockingFragment(context, null)) {
                            (context as? AppCompatActivity)?.finish()
                        }
                        true
                    }
                }

                else -> {
                    // The fallback runs only with a WalletKitConfig instance, a context and data.
                    // It still returns true when those checks skip it, because only skipFallback
                    // produces false.
                    if (!skipFallback) {
                        if (WalletKitConfig.getInstance() != null && context != null && data != null) {
                            // The constant 24 and a null second argument are passed through to
                            // resolveActionItem unchanged.
                            resolveActionItem(24, context, null, data, actionCallback)
                        }
                        true
                    } else {
                        false
                    }
                }
            }
        }
    }
