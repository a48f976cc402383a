package com.zomato.crystal.viewmodel

/**
 * Asked of the order-tracking screen (through its `get(Class)`) by a child that needs the
 * screen's view model whatever its contract; the screen answers with its view model.
 */
interface CrystalViewModelProvider
