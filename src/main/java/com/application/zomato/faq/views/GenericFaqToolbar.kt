package com.application.zomato.faq.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.timelineprogressstepper.ZTimelineProgressStepper

/** The FAQ pages' toolbar; a tap on its button goes to [listener]. */
class GenericFaqToolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    var listener: Listener? = null

    /** The toolbar's data: the action of its left icon. */
    class Model(val leftAction: ActionItemData? = null)

    var model: Model? = null

    /** The page's progress through its steps. */
    val progressStepper = ZTimelineProgressStepper(context).also { addView(it) }

    interface Listener {
        fun onButtonClicked()
    }
}
