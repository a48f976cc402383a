package com.zomato.ui.lib.organisms.snippets.timer.type3

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The timer snippet of type 3 (a timed offer's countdown in the cart): its [title] and the offer's [endTime] (ms). */
class TimerSnippetDataType3(
    @SerializedName("title")
    val title: TextData? = null,
    @SerializedName("end_time")
    val endTime: Long? = null,
) : UniversalRvData, Serializable
