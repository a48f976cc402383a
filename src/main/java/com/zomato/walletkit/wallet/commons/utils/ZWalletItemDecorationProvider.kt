/*
 * Feeds the snippet decoration helper each row's own background colour. It looks the row up by
 * adapter position and turns its colour data into a colour int through AtomicViewUtils, using the
 * stored context.
 */
package com.zomato.walletkit.wallet.commons.utils

import android.content.Context
import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.organisms.snippets.helper.SnippetDecorationHelper

/** Tells the wallet's background decoration the colour each row names itself (none without a [context]). */
class ZWalletItemDecorationProvider(
    private val context: Context?,
    private val adapter: UniversalAdapter,
) : SnippetDecorationHelper.DataProvider {
    override fun getItemBgColor(position: Int): Int? {
        val context = context ?: return null
        // A row that does not implement BgColorProvider gets null, so nothing is painted behind
        // it.
        val item = adapter.getItem(position) as? BgColorProvider ?: return null
        return AtomicViewUtils.getColorFromData(context, item.bgColor)
    }
}
