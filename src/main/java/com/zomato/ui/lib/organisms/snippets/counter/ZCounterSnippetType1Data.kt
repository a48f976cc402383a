package com.zomato.ui.lib.organisms.snippets.counter

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A number that counts from [startCount] up to [endCount] over [duration] ms, under a [title]. */
class ZCounterSnippetType1Data(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("start_count")
    @Expose
    val startCount: Long? = null,
    @SerializedName("end_count")
    @Expose
    val endCount: Long? = null,
    @SerializedName("duration")
    @Expose
    val duration: Long? = null,
    @SerializedName("btn_submit_data")
    @Expose
    val btnSubmitData: ButtonData? = null
) : Serializable
