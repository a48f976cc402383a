package com.application.zomato.user.drawer

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.commons.common.DataWrapper
import com.zomato.ui.atomiclib.data.action.ActionCallbackHandler
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.lang.ref.WeakReference

/**
 * The drawer's click handler in its [activity]. It becomes [viewModel]'s click handler, so the
 * actions that the drawer runs come to it first: a location change is handed to the drawer as an
 * [actionEvent] (the drawer's host changes the location); other actions run as usual.
 */
class DrawerClickHandlerImpl(
    activity: WeakReference<Activity?>,
    viewModel: DrawerViewModel?
) : ActionCallbackHandler {

    private val _actionEvent = MutableLiveData<DataWrapper<ActionItemData>>()

    /** The actions that the drawer itself handles (a location change), one event per tap. */
    val actionEvent: LiveData<DataWrapper<ActionItemData>> = _actionEvent

    init {
        viewModel?.clickHandler = this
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
