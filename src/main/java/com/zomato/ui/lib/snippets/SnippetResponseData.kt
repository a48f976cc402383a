package com.zomato.ui.lib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One snippet as the server sends it: its layout (which snippet type it is) and its data. */
open class SnippetResponseData(
    @SerializedName("layout_config")
    @Expose
    val layoutData: LayoutData? = null,
    @SerializedName("snippet_data")
    @Expose
    var snippetData: Any? = null
) : Serializable {

    /** The snippet's type, e.g. "timer_snippet_type_2", and its id on the page. */
    class LayoutData(
        @SerializedName("snippet_type")
        @Expose
        val snippetType: String? = null,
        @SerializedName("id")
        @Expose
        val id: String? = null
    ) : Serializable
}
