package com.zomato.android.zcommons.aerobar.database

/** A live order kept on the device: its id and its aerobar data (JSON; null when none was kept). */
class ActiveOrderTable(
    val orderId: String,
    val data: String? = null,
)
