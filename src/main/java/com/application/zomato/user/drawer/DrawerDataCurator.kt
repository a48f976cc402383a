package com.application.zomato.user.drawer

import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

/** Builds the pieces of the drawer's list rows from the drawer data. */
class DrawerDataCurator {

    companion object {
        /** The space (px) a drawer row keeps around itself: [horizontal] at its sides, [vertical] above and below it. */
        @JvmStatic
        fun getSpacingConfiguration(horizontal: Int, vertical: Int): SpacingConfiguration =
            SpacingConfiguration(horizontal, vertical, horizontal, vertical)
    }
}
