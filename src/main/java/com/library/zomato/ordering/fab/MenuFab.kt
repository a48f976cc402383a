package com.library.zomato.ordering.fab

import android.view.View
import android.widget.TextView
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The menu's floating button, whose list jumps to a menu section. */
class MenuFab {
    /** The button's open list, while it is made. */
    var holder: Holder? = null

    interface Holder {
        /** Closes the list; [onCollapsed] runs once it closed. */
        fun collapse(onCollapsed: (() -> Unit)?)
    }

    /** Told of a tap on the floating button itself (set by the page that shows it). */
    var fabListener: FabListener? = null

    interface FabListener {
        fun onMenuFabClicked(view: View?)
    }

    /** The opened list of sections (null until the button opens one). */
    var popup: MenuFabV2.Popup? = null

    /** Whether the list of sections shows. */
    fun isOpen(): Boolean = popup?.menuView?.visibility == View.VISIBLE

    /** Shows ([expanded]) or hides the list of sections. */
    fun setExpanded(expanded: Boolean) {
        popup?.menuView?.visibility = if (expanded) View.VISIBLE else View.GONE
    }

    /** The button's open list over [anchorView]: [select] marks the section picked (null: none); a close tells [listener]. */
    class MenuPopup(val anchorView: View?) {
        var selected: FabListData? = null
        var listener: Listener? = null

        interface Listener {
            fun onMenuClosed()
        }

        fun select(item: FabListData?) {
            selected = item
        }
    }

    /** A row of the floating button's list: the section it jumps to. */
    class FabListData(val id: String? = null, val name: String? = null) : Serializable

    /** The server's data of the second kind of button: its tooltip and the header of its list. */
    class FabButtonData(
        @SerializedName("tooltip_config") val tooltipConfig: ToolTipConfigData? = null,
        @SerializedName("list_config") val fabListConfigData: FabListConfigData? = null
    ) : Serializable

    /** The header of the button's list: its title and first subtitle. */
    class FabListConfigData(
        @SerializedName("title") val title: TextData? = null,
        @SerializedName("subtitle1") val subtitle1Data: TextData? = null
    ) : Serializable

    /** The menu button of the second kind, with its tooltip ([toolTip], while shown) and who hears of it. */
    class MenuFabData2 {
        var toolTip: ToolTipConfigData? = null
        var listener: ToolTipListener? = null

        /** The button's server data. */
        var buttonData: FabButtonData? = null

        /** The button's views, set when it is made: its [root], the tooltip view, its list's header ([textContainer]: title and subtitle) and close row. */
        lateinit var root: View
        var tooltip: View? = null
        lateinit var textContainer: View
        lateinit var titleView: ZTextView
        lateinit var subtitleView: ZTextView
        lateinit var closeContainer: View
        lateinit var closeText: TextView

        /** Whether taps on the button act, and who hears them (the root and the close row). */
        var clickEnabled: Boolean = true
        var clickDispatcher: View.OnClickListener? = null

        private var expandedState = false

        fun setExpanded(expanded: Boolean) {
            expandedState = expanded
        }

        /** Shows the button as its state says: the list's header and close row only while open; [animate] fades them in. */
        fun updateState(animate: Boolean, onUpdated: (() -> Unit)?) {
            val visibility = if (expandedState) View.VISIBLE else View.GONE
            closeContainer.visibility = visibility
            // The header shows only while open, and only when its title or first subtitle has text
            // (as GoldHistoryClickListener case 9 sets it up).
            val listConfig = buttonData?.fabListConfigData
            val hasHeaderText = !listConfig?.title?.text.isNullOrEmpty() || !listConfig?.subtitle1Data?.text.isNullOrEmpty()
            textContainer.visibility = if (hasHeaderText) visibility else View.GONE
            if (animate && expandedState) {
                closeContainer.alpha = 0f
                closeContainer.animate().alpha(1f).start()
            }
            onUpdated?.invoke()
        }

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
