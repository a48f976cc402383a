package com.zomato.ui.lib.organisms.snippets.checkbox.type5

import android.content.Context
import android.widget.FrameLayout
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** A checkbox snippet (type 5); the button at its bottom tells [listener] its action. */
class ZCheckboxType5Snippet(context: Context) : FrameLayout(context) {
    interface Listener {
        fun onBottomContainerButtonClicked(clickAction: ActionItemData?)
    }

    var listener: Listener? = null
    var data: ZCheckboxType5Data? = null
}

/** A type 5 checkbox snippet's data: its bottom row's button. */
class ZCheckboxType5Data(
    @SerializedName("bottom_container")
    val bottomContainerData: BottomContainerData? = null
) : Serializable {
    class BottomContainerData(
        @SerializedName("button")
        val buttonData: ButtonData? = null
    ) : Serializable
}
