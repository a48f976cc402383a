package com.library.zomato.ordering.menucart.views

/** What the menu's rows tell the menu page. */
interface MenuViewInteraction
