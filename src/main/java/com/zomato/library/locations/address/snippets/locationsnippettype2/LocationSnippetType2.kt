package com.zomato.library.locations.address.snippets.locationsnippettype2

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A location row with a right icon; a tap on the icon tells [interaction] with the row's data. */
class LocationSnippetType2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    val interaction: Interaction? = null
) : FrameLayout(context, attrs) {
    interface Interaction {
        fun onLocationSnippetType2RightIconClicked(data: LocationSnippetType2Data?)
    }

    var currentData: LocationSnippetType2Data? = null
        private set

    fun setData(data: LocationSnippetType2Data?) {
        currentData = data
    }
}

/** A type 2 location row's data. */
class LocationSnippetType2Data(
    @SerializedName("title")
    val title: TextData? = null,
    @SerializedName("right_icon")
    val rightIcon: IconData? = null
) : Serializable
