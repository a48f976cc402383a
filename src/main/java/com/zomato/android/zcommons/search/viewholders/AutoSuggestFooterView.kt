package com.zomato.android.zcommons.search.viewholders

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The footer under the auto-suggestions; a tap goes to [listener] with the footer's (or its button's) action. */
class AutoSuggestFooterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /** The footer row's data. */
    class FooterViewData(val footerData: FooterData? = null)

    /** The server's footer: its button and its own action. */
    class FooterData(
        @SerializedName("button")
        val button: ButtonData? = null,
        @SerializedName("click_action")
        val clickAction: ActionItemData? = null
    ) : Serializable, UniversalRvData

    interface Listener {
        fun onFooterClicked(clickAction: ActionItemData?)
    }

    var listener: Listener? = null
    var data: FooterViewData? = null
}
