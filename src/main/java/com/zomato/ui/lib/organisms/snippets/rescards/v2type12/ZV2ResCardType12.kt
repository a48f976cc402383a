package com.zomato.ui.lib.organisms.snippets.rescards.v2type12

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The restaurant card v2 type 12 showing [currentData]; a tap on its rating's right button or its bottom strip goes to [interaction]. */
class ZV2ResCardType12 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : FrameLayout(context, attrs, defStyleAttr) {

    var currentData: ZV2ResCardDataType12? = null

    /** The card's background image, under its content (shown once an image is set). */
    val bgImageView = ImageView(context).apply { visibility = GONE }

    init {
        addView(bgImageView, 0)
    }

    interface Interaction {
        /** The right button's [clickAction], with the [extraData] that the screen put on the card. */
        fun onZV2ResType12RightButtonClicked(clickAction: ActionItemData?, extraData: Serializable?)

        /** A tap on the card's bottom strip, with the strip's [clickAction]. */
        fun onZV2ResType12BottomContainerClicked(clickAction: ActionItemData?)
    }
}

/** The server's data of [ZV2ResCardType12]; [extraData] is set by the screen that shows it. */
class ZV2ResCardDataType12(
    @SerializedName("rating_container")
    val ratingContainerData: ResCardRatingContainerData? = null
) : UniversalRvData, Serializable {
    @Transient
    var extraData: Serializable? = null
}

/** The card's rating block and its right button. */
class ResCardRatingContainerData(
    @SerializedName("right_button")
    val rightButton: ButtonData? = null
) : Serializable
