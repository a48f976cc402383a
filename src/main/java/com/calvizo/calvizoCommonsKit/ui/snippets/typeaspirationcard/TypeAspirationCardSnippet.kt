/*
 * Stores a card's click action and listener; onCardClicked reads both when the tap arrives, so it
 * uses whatever was last set, not values captured earlier.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeaspirationcard

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A card of the aspiration rail: a tap sends its click action to [interaction]. */
class TypeAspirationCardSnippet @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    interface Interaction {
        fun onAspirationCardClicked(clickAction: ActionItemData?)
    }

    var clickAction: ActionItemData? = null
    var interaction: Interaction? = null

    companion object {
        @JvmStatic
        fun onCardClicked(snippet: TypeAspirationCardSnippet) {
            // No interaction set drops the tap; a null clickAction is still forwarded.
            snippet.interaction?.onAspirationCardClicked(snippet.clickAction)
        }
    }
}
