package com.application.zomato.user.drawer

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.application.zomato.app.uikit.handleClickAction
import com.zomato.commons.common.DataWrapper
import com.zomato.ui.atomiclib.data.action.ActionCallbackHandler
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.lang.ref.WeakReference

/**
 * Runs the drawer's taps in the drawer's [activity]. It becomes [viewModel]'s click handler, so the
 * actions that the drawer runs come to it first: a location change is handed to the drawer as an
 * [actionEvent] (the drawer's host changes the location); other actions run as usual.
 */
class DrawerClickHandlerImpl(
    private val activity: WeakReference<Activity?>,
    viewModel: DrawerViewModel?
) : ActionCallbackHandler {

    private val _actionEvent = MutableLiveData<DataWrapper<ActionItemData>>()

    /** The actions that the drawer itself handles (a location change), one event per tap. */
    val actionEvent: LiveData<DataWrapper<ActionItemData>> = _actionEvent

    init {
        viewModel?.clickHandler = this
    }

    /** Runs [action] in the drawer's activity (gone: nothing); returns whether it was handled. */
    fun handleClick(action: ActionItemData): Boolean {
        val context = activity.get() ?: return false
        return handleClickAction(context, action, null, this, null)
    }

    override fun handleAction(actionItemData: ActionItemData): Boolean {
        if (actionItemData.actionType != ACTION_TYPE_CHANGE_LOCATION) return false
        _actionEvent.value = DataWrapper(actionItemData)
        return true
    }

    companion object {
        /** The action type that asks the drawer's host to change the user's location. */
        const val ACTION_TYPE_CHANGE_LOCATION = "change_location"
    }
}
