package com.zomato.ui.lib.organisms.snippets.crystal.masthead.type1

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** What the image masthead tells its screen. */
interface MastHeadType1Contract {

    interface Interaction {
        fun onMastHeadType1Clicked(clickAction: ActionItemData?)
    }
}
