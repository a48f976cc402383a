package com.zomato.ui.lib.organisms.snippets.rescards.vtype2

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** Restaurant card V2 type 2 ([cardData]); a tap on the card goes to the parent's [ParentViewInteraction]. */
class RestaurantCardType2Snippet @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    var cardData: V2RestaurantCardDataType2? = null

    /** The parent (list row) that hears a tap on the card. */
    interface ParentViewInteraction {
        fun onCardClicked()
    }

    companion object
}

/** The card's data (from the server). */
class V2RestaurantCardDataType2(
    @SerializedName("title") val title: TextData? = null,
    @SerializedName("click_action") val clickAction: ActionItemData? = null
) : Serializable
