package com.library.zomato.ordering.fab

import java.io.Serializable

/** The menu's floating button, whose list jumps to a menu section. */
class MenuFab {
    /** The button's open list, while it is made. */
    var holder: Holder? = null

    interface Holder {
        /** Closes the list; [onCollapsed] runs once it closed. */
        fun collapse(onCollapsed: (() -> Unit)?)
    }

    /** A row of the floating button's list: the section it jumps to. */
    class FabListData(val id: String? = null, val name: String? = null) : Serializable

    /** The menu button of the second kind, with its tooltip ([toolTip], while shown) and who hears of it. */
    class MenuFabData2 {
        var toolTip: ToolTipConfigData? = null
        var listener: ToolTipListener? = null

        interface ToolTipListener {
            fun onToolTipShown(config: ToolTipConfigData?)
            fun onToolTipClicked(config: ToolTipConfigData?)
        }

        fun showToolTip(config: ToolTipConfigData?) {
            toolTip = config
            listener?.onToolTipShown(config)
        }

        /** A tap on the tooltip closes it and tells the listener. */
        fun handleToolTipClick(config: ToolTipConfigData?) {
            toolTip = null
            listener?.onToolTipClicked(config)
        }
    }
}
