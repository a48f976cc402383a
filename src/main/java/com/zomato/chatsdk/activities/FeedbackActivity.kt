package com.zomato.chatsdk.activities

import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.zomato.chatsdk.viewmodels.FeedbackActivityVM

/** The chat's feedback page; its back arrow goes back. Its questions are in [questionsContainer]; it rates [messageId] of [conversationId]. */
class FeedbackActivity : AppCompatActivity() {
    var questionsContainer: LinearLayout? = null
    var vm: FeedbackActivityVM? = null
    var conversationId: String? = null
    var messageId: String? = null
}
