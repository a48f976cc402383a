package com.library.zomato.ordering.data

import java.io.Serializable

/** A category of a menu. */
class ZMenuCategory : Serializable
