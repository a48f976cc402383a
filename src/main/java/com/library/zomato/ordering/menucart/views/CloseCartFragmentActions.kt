package com.library.zomato.ordering.menucart.views

/** A host screen that takes over closing its cart page. */
interface CloseCartFragmentActions
