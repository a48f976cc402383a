package com.library.zomato.ordering.menucart.helpers

/** The menu page's cart helper. */
class MenuCartHelper2
