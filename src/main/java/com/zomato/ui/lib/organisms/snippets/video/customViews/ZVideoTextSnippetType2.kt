package com.zomato.ui.lib.organisms.snippets.video.customViews

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoControlsHost
import java.io.Serializable

/**
 * The video-text snippet type 2 showing [currentData], its video driven by [viewModel]; a tap goes
 * to [interaction] with where the video's seekbar stands.
 */
class ZVideoTextSnippetType2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : FrameLayout(context, attrs, defStyleAttr) {

    var currentData: ZVideoTextSnippetDataType2? = null

    var viewModel: VideoControlsHost? = null

    interface Interaction {
        fun onVideoTextSnippetType2Clicked(data: ZVideoTextSnippetDataType2?, seekbarState: ZExoSeekbar.ExoSeekbarListener?)
        fun fireDeeplink(deeplink: String)
        fun sendTracking(trackingList: List<TrackingData>?, clevertapTrackingList: List<TrackingData>?)
    }
}

/** The server's data of [ZVideoTextSnippetType2]. */
class ZVideoTextSnippetDataType2(
    @SerializedName("restaurant") val restaurant: Restaurant? = null,
    @SerializedName("tracking_data") val trackingDataList: List<TrackingData>? = null,
    @SerializedName("clever_tap_tracking_data") val cleverTapTrackingDataList: List<TrackingData>? = null
) : UniversalRvData, Serializable {
    /** The restaurant the video shows, and where a tap on it leads. */
    class Restaurant(@SerializedName("click_action") val clickAction: ActionItemData? = null) : Serializable
}
