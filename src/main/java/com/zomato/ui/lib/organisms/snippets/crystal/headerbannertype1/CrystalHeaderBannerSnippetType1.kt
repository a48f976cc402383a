package com.zomato.ui.lib.organisms.snippets.crystal.headerbannertype1

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The crystal page's header banner; a tap hands the banner's action to [interaction]. */
class CrystalHeaderBannerSnippetType1 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    var currentData: CrystalHeaderBannerSnippetType1Data? = null
    var interaction: Interaction? = null

    interface Interaction {
        fun onCrystalHeaderBannerSnippetType1Clicked(actionItemData: ActionItemData?)
    }
}

/** The banner's data (from the server): the action a tap runs. */
class CrystalHeaderBannerSnippetType1Data(
    @SerializedName("click_action")
    val actionItemData: ActionItemData? = null
)
