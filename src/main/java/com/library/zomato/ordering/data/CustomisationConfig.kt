package com.library.zomato.ordering.data

import java.io.Serializable

/** How the customisation page of an item looks, as the server sends it. */
class CustomisationConfig : Serializable
