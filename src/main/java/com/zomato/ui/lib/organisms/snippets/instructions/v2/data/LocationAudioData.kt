package com.zomato.ui.lib.organisms.snippets.instructions.v2.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A voice-note instruction for the rider; [uploadUrl] is set once the recording has been uploaded. */
class LocationAudioData(
    @SerializedName("upload_url") var uploadUrl: String? = null,
) : Serializable
