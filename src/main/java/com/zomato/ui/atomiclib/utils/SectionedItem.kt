package com.zomato.ui.atomiclib.utils

/**
 * An item of a section in a grouped list (e.g. one option of a radio group): the group it belongs
 * to, its section, whether it is the picked one, and the body it adds to a request once picked.
 */
interface SectionedItem {
    val groupId: String?
    var sectionId: Int?
    var isSelected: Boolean?
    var postBody: String?
}
