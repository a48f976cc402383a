package com.zomato.android.zcommons.tabbed.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * A row of action icons (share, bookmark …) at the top of a page. As a list row it is laid out by
 * [layoutConfigData], with [topSpacing] and [bottomSpacing] (px) above and below it and a
 * separator line under it when [showBottomSeparator].
 */
class ActionItemsBarData(
    @SerializedName("items")
    @JvmField val actionItemsData: List<ActionItem>? = null,
    @Transient val layoutConfigData: LayoutConfigData? = null,
    @Transient val topSpacing: Float? = null,
    @Transient val bottomSpacing: Float? = null,
    @Transient val showBottomSeparator: Boolean = false
) : UniversalRvData, Serializable {

    fun getActionItemsData(): List<ActionItem>? = actionItemsData

    /** One icon of the bar and what tapping it does; its [getLayoutConfigData] spaces it in the bar. */
    class ActionItem(
        @SerializedName("title")
        val title: TextData? = null,
        @SerializedName("click_action")
        val clickAction: ActionItemData? = null
    ) : Serializable {
        @Transient
        private var layoutConfigData: LayoutConfigData? = null

        fun getLayoutConfigData(): LayoutConfigData? = layoutConfigData

        fun setLayoutConfigData(layoutConfigData: LayoutConfigData?) {
            this.layoutConfigData = layoutConfigData
        }
    }
}
