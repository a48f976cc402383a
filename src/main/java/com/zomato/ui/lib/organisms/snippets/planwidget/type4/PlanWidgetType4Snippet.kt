package com.zomato.ui.lib.organisms.snippets.planwidget.type4

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** Plan widget 4: a tap on its bottom right button sends the button's action to [interaction]. */
class PlanWidgetType4Snippet @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var currentData: Data? = null
    var interaction: Interaction? = null

    /** The widget's content, and the strip over it that takes the content's height once measured. */
    val sourceView: View? = LinearLayout(context).also { addView(it) }
    val targetView: View? = View(context).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, 0)) }

    /** The widget's data from the server: its bottom row's buttons. */
    class Data(@SerializedName("bottom_container") val bottomContainer: BottomContainer? = null) : Serializable

    class BottomContainer(@SerializedName("right_button") val rightButton: ButtonData? = null) : Serializable

    interface Interaction {
        fun onBottomRightButtonClicked(clickAction: ActionItemData?)
    }
}
