package com.zomato.ui.android.baseClasses

/** How a screen's status bar sits: [OVERLAY] draws it over the page's top. */
enum class StatusBarConfig {
    OVERLAY
}
