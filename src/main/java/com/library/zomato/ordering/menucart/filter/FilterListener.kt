package com.library.zomato.ordering.menucart.filter

/** Hears the menu's filters. */
interface FilterListener
