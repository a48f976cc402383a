package com.zomato.zdatakit.interfaces

/** Told, with no arguments, when what its caller waited on has happened. */
interface CallListener {
    fun call()
}
