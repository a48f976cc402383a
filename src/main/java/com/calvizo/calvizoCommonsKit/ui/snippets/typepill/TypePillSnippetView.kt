/*
 * Holds the pill's data in currentData and, once at construction, sets the view's click listener,
 * built from the index 0, the interaction and the view itself.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typepill

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The pill snippet showing [currentData]; a tap on it goes to [interaction]. */
class TypePillSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    val interaction: Interaction? = null
) : FrameLayout(context, attrs) {

    var currentData: TextSnippetDataTypePill? = null

    init {
        // Runs in init, after the constructor has set interaction, so the listener gets the
        // interaction that was passed in, null included.
        setOnClickListener(SnippetViewClickListener(0, interaction, this))
    }

    interface Interaction {
        fun onTypePillClicked(data: TextSnippetDataTypePill?)
    }
}
