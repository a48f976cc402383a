package com.zomato.chatsdk.activities.fragments

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** Who read a chat message ([messageId]): the readers' list, with a progress view while it loads. */
class ReadReceiptsFragment : Fragment() {
    /** Hears the chat session's end (the user was logged out). */
    interface ChatActionListener {
        fun onLogoutUserError()
    }

    /** The conversation the message belongs to. */
    class ReadReceiptsViewModel(val conversationId: String? = null) : ViewModel()

    var messageId: String? = null
    var progressView: View? = null
    var viewModel: ReadReceiptsViewModel? = null
    val adapter = UniversalAdapter()
    var chatActionListener: ChatActionListener? = null
}
