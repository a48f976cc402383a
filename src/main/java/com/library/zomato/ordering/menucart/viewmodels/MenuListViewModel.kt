package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.ViewModel

/** The view model of the menu's item list (the menu-cart screen hands it out by its class). */
class MenuListViewModel : ViewModel()
