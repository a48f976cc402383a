package com.zomato.chatsdk.chatuikit.rv.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.zomato.chatsdk.chatuikit.data.ChatSnippetData
import com.zomato.chatsdk.chatuikit.snippets.ChatSnippet

/** The row of a chat card: its [snippet] shows the card's item. */
class ChatSnippetViewHolder(val snippet: ChatSnippet) : RecyclerView.ViewHolder(snippet) {
    fun bind(data: ChatSnippetData?) {
        snippet.item = data?.item
    }
}
