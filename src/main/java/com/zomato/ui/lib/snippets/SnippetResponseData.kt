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

    /** How the list spaces this snippet. */
    @SerializedName("snippet_config")
    @Expose
    var snippetConfig: SnippetConfig? = null

    /** The snippet's type (its layout's). */
    val type: String? get() = layoutData?.snippetType

    /** Whether the list drops the spacing around the snippet, or adds some; [identifier] names the snippet on its page. */
    class SnippetConfig(
        @SerializedName("should_remove_offset")
        @Expose
        val shouldRemoveOffset: Boolean? = null,
        @SerializedName("should_add_offset")
        @Expose
        val shouldAddOffset: Boolean? = null,
        @SerializedName("identifier")
        @Expose
        val identifier: String? = null
    ) : Serializable

    /** The snippet's type, e.g. "timer_snippet_type_2", and its id on the page. */
    class LayoutData(
        @SerializedName("snippet_type")
        @Expose
        val snippetType: String? = null,
        @SerializedName("id")
        @Expose
        val id: String? = null,
        /** How many of the snippet's items show at once. */
        @SerializedName("section_count")
        @Expose
        val sectionCount: Int? = null
    ) : Serializable
}
