package com.zomato.ui.android.baseClasses

/** How a screen's status bar sits: over the page's top ([OVERLAY]) or above it as its own bar ([DEFAULT]). */
enum class StatusBarConfig {
    DEFAULT,
    OVERLAY
}
