package com.zomato.android.zcommons.nocontentview

/** The picture of a no-content view: LOCATION asks for the user's location. */
enum class NoContentViewType {
    LOCATION,
}
