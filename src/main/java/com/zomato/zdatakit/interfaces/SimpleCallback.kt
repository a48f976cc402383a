package com.zomato.zdatakit.interfaces

/** A step that a screen runs later, with nothing to hand it. */
fun interface SimpleCallback {
    fun call()
}
