/*
 * Wraps a lambda as a Runnable that runs it on every run call, whatever kind holds.
 */
package com.application.zomato.user.drawer

internal class FunctionRunnable(val kind: Int, val action: () -> Unit) : Runnable {

    override fun run() {
        when (kind){
            0 -> action()
            else -> action()
        }
    }
}
