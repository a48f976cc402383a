package com.library.zomato.ordering.menucart.models

import java.io.Serializable

/** A collapsible row of the menu. */
class MenuCollapsibleItemData : Serializable
