package com.library.zomato.ordering.menucart.rv.data

/** The payload that tells a menu row its item reached the most that may be ordered. */
class MenuItemMaxQuantityAllowedPayload(val id: String?, val maxQuantity: Int?)
