package com.library.zomato.ordering.data

import java.io.Serializable

/** The colours the server gives the menu page. */
class MenuColorConfig : Serializable
