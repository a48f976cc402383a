package com.zomato.crystal.util

import android.content.Intent
import android.os.Handler
import com.zomato.crystal.view.BlockerHelperCommunicator
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchCardIntroAnimView
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * Shows the screens that block the order-tracking sheet until the user answers them (a scratch
 * card, a confirmation), through [communicator], the sheet's link to its host and activity.
 * Work goes through [handler], the sheet's main-thread handler, so it stops with the sheet.
 */
class BlockerItemsHelper(
    private val communicator: BlockerHelperCommunicator,
    handler: Handler,
) {
    val actionHandler = BlockerActionHandler(handler)

    /** Opens the blocker screen [intent]; [onResult] runs once it answers. */
    fun openBlocker(
        intent: Intent,
        onResult: Runnable,
    ) {
        actionHandler.awaitResult(onResult)
        communicator.startActivityForResult(intent)
    }
}

/**
 * Waits for the answer of the blocker screen open now, and then runs what waits for it.
 */
class BlockerActionHandler(private val handler: Handler) {
    private var pendingResult: Runnable? = null

    /** The screen that the blockers act on; set by the screen that shows them. */
    lateinit var interaction: Interaction

    /** The scratch card blocker playing now. */
    val scratchCardHelper by lazy { ScratchCardHelper(interaction) }

    /** The blocker is cleared: nothing waits for a blocker screen's answer any more. */
    fun clearBlocker() {
        pendingResult = null
    }

    /** [onResult] runs once the blocker screen opened now answers. */
    fun awaitResult(onResult: Runnable) {
        pendingResult = onResult
    }

    /** The blocker screen answered: what waited for it runs on the main thread, once. */
    fun onResultReceived() {
        val onResult = pendingResult ?: return
        pendingResult = null
        handler.post(onResult)
    }

    /**
     * What blockers do on their screen: the scratch card intro view and the card's state (4: ready
     * for the intro), refreshing the snippet [snippetId] with [snippetResponseData], and a blocker's
     * click action.
     */
    interface Interaction {
        fun getIntroAnimView(): ScratchCardIntroAnimView?

        fun getScratchCardState(): Int

        fun refreshSnippet(snippetResponseData: SnippetResponseData?, snippetId: String?, animate: Boolean)

        fun handleClickAction(actionItemData: ActionItemData?)
    }
}
