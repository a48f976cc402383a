package com.zomato.gamification.trivia

import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.application.zomato.app.ZomatoApp
import com.zomato.gamification.trivia.quiz.TriviaQuizVideoView

/** Helpers of the trivia screens. */
object TriviaUtils {
    /** Shows [config]'s message in [messageView] when given, else as a toast; nothing without a message. */
    @JvmStatic
    fun showLowInternetConfig(config: TriviaQuizVideoView.LowInternetConfig?, messageView: TextView?) {
        val message = config?.message ?: return
        if (messageView != null) {
            messageView.text = message
            messageView.visibility = View.VISIBLE
        } else {
            Toast.makeText(ZomatoApp.instance, message, Toast.LENGTH_SHORT).show()
        }
    }
}
