package com.zomato.gamification.trivia.generic

import androidx.lifecycle.ViewModel

/** The trivia game's generic page view model: its results are turned into rows by [triviaHelper]. */
class TriviaGenericViewModel : ViewModel() {
    val triviaHelper = TriviaHelper()
}
