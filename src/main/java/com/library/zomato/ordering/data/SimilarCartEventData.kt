package com.library.zomato.ordering.data

import java.io.Serializable

/** The event that offers a cart of a similar restaurant; the menu's repository emits it. */
class SimilarCartEventData : Serializable
