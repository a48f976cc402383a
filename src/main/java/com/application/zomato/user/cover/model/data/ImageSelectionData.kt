package com.application.zomato.user.cover.model.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A cover photo as the cover photos page lists it: its id, its image's url and whether it is the cover now. */
class ImageSelectionData(
    val id: String?,
    val url: String?,
    val isSet: Boolean?
) : UniversalRvData, Serializable
