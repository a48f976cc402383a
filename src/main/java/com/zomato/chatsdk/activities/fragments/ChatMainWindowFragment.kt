package com.zomato.chatsdk.activities.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zomato.chatsdk.chatcorekit.network.response.ChatBaseAction
import com.zomato.chatsdk.chatuikit.rv.ChatWindowView
import com.zomato.chatsdk.repositories.data.ActionOrigin
import com.zomato.chatsdk.viewmodels.ChatSDKMainActivityVM

/** The chat's main window: its message list ([chatWindow]). */
class ChatMainWindowFragment : Fragment() {
    lateinit var chatWindow: ChatWindowView
    var vm: ChatSDKMainActivityVM? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ChatWindowView(inflater.context).also { chatWindow = it }

    /**
     * Runs the chat server's [actions] in order: each one's click action goes to the app's
     * resolver. [origin] tells where they come from (NO_PROGRESS ones show no progress anyway).
     */
    fun handleActions(actions: List<ChatBaseAction>, origin: ActionOrigin) {
        val context = context ?: return
        actions.forEach { action ->
            action.clickAction?.let { com.application.zomato.app.uikit.handleClickAction(context, it, null, null, null) }
        }
    }

    companion object {
        /** Read by ObserverDispatcherV1/V2 so that this class is initialised before they forward a value. */
        @JvmField
        val ChatSDKMessageActionTypeId0: Int = 0
    }
}
