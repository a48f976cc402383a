package com.zomato.ui.android.baseClasses

/** A screen whose status bar the pages it hosts may set as a [StatusBarConfig] says. */
interface StatusBarConfigurable {
    fun applyStatusBarConfig(config: StatusBarConfig)
}
