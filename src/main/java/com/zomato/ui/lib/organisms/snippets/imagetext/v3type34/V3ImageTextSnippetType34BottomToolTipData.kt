/*
 * Carries the JSON data for a bottom tooltip: a title, a left image, background and border
 * colours, a horizontal padding and a right button, each mapped by its SerializedName key.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type34

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Extends BaseTrackingData instead of Serializable directly; the colours and the padding are vars
 * that can be replaced after parsing, while the title, image and button stay fixed, and any absent
 * key leaves its field null.
 */
data class V3ImageTextSnippetType34BottomToolTipData(
    @SerializedName("title")
    @Expose
    val titleData: TextData? = null,

    @SerializedName("image")
    @Expose
    val leftImage: ImageData? = null,

    @SerializedName("bg_color")
    @Expose
    var bgColor: ColorData? = null,

    @SerializedName("border_color")
    @Expose
    var borderColorData: ColorData? = null,

    @SerializedName("horizontal_padding")
    @Expose
    var horizontalPadding: Int? = null,

    @SerializedName("right_button")
    @Expose
    val rightButtonData: ButtonData? = null

) : BaseTrackingData()
