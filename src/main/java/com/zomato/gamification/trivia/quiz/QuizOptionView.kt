package com.zomato.gamification.trivia.quiz

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One answer of a trivia question ([optionData]); a tap on it goes to [interaction]. */
class QuizOptionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    var optionData: QuizOptionData? = null
    var interaction: Interaction? = null

    interface Interaction {
        fun onOptionClicked(view: View?, optionData: QuizOptionData?)
    }
}

/** An answer of a trivia question, as the server sends it. */
class QuizOptionData(
    @SerializedName("id")
    val id: String? = null
) : Serializable
