package com.zomato.library.locations.search.model

/** A pick in the location search's list, as its selection event carries it. */
class SelectionModel
