package com.zomato.ui.lib.organisms.snippets.checkbox.type5

import android.content.Context
import android.widget.FrameLayout
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import java.io.Serializable

/** A checkbox snippet (type 5); the button at its bottom tells [listener] its action. */
class ZCheckboxType5Snippet(context: Context) : FrameLayout(context) {
    interface Listener {
        fun onBottomContainerButtonClicked(clickAction: ActionItemData?)
    }

    var listener: Listener? = null
    var data: ZCheckboxType5Data? = null

    val currentData: ZCheckboxType5Data? get() = data

    /** The snippet's checkbox, in its top row. */
    val checkBox = ZCheckBox(context).also { addView(it) }

    /** Told of a tap on a disabled checkbox, with the action it then runs. */
    interface Interaction {
        fun onZCheckBoxType5Clicked(clickAction: ActionItemData?)
    }

    var interaction: Interaction? = null
}

/** A type 5 checkbox snippet's data: its bottom row's button. */
class ZCheckboxType5Data(
    @SerializedName("bottom_container")
    val bottomContainerData: BottomContainerData? = null,
    @SerializedName("top_container")
    val topContainerData: TopContainerData? = null
) : Serializable {
    /** The top row: its checkbox and the row's own action. */
    class TopContainerData(
        @SerializedName("checkbox")
        val checkBoxData: CheckBoxData? = null,
        @SerializedName("click_action")
        val clickAction: ActionItemData? = null
    ) : Serializable

    class BottomContainerData(
        @SerializedName("button")
        val buttonData: ButtonData? = null
    ) : Serializable
}
