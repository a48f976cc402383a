package com.daldelia.quickdelivery.service.database.cart

import com.calvizo.calvizoCommonsKit.models.product.Product

/** A product to add to the quick-delivery cart. */
class CartActionItem(val product: Product)
