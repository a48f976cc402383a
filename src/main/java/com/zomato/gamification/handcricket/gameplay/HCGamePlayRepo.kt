package com.zomato.gamification.handcricket.gameplay

import androidx.lifecycle.MutableLiveData

/**
 * A hand-cricket game's state: whether the game is running (it stops once its screen goes away),
 * the match states still to play ([pendingStates], in order), the latest one taken up and the one
 * the screen shows.
 */
class HCGamePlayRepo {
    var isRunning = false
        private set

    fun setRunning(running: Boolean) {
        isRunning = running
    }

    val pendingStates = ArrayDeque<HCGamePlayMatchState>()
    private val latestState = MutableLiveData<HCGamePlayMatchState>()
    private val displayedState = MutableLiveData<HCGamePlayMatchState>()

    fun latestStateLiveData(): MutableLiveData<HCGamePlayMatchState> = latestState

    fun displayedStateLiveData(): MutableLiveData<HCGamePlayMatchState> = displayedState

    /** Takes up the next pending state as the latest, while the game runs. */
    fun processNext() {
        if (isRunning) pendingStates.removeFirstOrNull()?.let { latestState.postValue(it) }
    }
}
