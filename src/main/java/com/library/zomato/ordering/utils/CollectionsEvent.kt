package com.library.zomato.ordering.utils

/** The event bus key of a collection was saved or changed. */
object CollectionsEvent
