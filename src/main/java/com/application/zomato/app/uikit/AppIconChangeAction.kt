/*
 * Handles a tap in the app-icon change prompt. It first runs the button's own click action, then
 * records the user's choice in preferences according to which of the prompt's two buttons was
 * tapped.
 */
package com.application.zomato.app.uikit

import android.content.Context

import com.application.zomato.appicon.AppIcon
import com.application.zomato.utils.model.OpenChangeAppIconActionData
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.logging.CrashLogger
import com.zomato.ui.atomiclib.data.action.ActionCallback
import com.zomato.ui.atomiclib.data.action.ActionCallbackHandler
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

import java.util.Locale

import kotlin.jvm.internal.Lambda

internal class AppIconChangeAction(
    private val actionData: Any?,
    private val context: Context,
    private val apiCallActionListener: ActionCallback?,
    private val actionCallbackHandler: ActionCallbackHandler?,
    private val actionHandler: ((ActionItemData, UniversalRvData, Any?) -> Unit)?
) : Lambda<Unit>(1), (ButtonData?) -> Unit {

    /**
     * A null button is ignored entirely, so no click action runs and no preference changes.
     */
    override fun invoke(buttonData: ButtonData?) {
        if (buttonData == null) {
            return
        }
        val clickAction = buttonData.clickAction
        if (clickAction != null) {
            handleClickAction(context, clickAction, apiCallActionListener, actionCallbackHandler, actionHandler)
        }
        // actionData must be an OpenChangeAppIconActionData, and another type or null fails this
        // cast after the click action has already run.
        val iconActionData = actionData as OpenChangeAppIconActionData
        // Buttons are matched by equality against the prompt's data, and a button equal to neither
        // of them changes no preference.
        if (buttonData == iconActionData.positiveButton) {
            val newAppIconType = iconActionData.newAppIconType
            if (newAppIconType != null) {
                val appIcon: AppIcon = try {
                    // The name is upper-cased with the root locale before the enum lookup, so a
                    // lowercase name matches an upper-case constant. An unknown name throws, is
                    // logged, and falls back to DEFAULT, so a key is still written.
                    AppIcon.valueOf(newAppIconType.uppercase(Locale.ROOT))
                } catch (th: Throwable) {
                    CrashLogger.logException(th)
                    AppIcon.DEFAULT
                }
                BasePreferencesManager.putString("current_app_icon_type", appIcon.key)
            }
        } else if (buttonData == iconActionData.negativeButton) {
            BasePreferencesManager.putBoolean("has_not_opted_icon_change", true)
        }
    }
}
