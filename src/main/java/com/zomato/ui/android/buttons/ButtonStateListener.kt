package com.zomato.ui.android.buttons

/** Hears a button's state: [onErrorChanged] whether it now shows an error. */
interface ButtonStateListener {
    fun onErrorChanged(isError: Boolean)
}
