package com.zomato.android.zcommons.utils

/** The event bus key of the bottom sheet event. */
object BottomSheetEvent
