package com.zomato.gamification.handcricket.room

import com.application.zomato.app.uikit.handleClickAction
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The hand-cricket room page; its [gameButton] shows when it was pressed. */
class HCRoomFragment : BaseFragment() {
    var gameButton: GameButton? = null

    /** The room's live-updates connection, while the room listens to it. */
    var mqttClient: MqttClient? = null

    interface MqttClient {
        /** Stops sending the room's updates to [subscriber]. */
        fun unsubscribe(subscriber: HCRoomFragment)
    }

    /** The room's game button: pressed, it turns off until the room moves on. */
    class GameButton(private val button: ZButton) {
        private var clicked = false

        fun updateClickedState(clicked: Boolean) {
            this.clicked = clicked
            button.isEnabled = !clicked
        }

        /** While [loading] (the button's action is under way), the button is off. */
        fun setLoadingState(loading: Boolean) {
            button.isEnabled = !loading && !clicked
        }
    }

    /** Runs the room's [action] (e.g. its bottom button's) in the page's activity. */
    fun handleClickAction(action: ActionItemData?) = handleRoomClickAction(this, action)

    companion object {
        /** Runs the room button's [action] in the page's activity. */
        @JvmStatic
        fun handleRoomClickAction(fragment: HCRoomFragment, action: ActionItemData?) {
            val context = fragment.context ?: return
            action?.let { handleClickAction(context, it, null, null, null) }
        }
    }
}
