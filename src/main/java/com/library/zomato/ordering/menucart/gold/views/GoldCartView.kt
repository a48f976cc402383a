package com.library.zomato.ordering.menucart.gold.views

/** Hears the gold elements of the menu and cart. */
interface GoldCartView
