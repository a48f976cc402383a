package com.zomato.chatsdk.views

import android.content.Context
import android.widget.FrameLayout
import com.zomato.chatsdk.chatuikit.data.RatingTagsData

/** The tags under a rating question ([questionsAndTagsData]); a tapped tag goes to [listener] with the question's id. */
class RatingTagView(context: Context, val listener: Listener) : FrameLayout(context) {

    /** A rating question ([questionID]) and the tags offered under it. */
    class QuestionsAndTagsData(val questionID: String?, val tags: List<RatingTagsData>?)

    interface Listener {
        fun onTagClicked(questionId: String, tagId: String?)
    }

    var questionsAndTagsData: QuestionsAndTagsData? = null
}
