package com.zomato.ui.lib.organisms.snippets.timer.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * A countdown: [title] over the time left until [endTime] (epoch milliseconds); [finishAction] runs
 * when it reaches zero.
 */
class TimerSnippetDataType2(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("end_time")
    @Expose
    val endTime: Long? = null,
    @SerializedName("finish_action")
    @Expose
    val finishAction: ActionItemData? = null,
    /** The countdown in seconds, as the order-tracking page sends it. */
    @SerializedName("timer_data")
    @Expose
    val timerData: TimerData? = null
) : UniversalRvData, Serializable
