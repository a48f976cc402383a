package com.library.zomato.ordering.history.view

import com.library.zomato.ordering.searchv14.SearchV14Fragment

/**
 * The order-history page: a search page ([SearchV14Fragment]) over the user's past orders, whose
 * list its search view model loads.
 */
open class GenericHistoryFragment : SearchV14Fragment()
