package com.zomato.ui.lib.organisms.snippets.radiobutton.type9

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** Selects (or clears) the radio button [childId] of group [parentId]; the list redraws that row. */
class UpdateRadioButtonSelectionStatus(
    val childId: String?,
    val parentId: String?,
    val isSelected: Boolean
) : UniversalRvData
