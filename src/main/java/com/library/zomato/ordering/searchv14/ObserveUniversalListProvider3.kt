/*
 * Handles each universal list response later by posting an action to the toro container. Nothing
 * is posted if that container is null.
 */
package com.library.zomato.ordering.searchv14

import com.zomato.ui.lib.data.interfaces.UniversalListResponse

internal class ObserveUniversalListProvider3(
    private val fragment: SearchV14Fragment
) : (UniversalListResponse?) -> Unit {
    override fun invoke(it: UniversalListResponse?) {
        fragment.toroContainer?.post(
            UniversalListPostAction(
                it,
                fragment
            )
        )
    }
}
