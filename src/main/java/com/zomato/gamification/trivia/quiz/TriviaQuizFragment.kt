package com.zomato.gamification.trivia.quiz

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Chronometer
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** The trivia game's quiz page: one question at a time, timed by [quizTimer]; [quizViewModel] moves through them. */
class TriviaQuizFragment : Fragment() {
    var quizTimer: Chronometer? = null
    val quizViewModel: TriviaQuizViewModel by lazy { ViewModelProvider(this)[TriviaQuizViewModel::class.java] }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        Chronometer(inflater.context).also { quizTimer = it }

    /** The quiz's state: the index of the question shown (-1 before the first). */
    class TriviaQuizViewModel : ViewModel() {
        val questionIndex = MutableLiveData(-1)

        fun startNextQuestion() {
            questionIndex.value = (questionIndex.value ?: -1) + 1
        }
    }
}
