package com.zomato.library.locations.address.snippets.locationsnippetinputtype1

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.application.zomato.qrScanner.view.ClickDispatcher
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** A location input row (type 1) showing [data]; a tap on it tells [interaction] with the row. */
class LocationSnippetInputType1View @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    interface Interaction {
        fun onLocationSnippetInputType1Click(data: LocationSnippetInputType1Data?)
    }

    var data: LocationSnippetInputType1Data? = null
    var interaction: Interaction? = null

    init {
        setOnClickListener(ClickDispatcher(this, 24))
    }
}

/** A location input row's data: what a tap on it does. */
class LocationSnippetInputType1Data(
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null
) : Serializable
