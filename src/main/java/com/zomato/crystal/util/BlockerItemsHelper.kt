package com.zomato.crystal.util

import android.content.Intent
import android.os.Handler
import com.zomato.crystal.view.BlockerHelperCommunicator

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
}
