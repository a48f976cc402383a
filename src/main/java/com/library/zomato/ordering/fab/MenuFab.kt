package com.library.zomato.ordering.fab

import java.io.Serializable

/** The menu's floating button, whose list jumps to a menu section. */
class MenuFab {
    /** A row of the floating button's list: the section it jumps to. */
    class FabListData(val id: String? = null, val name: String? = null) : Serializable
}
