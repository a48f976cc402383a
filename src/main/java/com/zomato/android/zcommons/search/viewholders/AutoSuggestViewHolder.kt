package com.zomato.android.zcommons.search.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A search suggestion row; a tap hands its deep link, its follow-up actions and post-back parameters to [listener]. */
class AutoSuggestViewHolder(itemView: View, val listener: Listener?) : RecyclerView.ViewHolder(itemView) {

    /** A suggestion: its [title], its action, the recent search it came from (if any) and the actions run after it. */
    class Data(
        @SerializedName("click_action")
        val clickAction: ActionItemData? = null,
        val recentSearchData: Any? = null,
        @SerializedName("secondary_click_actions")
        val secondaryClickActions: List<ActionItemData>? = null,
        @SerializedName("title")
        val title: TextData? = null
    ) : Serializable, UniversalRvData

    interface Listener {
        fun onSuggestionClicked(deeplink: String, secondaryClickActions: List<ActionItemData>?, postbackParams: String?)
    }

    var data: Data? = null
}
