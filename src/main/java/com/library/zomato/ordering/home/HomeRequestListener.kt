package com.library.zomato.ordering.home

/** Told when the home list's pending request has finished. */
interface HomeRequestListener {
    fun onRequestFinished()
}
