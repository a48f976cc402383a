/*
 * Routes a gold action to the matching UI behaviour, based on the runtime type of its action data.
 * The behaviours are alert popups, actions gated behind login, opening the plan page with an
 * analytics event, deeplinks, page refreshes, plan updates, and otherwise a generic GoldCartView
 * callback. The interaction id is saved before any routing happens. Alert popups are wired to
 * MenuCartGoldClickHandler (case 0) and GoldPopupNegativeClickListener, so their button taps
 * report back to the same GoldCartView. A null context skips dialogs and deeplinks, and a null
 * listener skips every callback.
 */
package com.library.zomato.ordering.menucart.gold.helpers

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.application.zomato.R
import com.application.zomato.gold.newgold.cart.views.MultiClickListener
import com.library.zomato.commonskit.sharedpref.ZBasePreferencesManager
import com.library.zomato.jumbo2.tables.TablesTracker
import com.library.zomato.ordering.data.pro.ProOrderBuyProResult
import com.library.zomato.ordering.menucart.gold.data.GoldActionWithTrackingData
import com.library.zomato.ordering.menucart.gold.data.GoldPlanPageActionData
import com.library.zomato.ordering.menucart.gold.data.GoldPlanResult
import com.library.zomato.ordering.menucart.gold.views.GoldCartView
import com.library.zomato.ordering.menucart.gold.views.GoldPlanBottomSheetFragment
import com.library.zomato.ordering.utils.ZUtil
import com.zomato.android.zcommons.utils.GoldLoginHost
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.snippets.dialog.DialogSnippet
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.StringUtils
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.data.action.AuthActionData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.action.RefreshPagesData
import com.zomato.zdatakit.utils.Utils

