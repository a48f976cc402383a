package com.zomato.android.zcommons.baseinterface

import android.net.Uri
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A screen that runs its pages' server actions and opens their links. */
interface CommonActionsHandler {
    fun resolveAction(actionItemData: ActionItemData?)
    fun openUri(uri: Uri)
}
