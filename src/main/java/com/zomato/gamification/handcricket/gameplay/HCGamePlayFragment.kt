package com.zomato.gamification.handcricket.gameplay

import androidx.fragment.app.Fragment
import com.application.zomato.app.uikit.handleClickAction
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The hand-cricket game's play page. */
class HCGamePlayFragment : Fragment() {

    /** Runs a server [action] of the game (e.g. from a tooltip's image) through the app's action resolver. */
    fun handleClickAction(action: ActionItemData?) {
        if (action == null) return
        context?.let { handleClickAction(it, action, null, null, null) }
    }
}
