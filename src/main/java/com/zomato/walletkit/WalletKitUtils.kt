package com.zomato.walletkit

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.SnippetResponseData

object WalletKitUtils {
    /** The list items of the wallet kit's server [snippets], in order; a snippet whose data is no list item is left out. */
    @JvmStatic
    fun buildSnippets(snippets: List<SnippetResponseData>?): List<UniversalRvData> =
        snippets.orEmpty().mapNotNull { it.snippetData as? UniversalRvData }
}
