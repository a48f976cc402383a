package com.zomato.crystal.view

import com.zomato.ui.lib.data.action.UpdateSnippetActionData

/** Of the order-tracking screen V2: Passes an update of a snippet on to the screen's parts that show snippets. */
class UpdateSnippetEventHandler(private val fragment: CrystalFragmentV2) : (UpdateSnippetActionData) -> Unit {
    override fun invoke(value: UpdateSnippetActionData) {
        fragment.updateSnippet(value)
    }
}
