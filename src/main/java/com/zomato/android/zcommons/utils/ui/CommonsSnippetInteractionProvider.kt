package com.zomato.android.zcommons.utils.ui

import androidx.fragment.app.FragmentActivity

/**
 * Where a page's snippet taps are handled: the module [source] ("walletkit" …), the [activity]
 * that runs their actions, and the [interactionSource] key the taps are tracked with.
 */
open class CommonsSnippetInteractionProvider(
    val source: String,
    val activity: FragmentActivity,
    val interactionSource: String
)
