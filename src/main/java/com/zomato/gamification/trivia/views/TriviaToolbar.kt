package com.zomato.gamification.trivia.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.button.ButtonData

/** The trivia game's toolbar: its icons' taps go to [callback] with the icon's button. */
class TriviaToolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /** The toolbar's icons, left and right. */
    class ToolbarData(private val leftIcons: List<ButtonData>? = null, val rightIconArray: List<ButtonData>? = null) {
        fun getLeftIconArray(): List<ButtonData>? = leftIcons
    }

    interface Callback {
        fun onIconClicked(view: View, buttonData: ButtonData?)
    }

    var toolbarData: ToolbarData? = null
    var callback: Callback? = null
}
