package com.library.zomato.ordering.menucart.rv.data

import java.io.Serializable

/** The data of the menu's floating button. */
class MenuFabData : Serializable
