package com.library.zomato.ordering.fab

import java.io.Serializable

/** The menu's floating button as the server sends it. */
class MenuFabButtonData : Serializable
