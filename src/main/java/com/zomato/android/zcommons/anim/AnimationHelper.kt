package com.zomato.android.zcommons.anim

/** Runs a view's animation steps; a step that must wait (for a layout pass) is held in [pendingUpdate]. */
open class AnimationHelper {
    /** An update held until the view is ready for it (run by [runPendingUpdate]). */
    var pendingUpdate: Runnable? = null

    companion object {
        /** Runs [helper]'s pending update, once. */
        @JvmStatic
        fun runPendingUpdate(helper: AnimationHelper) {
            val update = helper.pendingUpdate ?: return
            helper.pendingUpdate = null
            update.run()
        }
    }
}
