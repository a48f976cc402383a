package com.library.zomato.ordering.menucart.repo

/** The cart side of the menu repository (MenuCartRepository extends it). */
interface CartRepository2
