package com.zomato.android.zcommons.genericsnippetslist

import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.util.LinkedHashMap

/** A page that a generic snippet dialog reports to: the actions of its snippets and its tracking map. */
interface GenericSnippetActionListener {
    fun handleSnippetAction(data: ActionItemData?)

    fun onTrackingMapUpdated(hashMap: LinkedHashMap<*, *>)
}
