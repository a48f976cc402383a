package com.zomato.crystal.util

/**
 * The order-tracking screen as its view model holds it: the activity and the screen's state that
 * the view model asks about (see [CrystalFragmentInteraction]).
 */
interface CrystalContextHolder : CrystalFragmentInteraction
