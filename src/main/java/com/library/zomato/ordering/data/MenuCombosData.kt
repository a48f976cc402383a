package com.library.zomato.ordering.data

import java.io.Serializable

/** The menu's combos that the server sends. */
class MenuCombosData : Serializable
