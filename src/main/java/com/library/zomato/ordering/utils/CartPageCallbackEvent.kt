package com.library.zomato.ordering.utils

/** The event bus key of the cart page's answer to the page that opened it. */
object CartPageCallbackEvent
