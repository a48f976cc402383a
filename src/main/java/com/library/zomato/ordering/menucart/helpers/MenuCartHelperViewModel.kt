package com.library.zomato.ordering.menucart.helpers

import androidx.lifecycle.ViewModel

/** The menu page's helper view model (the menu-cart screen hands it out by its class). */
class MenuCartHelperViewModel : ViewModel()
