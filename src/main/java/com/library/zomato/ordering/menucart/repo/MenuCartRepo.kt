package com.library.zomato.ordering.menucart.repo

/** The menu's repository as the menu-cart screen's view model exposes it. */
interface MenuCartRepo
