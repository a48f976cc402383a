package com.zomato.android.zcommons.baseinterface

import androidx.fragment.app.Fragment
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.init.CommonsInitializer
import com.zomato.ui.atomiclib.data.action.ActionCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The commons kit's page: runs its click actions through the app's click action handler. */
open class BaseCommonsKitFragment : Fragment() {
    /** Runs [actionItemData] for [flowType]; a server call that it makes reports to [callback]. */
    fun handleClickAction(actionItemData: ActionItemData?, flowType: FLOW_TYPE, callback: ActionCallback?) {
        CommonsInitializer.getClickActionHandler("Zomato")?.handleClickAction(actionItemData, activity, callback, this, flowType)
    }
}
