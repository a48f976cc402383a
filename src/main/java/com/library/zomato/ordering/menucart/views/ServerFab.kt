package com.library.zomato.ordering.menucart.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.library.zomato.ordering.menucart.models.CallServerStates
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallCompletionListener

/** The menu's floating button that runs a server call; it shows the call's [state] (a CallServerStates value). */
class ServerFab @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    var state: Int = CallServerStates.INACTIVE.value
        private set

    /** Shows [newState]; while a call runs (ACTIVE) the button takes no taps. [animate] fades the change in. */
    fun updateState(newState: Int, animate: Boolean) {
        state = newState
        isEnabled = newState != CallServerStates.ACTIVE.value
        if (animate) {
            alpha = 0.5f
            animate().alpha(1f).start()
        }
    }

    /** Tells [serverFab] how the call of [actionItemData] ended. */
    class ApiCompletionListener(val actionItemData: ActionItemData, val serverFab: ServerFab) : ApiCallCompletionListener {
        override fun onSuccess() = serverFab.updateState(CallServerStates.SUCCESS.value, true)

        override fun onFailure() = serverFab.updateState(CallServerStates.FAILURE.value, true)
    }
}
