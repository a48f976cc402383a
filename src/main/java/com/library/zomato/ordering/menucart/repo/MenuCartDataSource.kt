package com.library.zomato.ordering.menucart.repo

/** Where the menu and cart's data comes from (the menu-cart screen gives out a new one each time it is asked). */
interface MenuCartDataSource

/** The menu-cart data source of the app. */
class MenuCartDataSourceImpl : MenuCartDataSource
