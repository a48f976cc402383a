package com.application.zomato.newRestaurant.view

import com.library.zomato.ordering.menucart.views.MenuCartActivity

/** The restaurant page: the menu and cart screen opened for one restaurant. */
open class ResMenuCartActivity : MenuCartActivity()
