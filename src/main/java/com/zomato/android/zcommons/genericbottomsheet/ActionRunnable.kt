package com.zomato.android.zcommons.genericbottomsheet

/**
 * A runnable whose [kind] says what [target] is and how it runs. Kind 1: an action (a
 * `() -> Unit`, such as a reconnect) that runs as it is.
 */
class ActionRunnable(
    @JvmField val kind: Int,
    @JvmField val target: Any
) : Runnable {
    override fun run() {
        when (kind) {
            1 -> (target as Function0<*>).invoke()
            else -> throw IllegalArgumentException("ActionRunnable: unknown kind $kind")
        }
    }
}
