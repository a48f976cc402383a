package com.library.zomato.ordering.searchv14.filterv14

/** Hears the search filter sheet (v14); the menu's tab screens take its events. */
interface FilterV14Listener
