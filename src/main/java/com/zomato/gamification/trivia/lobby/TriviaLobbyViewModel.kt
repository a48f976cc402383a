package com.zomato.gamification.trivia.lobby

/**
 * The trivia lobby's view model. Its mappings live in the shared mapper classes, which read
 * [STATIC_INIT_VALUE] first so that this class is initialised before they run.
 */
class TriviaLobbyViewModel {
    companion object {
        @JvmField
        val STATIC_INIT_VALUE: Int = 0
    }
}
