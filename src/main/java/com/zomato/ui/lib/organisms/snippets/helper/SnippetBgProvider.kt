package com.zomato.ui.lib.organisms.snippets.helper

import android.content.Context
import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import java.lang.ref.WeakReference

/**
 * The background colour of each item of [adapter]: the colour the item names (a [BgColorProvider]),
 * else [defaultColor].
 */
open class SnippetBgProvider(
    private val adapter: UniversalAdapter?,
    private val contextRef: WeakReference<Context>,
    private val defaultColor: Int
) {

    fun getBgColor(position: Int): Int {
        val colorData = (adapter?.getItem(position) as? BgColorProvider)?.bgColor
        val context = contextRef.get()
        return colorData?.let { data -> context?.let { AtomicViewUtils.getColorFromData(it, data) } } ?: defaultColor
    }
}
