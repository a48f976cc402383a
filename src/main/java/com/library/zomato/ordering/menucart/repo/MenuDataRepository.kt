package com.library.zomato.ordering.menucart.repo

/** The menu page's repository of menu data (the menu-cart screen hands it out by its class). */
interface MenuDataRepository
