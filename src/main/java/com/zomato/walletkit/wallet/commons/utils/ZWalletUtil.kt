package com.zomato.walletkit.wallet.commons.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.library.zomato.commonskit.ApiServiceProvider
import com.zomato.android.zcommons.genericlisting.view.GenericListingFragment
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.snippets.SnippetResponseDataDeserializer
import com.zomato.walletkit.wallet.snippets.ZWalletPillData

object ZWalletUtil {
    /** Reads the wallet's pages: each snippet's data as the class of its type (the listing pages' types and the wallet's pills), and each action's data as the class of its type (the app's shared mapping: a money_selection action's as the money sheet's, a generic_form_bottom_sheet's as the form sheet's …). */
    @JvmStatic
    val gson: Gson = GsonBuilder()
        .registerTypeAdapter(
            SnippetResponseData::class.java,
            SnippetResponseDataDeserializer(GenericListingFragment.snippetTypes + ("wallet_pills" to ZWalletPillData::class.java)),
        )
        .registerTypeAdapter(ActionItemData::class.java, ApiServiceProvider.actionDeserializer)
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
