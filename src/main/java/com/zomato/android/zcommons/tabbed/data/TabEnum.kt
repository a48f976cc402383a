package com.zomato.android.zcommons.tabbed.data

/** The home tabs the app knows by id (as the home layout's tabs name them). */
enum class TabEnum(private val id: String) {
    TAB_TYPE_PROFILE("profile"),
    TAB_TYPE_ZOMATO_MONEY("zomato_money");

    fun getId(): String = id
}
