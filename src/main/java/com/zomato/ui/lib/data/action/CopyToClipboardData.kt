package com.zomato.ui.lib.data.action

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A "copy to clipboard" action's data: the [text] to copy. */
class CopyToClipboardData(@SerializedName("text") val text: String? = null) : Serializable
