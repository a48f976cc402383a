package com.zomato.ui.atomiclib.snippets

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** What a screen reader says for a view, as the server sends it. */
class AccessibilityVoiceOverData(
    @SerializedName("text")
    val text: String? = null
) : Serializable
