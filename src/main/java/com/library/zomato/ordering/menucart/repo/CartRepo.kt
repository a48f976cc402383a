package com.library.zomato.ordering.menucart.repo

/** The cart's repository as the menu-cart screen's view model exposes it. */
interface CartRepo
