package com.application.zomato.zpl

import android.widget.Toast
import com.application.zomato.R
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.data.action.ActionCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Hears how a ZPL page action's server call ended: a success runs its follow-up action, a failure says so. */
class ZPLActionCallback(private val fragment: ZPLFragment) : ActionCallback {
    override fun onSuccess(actionItemData: ActionItemData?) {
        ActionItemResolver.resolve(actionItemData, fragment.context, sourceTag = fragment.sourceTag)
    }

    override fun onFailure(actionItemData: ActionItemData?) {
        val context = fragment.context ?: return
        Toast.makeText(context, context.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show()
    }
}
