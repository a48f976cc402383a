package com.zomato.ui.atomiclib.data.interfaces

/** A row that is one option ([id]) of a group ([parentId]), e.g. a radio button of a list. */
interface ChildItemIdentifier {
    val id: String?
    val parentId: String?
}
