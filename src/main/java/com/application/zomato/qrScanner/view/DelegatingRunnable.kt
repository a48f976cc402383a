package com.application.zomato.qrScanner.view

/**
 * A runnable that hands its run to [target]; [kind] says what [target] is. Kind 10: a pending
 * action (a `() -> Unit`) that runs as it is.
 */
class DelegatingRunnable(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            10 -> (target as Function0<*>).invoke()
            else -> throw IllegalArgumentException("DelegatingRunnable: unknown kind $kind")
        }
    }
}
