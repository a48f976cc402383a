package com.zomato.chatsdk.views

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout

/** A question of the chat's feedback page; a text question has its answer field ([inputEditText]). */
class FeedbackQuestionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    var inputEditText: EditText? = null
}
