package com.library.zomato.ordering.home

/** The helper a home list page keeps for its list (HomeListFragment holds one; none of it is read yet). */
class HomeListHelper
