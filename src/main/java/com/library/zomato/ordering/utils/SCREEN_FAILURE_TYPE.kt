package com.library.zomato.ordering.utils

/** Which screen's load failed, as the failure view's retry click is tracked. */
enum class SCREEN_FAILURE_TYPE {
    ORP_SCREEN_FAILURE
}
