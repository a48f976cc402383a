package com.zomato.ui.lib.organisms.snippets.rescards.v2type13

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import com.zomato.ui.atomiclib.data.button.ButtonData
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type6.ImageTitleWithGradientData
import java.io.Serializable

/**
 * The restaurant card v2 type 13 showing [resCardData]; a tap on a bottom item's button or on its
 * right button goes to [listener].
 */
class ZV2ResCardType13 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: Listener? = null
) : FrameLayout(context, attrs, defStyleAttr) {

    var resCardData: ZV2ResCardDataType13? = null

    /** The card's entry animation (it fades and rises into place), made by [prepareAnimation]. */
    var cardAnimator: Animator? = null

    fun prepareAnimation() {
        cardAnimator?.cancel()
        cardAnimator = AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(this@ZV2ResCardType13, ALPHA, 0f, 1f),
                ObjectAnimator.ofFloat(this@ZV2ResCardType13, TRANSLATION_Y, height / 4f, 0f)
            )
            duration = 300L
        }
    }

    interface Listener {
        fun onZV2ResType13BottomItemButtonClicked(clickAction: ActionItemData?)
        fun onZV2ResType13RightButtonClicked(clickAction: ActionItemData?)
    }
}

/** The server's data of [ZV2ResCardType13]. */
class ZV2ResCardDataType13(
    @SerializedName("bottom_items")
    val bottomItems: List<ImageTitleWithGradientData>? = null,
    @SerializedName("rating_container")
    val ratingContainerData: RatingContainerData? = null
) : UniversalRvData, Serializable {
    /** The card's rating row, with its right button. */
    class RatingContainerData(@SerializedName("right_button") val rightButton: ButtonData? = null) : Serializable
}
