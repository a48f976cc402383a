package com.zomato.android.locationkit.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * A message the confirm-location screen shows (e.g. why the location can't be served): its title,
 * subtitle and background, and an error strip above it ([errorData]).
 */
class MessageData(
    @SerializedName("title")
    private val title: TextData? = null,
    @SerializedName("subtitle")
    private val subtitle: TextData? = null,
    @SerializedName("bg_color")
    private val bgColor: ColorData? = null,
    @SerializedName("error")
    private val errorData: ErrorData? = null
) : Serializable {

    /** The error strip: its text and background colour. */
    class ErrorData(
        @SerializedName("text")
        private val errorText: TextData? = null,
        @SerializedName("bg_color")
        private val errorBgColor: ColorData? = null
    ) : Serializable {
        fun getErrorText(): TextData? = errorText
        fun getErrorBgColor(): ColorData? = errorBgColor
    }

    fun getTitle(): TextData? = title
    fun getSubtitle(): TextData? = subtitle
    fun getBgColor(): ColorData? = bgColor
    fun getErrorData(): ErrorData? = errorData
}
