package com.library.zomato.ordering.searchv14

import androidx.fragment.app.FragmentActivity
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.headers.GenericHeaderSnippet

/** The search page's banner header taps: each runs its action in [activity]. */
class BannerGenericHeaderInteraction(private val activity: FragmentActivity) : GenericHeaderSnippet.Interaction {
    override fun onHeaderClicked(action: ActionItemData?) {
        ActionItemResolver.resolve(action, activity)
    }
}
