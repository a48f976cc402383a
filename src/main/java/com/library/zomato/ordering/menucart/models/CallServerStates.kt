package com.library.zomato.ordering.menucart.models

/** The states of a view that starts a server call; [value] is the state's number as views keep it. */
enum class CallServerStates(val value: Int) {
    INACTIVE(0),
    ACTIVE(1),
    SUCCESS(2),
    FAILURE(3)
}
