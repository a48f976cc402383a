package com.zomato.gamification.trivia.quiz

/** Keeps the quiz's answers by question id, and whether each was right once the server said. */
class TriviaQuizController {
    class AnswerModel {
        var isCorrect: Boolean? = null
    }

    val answerModels = HashMap<String, AnswerModel>()
}
