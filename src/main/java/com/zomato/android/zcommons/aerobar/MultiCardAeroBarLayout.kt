package com.zomato.android.zcommons.aerobar

import android.content.Context
import android.widget.FrameLayout

/**
 * The aerobar that stacks several cards ([aeroBarData]'s items); its clear-all button tracks each
 * card through [tracker] and hands the cards' restaurants to the data's listener, once.
 */
class MultiCardAeroBarLayout(context: Context, val tracker: Tracker) : FrameLayout(context) {

    /** Tracks an [action] on a card. */
    interface Tracker {
        fun trackAction(data: AeroBarData, action: String)
    }

    /** Takes the clear-all tap: the cards' restaurant ids and count; [callback] is told when they are gone. */
    interface ClearAllClickListener {
        fun onClearAllClicked(resIds: List<String>?, count: Int, callback: ClearAllCallback)
    }

    /** The cards the layout stacks and who takes the clear-all tap. */
    class Data(val items: List<AeroBarData>? = null, val aeroBarClickListener: ClearAllClickListener? = null)

    /** Told once the cards are cleared: the layout hides. */
    class ClearAllCallback(val layout: MultiCardAeroBarLayout) {
        fun onCleared() {
            layout.visibility = GONE
        }
    }

    var aeroBarData: Data? = null

    /** Whether clear-all has run (set by [markCleared]). */
    var isCleared = false
        private set

    fun markCleared(cleared: Boolean) {
        isCleared = cleared
    }

    /** Brings the stacked cards back to the first one. */
    fun resetState() {
        scrollTo(0, 0)
    }
}
