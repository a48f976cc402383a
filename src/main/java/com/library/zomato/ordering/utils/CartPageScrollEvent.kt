package com.library.zomato.ordering.utils

/** The event bus key of the cart page asks the pages behind it to scroll. */
object CartPageScrollEvent
