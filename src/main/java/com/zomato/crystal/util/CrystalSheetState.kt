package com.zomato.crystal.util

/** The state of the order-tracking bottom sheet that outlives one showing of it. */
object CrystalSheetState {
    /** Set once the user cancels a dialog over the sheet. */
    @JvmStatic
    var isCancelled: Boolean = false
}
