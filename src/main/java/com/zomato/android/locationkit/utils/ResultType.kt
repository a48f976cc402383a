package com.zomato.android.locationkit.utils

/** Where a picked location comes from: the app's own search (internal) or an outside one (external). */
enum class ResultType {
    INTERNAL,
    EXTERNAL,
}
