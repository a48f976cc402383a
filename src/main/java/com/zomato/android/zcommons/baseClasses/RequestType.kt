package com.zomato.android.zcommons.baseClasses

/** Why a page loads its data: INITIAL is the first load, from the start. */
enum class RequestType {
    INITIAL
}
