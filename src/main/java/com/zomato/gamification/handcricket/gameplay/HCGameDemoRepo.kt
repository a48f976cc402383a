package com.zomato.gamification.handcricket.gameplay

/** The hand-cricket game's demo: its [steps] (each a move shown to the player) run in order, one per [runNextStep]. */
class HCGameDemoRepo(private val steps: List<() -> Unit>) {

    /** How many steps have run. */
    var stepsRun = 0
        private set

    /** Runs the demo's next step; after the last step it does nothing. */
    fun runNextStep() {
        val step = steps.getOrNull(stepsRun) ?: return
        stepsRun++
        step()
    }
}
