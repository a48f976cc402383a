package com.zomato.dining.clickAction

import androidx.fragment.app.FragmentActivity
import com.application.zomato.app.uikit.handleClickAction
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Runs the dining pages' click actions through the app's action resolver. */
object DiningClickActionHandler {
    /** Runs [data] in [activity]; nothing without either. */
    @JvmStatic
    fun handleClickAction(data: ActionItemData?, activity: FragmentActivity?) {
        if (data == null || activity == null) return
        handleClickAction(activity, data, null, null, null)
    }
}
