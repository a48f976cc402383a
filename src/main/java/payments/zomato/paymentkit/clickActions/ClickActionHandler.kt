package payments.zomato.paymentkit.clickActions

import android.content.Context
import com.application.zomato.app.uikit.handleClickAction as runAppAction
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Runs the payment pages' click actions. */
object ClickActionHandler {

    /** Hears an action that the app's resolver does not run. */
    fun interface Listener {
        fun onClickAction(action: ActionItemData)
    }

    /** Runs [action] in [context]; one that the app does not run goes to [listener]. */
    @JvmStatic
    fun handleClickAction(context: Context, action: ActionItemData?, listener: Listener?) {
        if (action != null && !runAppAction(context, action, null, null, null)) listener?.onClickAction(action)
    }
}
