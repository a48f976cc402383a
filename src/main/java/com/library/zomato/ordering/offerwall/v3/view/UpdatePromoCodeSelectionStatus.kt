package com.library.zomato.ordering.offerwall.v3.view

import java.io.Serializable

/** Marks the choice [childId] of the offer group [parentId] as chosen or not ([isSelected]). */
class UpdatePromoCodeSelectionStatus(
    val parentId: String?,
    val childId: String?,
    val isSelected: Boolean
) : Serializable
