package com.library.zomato.ordering.menucart.helpers

/** Where a customisation sheet's load is: its content is shown (READY), it is loading (PROGRESS), or it failed (ERROR). */
enum class CustomisationsProgressState {
    READY,
    PROGRESS,
    ERROR
}
