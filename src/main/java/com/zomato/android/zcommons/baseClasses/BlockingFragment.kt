package com.zomato.android.zcommons.baseClasses

/** A fragment (sheet) that a dismiss action may not close while [isBlocking]. */
interface BlockingFragment {
    val isBlocking: Boolean
}
