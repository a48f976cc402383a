/*
 * Holds a top container's parsed prefix image, title and click action, plus zImageData and
 * zTitleData, two mutable overriding properties required by b_2 that have no JSON key.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type12

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.zdatainterfaces.b_2
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * Only clickAction has a default, so Kotlin callers must pass the other four arguments and no
 * no-argument constructor exists. The vars still count in equals, hashCode and copy.
 */
data class TopContainerData(
    @SerializedName("prefix_image")
    @Expose
    val imageData: ImageData?,

    @SerializedName("title")
    @Expose
    val titleData: TextData?,

    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null,

    override var zImageData: ZImageData?,
    override var zTitleData: ZTextData?,

) : BaseTrackingData(), b_2
