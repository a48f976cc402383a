package com.library.zomato.ordering.menucart.tracking

/** Tracks the menu's or the cart's events. */
class TrackingHelper
