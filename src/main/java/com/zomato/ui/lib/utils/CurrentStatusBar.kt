package com.zomato.ui.lib.utils

/** The style of the status bar's icons: LIGHT draws dark icons on a light bar, DARK light icons. */
enum class CurrentStatusBar {
    LIGHT,
    DARK
}
