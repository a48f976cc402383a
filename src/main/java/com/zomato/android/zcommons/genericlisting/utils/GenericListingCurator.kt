package com.zomato.android.zcommons.genericlisting.utils

import com.library.zomato.ordering.searchv14.source.curators.SnippetCurator
import com.zomato.android.zcommons.genericlisting.data.GenericListingResponse
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Turns a generic listing response into the list the page shows.
 */
class GenericListingCurator(val useStaggered: Boolean) {

    /** The defaults form: bit 0 of [mask] leaves [useStaggered] at false. */
    constructor(useStaggered: Boolean, mask: Int, marker: DefaultConstructorMarker?) :
        this(if (mask and 1 != 0) false else useStaggered)

    /** The list items of the response's result snippets in order (see [SnippetCurator]). */
    fun curateGenericResponse(response: GenericListingResponse, extra: Any?): List<UniversalRvData> =
        SnippetCurator.curateSnippets(response.results)
}
