package com.zomato.library.locations.address.snippets.locationsnippettype2

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A location row (type 2) showing [snippetData]; a tap on it goes to [interaction]. */
class LocationSnippetType2View @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    var snippetData: LocationSnippetType2Data? = null
    var interaction: Interaction? = null

    interface Interaction {
        fun onLocationSnippetType2Clicked(data: LocationSnippetType2Data?)
    }
}

/** The server's data of [LocationSnippetType2View]: the action its tap runs. */
class LocationSnippetType2Data(
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null
) : UniversalRvData, Serializable
