package com.calvizo.calvizoCommonsKit.ui.snippets.orderrefund

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * A refund timeline row from the server: its header (title and the right icon that expands or
 * collapses it) and the body shown while it is expanded; [isCollapsible] when the icon folds it.
 */
class TimelineType2Data(
    @SerializedName("header")
    private val header: Header? = null,
    @SerializedName("body")
    private val body: TextData? = null,
    @SerializedName("is_collapsible")
    private val collapsible: Boolean? = null,
    @SerializedName("is_expanded")
    private var expanded: Boolean? = null
) : Serializable {

    /** The row's title and right icon. */
    class Header(
        @SerializedName("title")
        private val title: TextData? = null,
        @SerializedName("right_icon")
        private val rightIcon: IconData? = null
    ) : Serializable {
        fun getTitle(): TextData? = title
        fun getRightIcon(): IconData? = rightIcon
    }

    fun getHeader(): Header? = header
    fun getBody(): TextData? = body
    fun isCollapsible(): Boolean = collapsible == true

    /** Whether the body shows (null: as the server left it, expanded). */
    fun isExpanded(): Boolean? = expanded
    fun setExpanded(expanded: Boolean) {
        this.expanded = expanded
    }
}
