package com.library.zomato.ordering.searchv14

/** The search page of page type "v18" ([SearchV14Fragment.newInstance] picks it); it shows as the V14 page does. */
class SearchV18Fragment : SearchV14Fragment()
