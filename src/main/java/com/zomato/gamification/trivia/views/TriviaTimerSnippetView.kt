package com.zomato.gamification.trivia.views

import android.content.Context
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The trivia's timer strip ([data]); a tap goes to [interaction]. */
class TriviaTimerSnippetView(context: Context) : FrameLayout(context) {
    var interaction: Interaction? = null
    var data: UniversalRvData? = null

    interface Interaction {
        fun onTriviaTimerSnippetType1Clicked(data: UniversalRvData?)
    }
}
