package com.library.zomato.ordering.watch.tvShowDetailPage

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.lib.data.video.ShareData
import java.io.Serializable

/**
 * The header of a TV show's detail page: its image, and what its share button shares.
 */
class TvShowDetailHeaderData(
    @SerializedName("image")
    val headerImageData: ImageData? = null,
    @SerializedName("share_data")
    val headerShareData: ShareData? = null
) : Serializable
