package com.zomato.ui.lib.organisms.snippets.rescards.v2type11.video

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.searchbar.ClickRouter
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import java.io.Serializable

/** The video of a restaurant card v2 type 11 showing [currentData]; its mute button turns the sound on and off. */
class ResCardV2VideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var interaction: Any? = null
) : FrameLayout(context, attrs) {

    var currentData: UniversalRvData? = null

    val muteButton = ImageView(context).also {
        addView(it)
        it.setOnClickListener(ClickRouter(this, 22))
    }

    interface Interaction {
        fun onMuteButtonClicked(data: ZV2ResCardVideoData11, isAudioEnabled: Boolean)
    }

    /** Keeps the app's sound choice and shows the mute button pressed while the sound is off. */
    fun setSoundState(isAudioEnabled: Boolean) {
        VideoPreferences.setSoundPreference(isAudioEnabled)
        muteButton.isActivated = !isAudioEnabled
    }
}

/** A restaurant card v2 type 11 whose media is a video. */
class ZV2ResCardVideoData11(
    @SerializedName("video")
    val videoData: BaseVideoData? = null
) : UniversalRvData, Serializable
