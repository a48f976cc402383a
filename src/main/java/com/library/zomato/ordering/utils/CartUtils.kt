package com.library.zomato.ordering.utils

/** The event bus key of an instant cart's changed dish (its order item, with its restaurant's details). */
object CartUtils
