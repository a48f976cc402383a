package com.zomato.android.zcommons.utils

/** A screen that can send the user to sign in, then run [onLoggedIn]; [forceLogin] null keeps its default. */
interface GoldLoginHost {
    fun requestLogin(onLoggedIn: () -> Unit, forceLogin: Boolean?)
}
