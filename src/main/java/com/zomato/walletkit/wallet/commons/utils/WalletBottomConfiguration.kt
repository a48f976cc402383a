package com.zomato.walletkit.wallet.commons.utils

import android.content.Context
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.organisms.snippets.helper.SnippetDividerDecoration

/** The wallet cart's dividers: a thin grey line under each row but the last (none without a [context]). */
class WalletBottomConfiguration(
    private val context: Context?,
    private val adapter: UniversalAdapter,
) : SnippetDividerDecoration.DividerProvider {
    override fun getDivider(position: Int): Pair<Int, Int>? {
        val context = context ?: return null
        if (position >= adapter.itemCount - 1) return null
        return ContextCompat.getColor(context, R.color.sushi_grey_200) to context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
    }
}
