package com.library.zomato.ordering.menucart.filter

/** The menu's filters. */
class FilterRepository
