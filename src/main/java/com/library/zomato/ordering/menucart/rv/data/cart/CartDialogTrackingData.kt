package com.library.zomato.ordering.menucart.rv.data.cart

import java.io.Serializable

/** A cart dialog's tracked event: its name and its values (var1, var2 …, in order). */
class CartDialogTrackingData(
    val eventName: String,
    val var1: String?,
    val var2: String?
) : Serializable {

    /** The event's values after [var1] and [var2]. */
    var moreValues: List<String?> = emptyList()
        private set

    /**
     * A tap on a cart dialog's option: the restaurant [resId], the dialog's [dialogType], texts
     * and [dialogId], the [clickedOption] tapped, the [orderFlow] and the [source] that opened it.
     */
    constructor(
        resId: String?,
        dialogType: String?,
        dialogTitle: String?,
        dialogSubtitle: String?,
        dialogMessage: String?,
        dialogId: String?,
        clickedOption: String?,
        orderFlow: String?,
        source: String?
    ) : this(DIALOG_TAP_EVENT, resId, dialogType) {
        moreValues = listOf(dialogTitle, dialogSubtitle, dialogMessage, dialogId, clickedOption, orderFlow, source)
    }

    /** All of the event's values, in order. */
    val values: List<String?>
        get() = listOf(var1, var2) + moreValues

    companion object {
        const val DIALOG_TAP_EVENT = "CartDialogTapped"
    }
}
