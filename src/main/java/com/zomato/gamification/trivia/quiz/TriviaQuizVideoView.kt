package com.zomato.gamification.trivia.quiz

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The trivia quiz's video with its progress ([progressData]); a note shows while the low-internet config is shown. */
class TriviaQuizVideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var progressData: ProgressData? = null
        private set

    val lowInternetNote = TextView(context).also {
        it.visibility = View.GONE
        addView(it)
    }

    fun setData(data: ProgressData?) {
        progressData = data
        val config = data?.videoConfig?.lowInternetConfig
        lowInternetNote.text = config?.message
        lowInternetNote.visibility = if (data?.shouldShowLowInternetConfig == true && config?.message != null) View.VISIBLE else View.GONE
    }

    /** The quiz video's state from the server: its config, and whether the low-internet config is shown. */
    class ProgressData(
        @SerializedName("video_config") val videoConfig: VideoConfig? = null,
        @SerializedName("should_show_low_internet_config") var shouldShowLowInternetConfig: Boolean? = null,
    ) : Serializable

    class VideoConfig(@SerializedName("low_internet_config") val lowInternetConfig: LowInternetConfig? = null) : Serializable

    /** What to tell the user when the video buffers on a slow connection. */
    class LowInternetConfig(@SerializedName("message") val message: String? = null) : Serializable
}
