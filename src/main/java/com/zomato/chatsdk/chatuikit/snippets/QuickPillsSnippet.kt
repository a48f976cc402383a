package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.widget.FrameLayout
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A quick-reply pill of the chat; a tap tells [listener] with its [pill]. */
class QuickPillsSnippet(context: Context, val listener: Listener) : FrameLayout(context) {
    interface Listener {
        fun onPillClicked(pill: PillData)
    }

    var pill: PillData? = null
}

/** A quick-reply pill: its text, sent as the reply. */
class PillData(
    @SerializedName("text")
    val text: String? = null
) : Serializable
