package com.zomato.chatsdk.activities.fragments

import androidx.fragment.app.Fragment
import com.application.zomato.app.uikit.handleClickAction as resolveClickAction
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The chat's page that asks for feedback on a message. */
class MessageFeedbackFragment : Fragment() {

    /** Runs the action of a tapped icon or button of the page; without a screen or action, nothing. */
    fun onClickAction(clickAction: ActionItemData?) {
        val context = context ?: return
        clickAction?.let { resolveClickAction(context, it, null, null, null) }
    }
}
