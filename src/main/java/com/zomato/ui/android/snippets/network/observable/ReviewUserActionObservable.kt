package com.zomato.ui.android.snippets.network.observable

/** The one place where the user's actions on reviews (likes, comments) are announced to the screens that show them. */
class ReviewUserActionObservable private constructor() {
    companion object {
        private val instance = ReviewUserActionObservable()

        @JvmStatic
        fun getInstance(): ReviewUserActionObservable = instance
    }
}
