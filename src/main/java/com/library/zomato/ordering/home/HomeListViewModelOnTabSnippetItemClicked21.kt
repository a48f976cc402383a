/*
 * Copies the home interaction's current state, which may be null, into the repository.
 */
package com.library.zomato.ordering.home

@Suppress("FunctionName")
internal fun (() -> Unit).onTabSnippetItemClicked21(model: HomeListViewModel) {
    val repository = model.repository
    repository.updateCurrentState(model.interactionHome?.currentState)
}
