package com.zomato.android.zcommons.init

import android.app.Activity
import androidx.fragment.app.Fragment
import com.zomato.android.zcommons.clickAction.BaseCommonsClickActionHandler
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.ui.atomiclib.data.action.ActionCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.application.zomato.app.uikit.handleClickAction as resolveClickAction

/**
 * The commons kit's click-action handlers, by the key of the app part they serve ("Zomato" is the
 * app itself); a key with no handler gets none, and its clicks are dropped.
 */
object CommonsInitializer {

    /** Runs server click actions in the app's screens. */
    class ClickActionHandler : BaseCommonsClickActionHandler {
        override fun handleClickAction(
            actionItemData: ActionItemData?,
            activity: Activity?,
            callback: ActionCallback?,
            fragment: Fragment?,
            flowType: FLOW_TYPE
        ): Boolean {
            val context = activity ?: fragment?.activity ?: return false
            return actionItemData != null && resolveClickAction(context, actionItemData, callback, null, null)
        }
    }

    private val handlers = hashMapOf("Zomato" to ClickActionHandler())

    /** The handler registered for [key], or null. */
    @JvmStatic
    fun getClickActionHandler(key: String?): ClickActionHandler? = handlers[key]

    /** The key of the JSON parser ([com.zomato.commons.network.BaseGsonParser]) of the app part [key]: its own. */
    @JvmStatic
    fun getGsonParserKey(key: String?): String? = key
}
