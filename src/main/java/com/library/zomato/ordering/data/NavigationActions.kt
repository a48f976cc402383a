package com.library.zomato.ordering.data

import java.io.Serializable

/** The restaurant page's toolbar actions, as the master API sends them. */
class NavigationActions : Serializable
