package com.zomato.ui.atomiclib.data.text

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import java.io.Serializable

/**
 * A server text, with its colour and its alignment ("left", "center", "right").
 */
class TextData(
    @SerializedName("text")
    var text: String? = null
) : Serializable {

    @SerializedName("color")
    var color: ColorData? = null

    @SerializedName("alignment")
    var alignment: String? = null

    /** Whether the text takes taps (e.g. its links). */
    @SerializedName("is_clickable")
    var isClickable: Boolean? = null

    /** The markdown version the text is written in (null or 0: plain text). */
    @SerializedName("markdown_version")
    var markdownVersion: Int? = null

    @SerializedName("font")
    var font: TextSizeData? = null

    /** True: the text keeps its size (the view does not shrink it to fit). */
    @SerializedName("should_not_adjust_font_size")
    var shouldNotAdjustFontSize: Boolean? = null

    /** An icon shown before the text. */
    @SerializedName("prefix_icon")
    var prefixIcon: IconData? = null

    /** An icon shown after the text. */
    @SerializedName("suffix_icon")
    var suffixIcon: IconData? = null

    /** The most lines the text may take; null leaves the view's own limit. */
    @SerializedName("max_lines")
    var maxLines: Int? = null

    /** A text with its [color] and [font] (and the icons before and after it). */
    constructor(
        text: String?,
        color: ColorData?,
        font: TextSizeData? = null,
        prefixIcon: IconData? = null,
        suffixIcon: IconData? = null
    ) : this(text) {
        this.color = color
        this.font = font
        this.prefixIcon = prefixIcon
        this.suffixIcon = suffixIcon
    }
}
