package com.library.zomato.ordering.menucart.rv.data

import java.io.Serializable

/** The choices of an item as ordered before, offered again in its customisation. */
class PreviousOrderItem : Serializable
