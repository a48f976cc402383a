/*
 * Defines a RecyclerView row holder for a text button. It keeps the row's Data in currentData and
 * sets a SwitchingClickListener on the row view. It also declares the Interaction that the row's
 * tap reports to.
 */
package com.zomato.ui.lib.organisms.snippets.textbutton.type3

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.annotations.SerializedName
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.utils.SwitchingClickListener
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** Text button row 3: a tap sends its data's click action to [interaction]. */
class TextButtonType3ViewHolder(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {
    /**
     * Starts null; each set replaces the whole value.
     */
    var currentData: Data? = null

    init {
        // Set once per holder at construction, and given the holder itself rather than any data.
        itemView.setOnClickListener(SwitchingClickListener(this, 20))
    }

    /**
     * Both keys may be missing, which leaves that field null.
     */
    class Data(
        @SerializedName("click_action") val clickAction: ActionItemData? = null,
        @SerializedName("button") val buttonData: ButtonData? = null
    ) : Serializable

    interface Interaction {
        /**
         * clickAction can be null, since Data.clickAction is nullable.
         */
        fun onTextButtonType3Clicked(clickAction: ActionItemData?)
    }
}
