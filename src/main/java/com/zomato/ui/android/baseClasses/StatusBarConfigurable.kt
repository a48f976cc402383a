package com.zomato.ui.android.baseClasses

/** The same interface as [StatusBarConfigHandler]: a screen whose status bar its pages may set. */
typealias StatusBarConfigurable = StatusBarConfigHandler
