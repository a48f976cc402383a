package com.zomato.android.zcommons.anim

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * What a screen's progress animation shows while an order action (placing, paying …) runs: its
 * [title], a bar filling from [startProgress] to [maxProgress] over [time] ms in a gradient from
 * [progressStartColor] to [progressEndColor], and a [cancelButton]. The screen that starts the
 * action sets [animFinishLambda] (the bar filled: the action goes ahead) and [animCancelLambda]
 * (the user cancelled it).
 */
class DineActionProgressData(
    @SerializedName("title") val title: TextData? = null,
    @SerializedName("max_progress") val maxProgress: Int = 100,
    @SerializedName("start_progress") val startProgress: Int = 0,
    @SerializedName("progress_start_color") val progressStartColor: ColorData? = null,
    @SerializedName("progress_end_color") val progressEndColor: ColorData? = null,
    @SerializedName("cancel_button") val cancelButton: ButtonData? = null,
    @SerializedName("time") val time: Long = 0L,
) : Serializable {
    @Transient var animFinishLambda: () -> Unit = {}
    @Transient var animCancelLambda: () -> Unit = {}
}
