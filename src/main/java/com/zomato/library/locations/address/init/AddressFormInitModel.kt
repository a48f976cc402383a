package com.zomato.library.locations.address.init

import java.io.Serializable

/**
 * How the address form opens: the flow that opened it ([source], as tracked), taken from the
 * location search's [sourceModel] when the search opens the form.
 */
class AddressFormInitModel(
    val sourceModel: LocationSearchSourceModel? = null,
    val source: String? = sourceModel?.source
) : Serializable
