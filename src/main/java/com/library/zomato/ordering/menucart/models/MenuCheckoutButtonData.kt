package com.library.zomato.ordering.menucart.models

import java.io.Serializable

/** The menu's checkout button. */
class MenuCheckoutButtonData : Serializable
