package com.zomato.ui.lib.organisms.snippets.tips

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The tips snippet type 1 row showing [currentData]; a tap on its reset (right) button goes to [interaction]. */
class TipsSnippetType1VH(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {

    var currentData: TipsSnippetDataType1? = null

    interface Interaction {
        fun onTipsSnippetType1ResetClick(buttonData: ButtonData?)
    }
}

/** The server's data of [TipsSnippetType1VH]. */
class TipsSnippetDataType1(
    @SerializedName("right_button")
    val rightButtonData: ButtonData? = null
) : UniversalRvData, Serializable
