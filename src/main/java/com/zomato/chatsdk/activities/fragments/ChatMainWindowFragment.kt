package com.zomato.chatsdk.activities.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zomato.chatsdk.chatuikit.rv.ChatWindowView

/** The chat's main window: its message list ([chatWindow]). */
class ChatMainWindowFragment : Fragment() {
    lateinit var chatWindow: ChatWindowView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ChatWindowView(inflater.context).also { chatWindow = it }
}
