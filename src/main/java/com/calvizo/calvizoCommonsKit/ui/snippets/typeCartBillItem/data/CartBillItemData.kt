package com.calvizo.calvizoCommonsKit.ui.snippets.typeCartBillItem.data

import java.io.Serializable

/** A bill row of the cart as the server sends it (its tooltip icon's tap hands it on). */
class CartBillItemData : Serializable
