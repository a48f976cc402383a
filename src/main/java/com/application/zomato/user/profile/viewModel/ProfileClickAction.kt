package com.application.zomato.user.profile.viewModel

import android.view.View
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A profile header's tap: runs its server [actionData] from the tapped view's screen. */
class ProfileClickAction(private val actionData: ActionItemData) : View.OnClickListener {
    override fun onClick(view: View) {
        ActionItemResolver.resolve(actionData, view.context)
    }
}
