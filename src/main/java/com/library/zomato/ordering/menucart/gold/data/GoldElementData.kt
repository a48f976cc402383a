package com.library.zomato.ordering.menucart.gold.data

import java.io.Serializable

/** The gold element shown on the menu. */
class GoldElementData : Serializable
