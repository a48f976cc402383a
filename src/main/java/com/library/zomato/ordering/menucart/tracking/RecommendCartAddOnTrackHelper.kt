package com.library.zomato.ordering.menucart.tracking

/** Tracks the cart's recommended add-ons; the menu repository holds one. */
class RecommendCartAddOnTrackHelper
