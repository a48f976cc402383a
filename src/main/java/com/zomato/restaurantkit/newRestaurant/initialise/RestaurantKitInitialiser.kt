package com.zomato.restaurantkit.newRestaurant.initialise

import android.app.Activity
import com.application.zomato.app.uikit.handleClickAction
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The restaurant kit's link to the app: [communicator] runs the kit's actions. */
object RestaurantKitInitialiser {

    interface Communicator {
        /** Runs [action] in [activity]; [extra] is what the screen hands with it, if anything. */
        fun handleClickAction(activity: Activity, action: ActionItemData?, extra: Any?)
    }

    /** By default, actions go to the app's action resolver. */
    @JvmStatic
    var communicator: Communicator = object : Communicator {
        override fun handleClickAction(activity: Activity, action: ActionItemData?, extra: Any?) {
            if (action != null) handleClickAction(activity, action, null, null, null)
        }
    }
}
