package com.zomato.ui.android.baseClasses

/** A screen hosting pages that may ask for their status bar to sit as [StatusBarConfig] says. */
interface StatusBarConfigHandler {
    fun applyStatusBarConfig(config: StatusBarConfig)
}
