package com.zomato.ui.atomiclib.snippets

import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** Snippet data that a tap acts on: the tap's action and the actions that follow it. */
abstract class InteractiveBaseSnippetData : Serializable {
    abstract var clickAction: ActionItemData?
    abstract val secondaryClickActions: List<ActionItemData>?
}
