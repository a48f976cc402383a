package com.library.zomato.ordering.dine.suborderCart.domain

import java.io.Serializable

/** An error of the dining sub-order cart to show in a dialog: its [title], [message] and button text. */
class DineSuborderCartErrorDialogData(
    val title: String? = null,
    val message: String? = null,
    val buttonText: String? = null,
) : Serializable
