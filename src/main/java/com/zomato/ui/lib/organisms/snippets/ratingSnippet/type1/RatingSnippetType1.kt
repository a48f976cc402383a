package com.zomato.ui.lib.organisms.snippets.ratingSnippet.type1

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RatingBar
import android.widget.TextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * The rating snippet type 1: a rating bar above a bottom button; a tap on the button goes to
 * [listener] with the chosen rating.
 */
class RatingSnippetType1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: Listener? = null
) : FrameLayout(context, attrs, defStyleAttr) {

    var data: ZRatingSnippetType1Data? = null

    val ratingBar: RatingBar? = RatingBar(context)

    /** The title above the rating bar. */
    val titleView: TextView? = TextView(context)

    interface Listener {
        fun onBottomButtonClicked(rating: Float?, id: String?, clickAction: ActionItemData?)
    }

    init {
        addView(titleView, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        addView(ratingBar, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }
}

/** The server's data of [RatingSnippetType1]. */
class ZRatingSnippetType1Data(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("bottom_button")
    val bottomButton: ButtonData? = null,
    @SerializedName("title")
    val title: TextData? = null
) : UniversalRvData, Serializable {
    /** The title as the snippet shows it (text style 22). */
    val zTitle1Data: ZTextData? get() = title?.let { ZTextData.create(22, it) }
}
