package com.library.zomato.ordering.menucart.models

import java.io.Serializable

/** How the menu's tab bar looks. */
class MenuTabsLayoutUiData : Serializable
