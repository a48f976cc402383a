package com.zomato.ui.lib.data.connectingLink

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * A link row with a right button; when its data has dropdown items, a tap on the button opens them
 * as radio choices under [anchorView] instead.
 */
class ZConnectingLinkSnippetType1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    val listener: Listener? = null
) : FrameLayout(context, attrs) {
    interface Listener {
        fun onRightButtonClicked(buttonData: ButtonData?)

        /** The user picked [item] in the dropdown. */
        fun onDropdownItemSelected(item: ConnectingLinkDropdownItem?)
    }

    var snippetData: ZConnectingLinkSnippetDataType1? = null

    /** The view the dropdown opens under (the right button), else the row. */
    var anchorView: View = this

    /** The dropdown's top and bottom padding, and each choice's padding. */
    var verticalPadding: Int = 0
    var itemPadding: Int = 0
}

/** A link row's data: its title, right button and dropdown. */
class ZConnectingLinkSnippetDataType1(
    @SerializedName("title")
    val titleData: TextData? = null,
    @SerializedName("right_button")
    val rightButtonData: ButtonData? = null,
    @SerializedName("dropdown")
    val radioDropdownObject: ConnectingLinkDropdownData? = null
) : Serializable

/** The dropdown's choices. */
class ConnectingLinkDropdownData(
    @SerializedName("items")
    val items: List<ConnectingLinkDropdownItem>? = null
) : Serializable

/** One choice of the dropdown: its title and whether it is the picked one. */
class ConnectingLinkDropdownItem(
    @SerializedName("title")
    val titleData: TextData? = null,
    @SerializedName("is_selected")
    var isSelected: Boolean? = null
) : Serializable
