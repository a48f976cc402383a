package com.zomato.ui.android.tour.models

/** What moved a spotlight tour to its next step. */
enum class NextTouch {
    BUTTON
}
