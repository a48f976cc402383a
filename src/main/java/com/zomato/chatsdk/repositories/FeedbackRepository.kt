package com.zomato.chatsdk.repositories

import androidx.lifecycle.MutableLiveData
import com.zomato.chatsdk.chatcorekit.network.response.ChatFeedback
import com.zomato.chatsdk.chatcorekit.network.response.SubmitCSAT
import com.zomato.chatsdk.utils.helpers.ChatResult
import com.zomato.chatsdk.utils.helpers.ChatSession
import com.zomato.chatsdk.utils.helpers.runChatCall
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The feedback page's form ([feedback]); [submitFeedback] sends the answers to the chat server. */
class FeedbackRepository {
    var feedback: ChatFeedback? = null

    /** The result of the last submission. */
    val submitResult = MutableLiveData<ChatResult>()

    fun submitFeedback(body: SubmitCSAT) {
        CoroutineScope(Dispatchers.IO).launch {
            submitResult.postValue(runChatCall { ChatSession.service().submitCSAT(body) })
        }
    }
}
