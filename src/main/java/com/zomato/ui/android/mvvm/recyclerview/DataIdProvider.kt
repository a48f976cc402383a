package com.zomato.ui.android.mvvm.recyclerview

/** A list row with an id of its own data: two rows with the same id show the same thing. */
interface DataIdProvider {
    val dataId: String?
}
