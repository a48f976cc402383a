package com.zomato.library.locations.address.v2.models

import java.io.Serializable

/** How the confirm-location screen's search bar is shown. */
class SearchBarConfig : Serializable
