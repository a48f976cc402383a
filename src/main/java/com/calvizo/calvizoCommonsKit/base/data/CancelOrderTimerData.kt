package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * The cancel-order countdown snippet sent by the server: its texts, its button, the action of a tap
 * on the snippet and the timer's lottie.
 */
class CancelOrderTimerData(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    val subtitle: TextData? = null,
    @SerializedName("button")
    @Expose
    val button: ButtonData? = null,
    @SerializedName("lottie")
    @Expose
    val lottie: LottieData? = null,
    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null
) : UniversalRvData, Serializable {

    /**
     * The timer's animation: the whole cancel window ([totalDuration]), what was left of it when
     * the server answered ([remainingTime]) and the length of the animation that plays out the end
     * of the window ([animationDuration]), all in milliseconds.
     */
    class LottieData(
        @SerializedName("url")
        @Expose
        val url: String? = null,
        @SerializedName("total_duration")
        @Expose
        val totalDuration: Long? = null,
        @SerializedName("remaining_time")
        @Expose
        val remainingTime: Long? = null,
        @SerializedName("animation_duration")
        @Expose
        val animationDuration: Long? = null
    ) : Serializable
}
