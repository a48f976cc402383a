package com.library.zomato.ordering.menucart.models

import java.io.Serializable

/** Where the menu scrolls after a search pick. */
class MenuSearchScrollToAction : Serializable