object GoldActionHelper {
    @JvmStatic
    fun handleAction(
        context: Context?,
        listener: GoldCartView?,
        goldActionWithTrackingData: GoldActionWithTrackingData,
    ) {
        // Without data, nothing is saved and no UI is shown.
        val data = goldActionWithTrackingData.data ?: return
        // The id is stored before branching, so it is kept even when the chosen branch does
        // nothing, for example with a null context.
        data.actionItemData?.interactionId?.let { ZBasePreferencesManager.saveInteractionId(it) }
        // Each branch matches on the runtime type, then reads and casts actionData again with as?
        // before using it.
        when (data.actionItemData?.actionData) {
            is AlertActionData -> {
                (data.actionItemData?.actionData as? AlertActionData)?.let { popupData ->
                    val saveAmountString = StringUtils.toNonNullString(data.replaceWithText)
                    // Case index 0 selects the alert-popup branch of MenuCartGoldClickHandler,
                    // which expects exactly these three payloads in this order.
                    val positiveClickListener = MenuCartGoldClickHandler(popupData, 0, listener, data)
                    val negativeClickListener = GoldPopupNegativeClickListener(popupData, listener, data)
                    // "@@" in the title and message is replaced by the save amount
                    val updatedAlertActionData =
                        AlertActionData(
                            title = popupData.title?.replace("@@", saveAmountString),
                            message = popupData.message?.replace("@@", saveAmountString),
                            image = popupData.image,
                            postivedialogActionItem = popupData.postivedialogActionItem,
                            negativedialogActionItem = popupData.negativedialogActionItem,
                        )
                    // A configured negative item gets a two-button DialogSnippet; otherwise a
                    // single-button custom layout is shown in a plain AlertDialog.
                    if (updatedAlertActionData.negativedialogActionItem != null) {
                        context?.let {
                            DialogSnippet.Builder(it).apply {
                                this.message = updatedAlertActionData.message
                                this.title = updatedAlertActionData.title
                                // A positive item with no text falls back to the small_ok string
                                // resource.
                                positiveButtonText = updatedAlertActionData.postivedialogActionItem?.text
                                    ?: ResourceUtils.getString(R.string.small_ok)
                                if (updatedAlertActionData.negativedialogActionItem != null) {
                                    negativeButtonText = updatedAlertActionData.negativedialogActionItem?.text ?: ResourceUtils.getString(
                                        R.string.cancel,
                                    )
                                }
                                // GoldDialogListener carries the dialog's button callbacks to the
                                // two click listeners built above.
                                this.listener = GoldDialogListener(positiveClickListener, negativeClickListener)
                                // setCancelable(true) lets the user dismiss the dialog with back
                                // or an outside tap.
                                show().setCancelable(true)
                            }
                        }
                    } else {
                        context?.let { ctx ->
                            AlertDialog.Builder(ctx).apply {
                                // The layout is inflated with no parent and handed to the builder
                                // through setView, which attaches it when the dialog is created.
                                val dialogView = LayoutInflater.from(ctx).inflate(R.layout.layout_gold_dialog, null, false)
                                setView(dialogView)
                                val button = dialogView.findViewById<ZTextView>(R.id.action_button)!!
                                AtomicViewUtils.bindText(dialogView.findViewById<TextView>(R.id.title), updatedAlertActionData.title)
                                AtomicViewUtils.bindText(dialogView.findViewById<TextView>(R.id.message), updatedAlertActionData.message)
                                // Unlike the two-button style, the button text here has no
                                // fallback string.
                                button.text = updatedAlertActionData.postivedialogActionItem?.text
                                val parentVw = dialogView.findViewById<View>(R.id.root)
                                val colorInt = ResourceUtils.getColor(R.color.z_color_background)
                                val radius = ResourceUtils.getDimension(R.dimen.sushi_corner_radius)
                                // Gives the dialog root a rounded background in the standard
                                // background colour and corner radius.
                                ViewUtils.setRoundedBackground(radius, colorInt, parentVw)
                                // create() comes before show() so the window can be configured
                                // before the dialog appears.
                                val alertDialog = create()
                                alertDialog.window?.apply {
                                    android.support.v4.media.d_2.s(0, this)
                                }
                                alertDialog.show()
                                // The click listener is set after show(); taps reach the positive
                                // handler only through the MultiClickListener wrapper, which also
                                // holds the dialog.
                                button.setOnClickListener(MultiClickListener(1, positiveClickListener, alertDialog))
                            }
                        }
                    }
                }
            }
            is AuthActionData -> {
                // PostLoginAction runs immediately for a logged-in user. Otherwise it is wrapped
                // in LoginCallbackAction and passed to requestLogin, and nothing happens if the
                // context is not a GoldLoginHost.
                goldActionWithTrackingData.data?.let { sourceData ->
                    (sourceData.actionItemData?.actionData as? AuthActionData)?.apply {
                        val successAction = this.successAction
                        val postLoginAction =
                            PostLoginAction(successAction, context, listener, goldActionWithTrackingData, sourceData)
                        if (ZUtil.isUserLoggedIn()) {
                            postLoginAction.invoke()
                        } else {
                            (context as? GoldLoginHost)?.requestLogin(LoginCallbackAction(postLoginAction), null)
                        }
                    }
                }
            }
            is GoldPlanPageActionData -> {
                goldActionWithTrackingData.data?.let { planData ->
                    val resId = goldActionWithTrackingData.resId
                    val updatedGold = goldActionWithTrackingData.userGold
                    // Maps the integer source to a tracking page. For example, 8 gives "menu", 9
                    // gives "cart", and 3 gives an empty page source that is still tracked.
                    val source = when (planData.source) {
                        0, 1, 8 -> {
                            "menu"
                        }
                        2, 7, 9 -> {
                            "cart"
                        }
                        else -> {
                            ""
                        }
                    }
                    // The event is sent before, and independently of, opening the page, so it
                    // fires even when listener is null.
                    TablesTracker.JumboEventBuilder().let {
                        it.eventName = "O2GoldPlanPageClicked"
                        it.resId = resId.toString()
                        // The boolean is sent as the string "1" or "0".
                        it.userGoldFlag = if (updatedGold) "1" else "0"
                        it.pageSource = source
                        it.send()
                    }
                    val goldPlanPageActionData = planData.actionItemData?.actionData as? GoldPlanPageActionData
                    // The plan page opens only when a listener exists; the model carries the
                    // action data, a true flag and the raw source.
                    if (goldPlanPageActionData != null && listener != null) {
                        listener.openGoldPlanPage(
                            GoldPlanBottomSheetFragment.InitModel(goldPlanPageActionData, true, planData.source),
                        )
                    }
                }
            }
            is DeeplinkActionData -> {
                (data.actionItemData?.actionData as? DeeplinkActionData)?.let {
                    // A deeplink needs a context, so a null context drops the action silently.
                    context?.let { ctx ->
                        Utils.openDeeplink(ctx, it.url, null)
                    }
                }
            }
            is ArrayList<*> -> {
                (data.actionItemData?.actionData as? List<*>)?.forEach {
                    // Only RefreshPagesData elements act. "menu" and "cart" refresh their page,
                    // other types are ignored, and a list holding both refreshes both.
                    if (it is RefreshPagesData) {
                        when (it.refreshPageType) {
                            "menu" -> listener?.refreshMenu()
                            "cart" -> listener?.refreshCart()
                        }
                    }
                }
            }
            is ProOrderBuyProResult -> {
                (data.actionItemData?.actionData as? ProOrderBuyProResult)?.let {
                    // Missing plan id or cost becomes 0 or 0.0. The cost is converted to a Double
                    // and the id to an Int.
                    listener?.updateGoldPlan(
                        GoldPlanResult(
                            it.planId?.toInt() ?: 0,
                            it.planCost?.toDouble() ?: 0.0,
                            it.popupId,
                            it.source,
                        ),
                    )
                }
            }
            else -> {
                // This catches every other type, including null actionData: "open_menu_page" opens
                // the menu, and any other action type reports a plain button click with the
                // source.
                when (data.actionItemData?.actionType) {
                    "open_menu_page" -> listener?.openMenuPage()
                    else -> listener?.onGoldActionButtonClicked(data.source)
                }
            }
        }
    }
}
