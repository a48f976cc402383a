package com.library.zomato.ordering.menucart.repo

import java.io.Serializable

/** A choice picked for an item's customisation on a page of its own: the choice [choiceId] of the group [groupId]. */
class CustomiseItemSelectResultModel(val groupId: String, val choiceId: String) : Serializable
