package com.library.zomato.ordering.data

import java.io.Serializable

/** A tooltip that the menu shows. */
class ShowToolTipData : Serializable
