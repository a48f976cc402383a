package com.zomato.android.zcommons.baseClasses

/** A request that a screen acts on once (the menu-cart screens' close event carries one). */
class ScreenEvent
