package com.zomato.android.locationkit.data

import java.io.Serializable

/** A message the confirm-location screen shows (e.g. why the location can't be served). */
class MessageData : Serializable
