package com.zomato.library.locations.newuser.models

import java.io.Serializable

/** How the new user's location page is opened. */
class NewUserLocationInitConfig : Serializable
