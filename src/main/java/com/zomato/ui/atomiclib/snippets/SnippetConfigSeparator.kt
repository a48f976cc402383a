package com.zomato.ui.atomiclib.snippets

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A separator line that the server configures for a snippet. */
class SnippetConfigSeparator(
    @SerializedName("separator_type")
    val snippetConfigSeparatorType: SnippetConfigSeparatorType? = null
) : Serializable

/** How a separator is drawn: [type] "dashed" or plain. */
class SnippetConfigSeparatorType(
    @SerializedName("type")
    val type: String? = null
) : Serializable
