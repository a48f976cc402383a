package com.library.zomato.ordering.menucart.rv.data

/** A change to a menu row's stepper; [additionalInfo] carries the cart's order items when the change added some. */
class MenuItemPayload(val additionalInfo: Any? = null)
