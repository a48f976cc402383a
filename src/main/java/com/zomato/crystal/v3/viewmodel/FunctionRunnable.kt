/*
 * Wraps a lambda as a Runnable; run invokes it whatever the type value.
 */
package com.zomato.crystal.v3.viewmodel

class FunctionRunnable(private val type: Int, private val function: () -> Unit) : Runnable {
    override fun run() {
        when (type) {
            0 -> function.invoke()
            else -> function.invoke()
        }
    }
}
