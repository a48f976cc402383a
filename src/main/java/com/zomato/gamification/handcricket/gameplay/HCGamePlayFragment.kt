package com.zomato.gamification.handcricket.gameplay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.application.zomato.app.uikit.handleClickAction as resolveClickAction
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.init.AtomicInit

/** The hand-cricket play screen: its center button and the overlay over its bottom. */
class HCGamePlayFragment : Fragment() {

    var gamePlayController: HCGamePlayController? = null

    /** Drives the game on this screen (its [HCGameplayPresenter.repo] holds whether the game runs). */
    var presenter: HCGameplayPresenter? = null
    var centerButton: View? = null
    var bottomOverlayView: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_hc_game_play, container, false).also {
            centerButton = it.findViewById(R.id.center_button)
            bottomOverlayView = it.findViewById(R.id.bottom_overlay)
        }

    /** Runs a game button's [clickAction]; nothing without one or once the screen has left. */
    fun handleClickAction(clickAction: ActionItemData?) {
        val context = context ?: return
        clickAction?.let { resolveClickAction(context, it, null, null, null) }
    }

    /** Shows [container]: its center button can be tapped unless its button row is disabled. */
    fun renderCenterContainer(container: CenterContainer) {
        centerButton?.isEnabled = container.bottomButtonContainer?.isDisabled != true
    }

    /** Shows the match's [state]; [isRunning] tells the game's state whether the match goes on. */
    fun renderMatchState(state: HCGamePlayMatchState, isRunning: Boolean) {
        presenter?.repo?.setRunning(isRunning)
        state.centerContainer?.let { renderCenterContainer(it) }
    }

    /** The game reported the event [eventName] (with [eventData]): it goes to the app's tracking with the game's data. */
    fun handleGameEvent(eventName: String?, eventData: String?) {
        eventName ?: return
        AtomicInit.providerHolder?.trackingProvider
            ?.trackEvent(gamePlayController?.gameData, eventName, mapOf("data" to eventData))
    }
}
