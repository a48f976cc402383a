package com.zomato.gamification.handcricket.gameplay

/** A hand-cricket game's state: whether the game is running (it stops once its screen goes away). */
class HCGamePlayRepo {
    var isRunning = false
        private set

    fun setRunning(running: Boolean) {
        isRunning = running
    }
}
