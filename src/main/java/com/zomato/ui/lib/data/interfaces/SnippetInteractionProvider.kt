package com.zomato.ui.lib.data.interfaces

import androidx.fragment.app.FragmentActivity

/** Where a page's snippet taps are handled: the [activity] that runs their actions. */
abstract class SnippetInteractionProvider(val activity: FragmentActivity)
