package com.zomato.ui.atomiclib.data

import java.io.Serializable

/** A row that the server names: its [identificationData] holds its id. */
interface IdentificationDataProvider {
    val identificationData: IdentificationData?

    /** The server's id of a row. */
    class IdentificationData(val id: String? = null) : Serializable
}
