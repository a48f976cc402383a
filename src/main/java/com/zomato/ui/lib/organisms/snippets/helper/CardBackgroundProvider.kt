package com.zomato.ui.lib.organisms.snippets.helper

import android.content.Context
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import java.lang.ref.WeakReference

/** The card colour of each item of [adapter]: the colour the item names, else [defaultColor]. */
class CardBackgroundProvider(
    adapter: UniversalAdapter?,
    contextRef: WeakReference<Context>,
    defaultColor: Int
) : SnippetBgProvider(adapter, contextRef, defaultColor)
