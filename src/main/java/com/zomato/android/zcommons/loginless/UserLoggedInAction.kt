package com.zomato.android.zcommons.loginless

/** What the screen does once the user it sent to sign in is back: its own action, a refresh, or marking a favourite. */
enum class UserLoggedInAction { CUSTOM, REFRESH, ADD_FAVORITE }
