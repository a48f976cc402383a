package com.zomato.android.zcommons.utils

/** The event bus key of an action sheet's result. */
object ActionSheetEvent
