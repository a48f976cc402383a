package com.zomato.android.zcommons.genericlisting.utils

import com.zomato.android.zcommons.genericlisting.data.GenericListingResponse
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Turns a generic listing response into the list the page shows.
 */
class GenericListingCurator(val useStaggered: Boolean) {

    /** The defaults form: bit 0 of [mask] leaves [useStaggered] at false. */
    constructor(useStaggered: Boolean, mask: Int, marker: DefaultConstructorMarker?) :
        this(if (mask and 1 != 0) false else useStaggered)

    /** The response's results in order, without the missing ones. */
    fun curateGenericResponse(response: GenericListingResponse, extra: Any?): List<Any> =
        response.results.orEmpty().filterNotNull()
}
