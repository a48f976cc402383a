package com.zomato.walletkit.wallet.commons.utils

import com.application.zomato.app.uikit.ACTION_TYPE_DEEPLINK
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.zomato.android.zcommons.genericlisting.view.GenericListingFragment
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ActionItemDataDeserializer
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.action.DismissActionItemData
import com.zomato.ui.lib.data.action.RefreshPagesData
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.snippets.SnippetResponseDataDeserializer
import com.zomato.walletkit.giftCard.giftCardClaimFragmentData.GiftCardClaimResponseData
import com.zomato.walletkit.wallet.snippets.ZWalletPillData
import com.zomato.walletkit.wallet.utils.MoneySelectionBottomSheetData

object ZWalletUtil {
    /** Reads the wallet's pages: each snippet's data as the class of its type (the listing pages' types and the wallet's pills), and the data of the actions that the wallet's resolver runs by their types (a money_selection action's as the money sheet's). */
    @JvmStatic
    val gson: Gson = GsonBuilder()
        .registerTypeAdapter(
            SnippetResponseData::class.java,
            SnippetResponseDataDeserializer(GenericListingFragment.snippetTypes + ("wallet_pills" to ZWalletPillData::class.java)),
        )
        .registerTypeAdapter(
            ActionItemData::class.java,
            ActionItemDataDeserializer(
                mapOf(
                    "money_selection" to MoneySelectionBottomSheetData::class.java,
                    ACTION_TYPE_DEEPLINK to DeeplinkActionData::class.java,
                    "gift_card_claim" to GiftCardClaimResponseData::class.java,
                    "refresh_pages" to object : TypeToken<List<RefreshPagesData>>() {}.type,
                    "action_list" to object : TypeToken<List<ActionItemData>>() {}.type,
                    "send_back_result" to ActionItemData::class.java,
                    "dismiss_page" to DismissActionItemData::class.java,
                ),
            ),
        )
        .create()

    /**
     * Where the dashboard's filtered part starts: the index of its filter pills (null without
     * them; the items after it are the filter's results), and how many items [adapter] holds.
     */
    @JvmStatic
    fun getFirstIndexAndSize(adapter: UniversalAdapter): Pair<Int?, Int> =
        adapter.items.indexOfFirst { it is ZWalletPillData }.takeIf { it >= 0 } to adapter.itemCount

    /** The index in [adapter] of the dashboard's rail of pills (null without one), and how many items [adapter] holds. */
    @JvmStatic
    fun getPillsSectionPosition(adapter: UniversalAdapter?): Pair<Int?, Int> =
        adapter?.items?.indexOfFirst { row -> (row as? HorizontalRvData)?.horizontalListItems?.any { it is ZWalletPillData } == true }
            ?.takeIf { it >= 0 } to (adapter?.itemCount ?: 0)

    /** A payment step that the user ended (closed or cancelled): not an error of the page. */
    class ZWalletPaymentsInteractionException(message: String? = null) : Exception(message)
}
