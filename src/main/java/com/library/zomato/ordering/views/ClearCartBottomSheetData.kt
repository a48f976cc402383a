package com.library.zomato.ordering.views

import com.library.zomato.ordering.data.OrderItem
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * What the clear-cart sheet shows: a [headerText] over the [restaurantName], the cart's [items]
 * (e.g. those the menu cannot serve now) and its buttons; [resId], [source] and [flowType] say
 * whose cart it is and where the sheet was opened from.
 */
class ClearCartBottomSheetData(
    val headerText: String?,
    val restaurantName: String?,
    val subtitle: String?,
    val imageUrl: String?,
    val items: ArrayList<OrderItem>?,
    val cartId: String?,
    val resId: String?,
    val source: String?,
    val trackingData: String?,
    val flowType: String?,
    val topButton: ButtonData?,
    val bottomButton: ButtonData?,
    val rightButton: ButtonData?,
    val title: TextData?,
    val isMultiCart: Boolean
) : Serializable
