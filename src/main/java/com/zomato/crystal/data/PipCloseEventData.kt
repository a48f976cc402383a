package com.zomato.crystal.data

import java.io.Serializable

/**
 * Asks the order-tracking page to leave picture-in-picture: the order whose page it is ([tabId];
 * null: whichever order the page shows).
 */
class PipCloseEventData(
    val tabId: String? = null,
) : Serializable
