package com.library.zomato.ordering.menucart.tracking

/**
 * What a cart dialog's events report of it: the restaurant [resId], the dialog's type, texts and
 * id; a dialog without an id is not tracked.
 */
class CartDialogTrackingHelper(
    val resId: String?,
    val dialogType: String?,
    val dialogTitle: String?,
    val dialogSubtitle: String?,
    val dialogMessage: String?,
    val dialogId: String?
) {
    val shouldTrack: Boolean
        get() = !dialogId.isNullOrEmpty()
}
