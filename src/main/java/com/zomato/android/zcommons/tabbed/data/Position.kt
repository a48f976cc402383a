package com.zomato.android.zcommons.tabbed.data

/** Where a floating view sits over a page, as the server names it ([type]). */
enum class Position(val type: String) {
    BOTTOM_CENTER("bottom_center"),
    BOTTOM_END("bottom_end")
}
