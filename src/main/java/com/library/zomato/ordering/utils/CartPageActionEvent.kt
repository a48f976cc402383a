package com.library.zomato.ordering.utils

/** The event bus key of an action the cart page asks of the pages behind it. */
object CartPageActionEvent
