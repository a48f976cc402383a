package com.library.zomato.ordering.menucart.helpers

/** The helper a menu tab screen hands to its view model. */
class MenuTabHelper
