package com.zomato.ui.lib.organisms.snippets.crystal.data

import java.io.Serializable

/** The dish-rating sheet that an order-tracking snippet opens (the sheet view model shows it). */
class DishRatingSnippetData : Serializable
