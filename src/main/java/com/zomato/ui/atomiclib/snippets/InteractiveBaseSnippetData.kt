package com.zomato.ui.atomiclib.snippets

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A snippet's data that the user can tap: the tap's action and the actions that follow it. */
abstract class InteractiveBaseSnippetData : BaseSnippetData() {
    abstract val clickAction: ActionItemData?
    abstract val secondaryClickActions: List<ActionItemData>?
}
