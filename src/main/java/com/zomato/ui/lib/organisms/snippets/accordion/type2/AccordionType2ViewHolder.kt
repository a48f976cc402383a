package com.zomato.ui.lib.organisms.snippets.accordion.type2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.annotations.SerializedName
import com.zomato.sushilib.molecules.inputfields.SnippetClickListener
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The accordion type 2's row; a tap on it opens or closes the accordion through [clickListener]. */
class AccordionType2ViewHolder(itemView: View, val clickListener: ClickListener?) : RecyclerView.ViewHolder(itemView) {

    private var data: AccordionType2Data? = null

    interface ClickListener {
        fun onAccordionClicked(position: Int, data: AccordionType2Data)

        /** The accordion's bottom button was tapped: its [clickAction] runs. */
        fun onAccordionButtonClicked(clickAction: ActionItemData)
    }

    fun currentData(): AccordionType2Data? = data

    fun bind(data: AccordionType2Data?) {
        this.data = data
        itemView.setOnClickListener(SnippetClickListener(this, 2))
    }
}

/** The server's data of an accordion type 2: whether it may be closed, and the button under it. */
class AccordionType2Data(
    @SerializedName("is_collapsible")
    val isCollapsible: Boolean = false,
    @SerializedName("bottom_button")
    val bottomButton: ButtonData? = null
) : UniversalRvData, Serializable
