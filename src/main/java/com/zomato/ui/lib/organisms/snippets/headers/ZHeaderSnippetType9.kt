package com.zomato.ui.lib.organisms.snippets.headers

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A header (type 9) with a bottom row whose right button tells [listener]. */
class ZHeaderSnippetType9 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    val listener: Listener? = null
) : FrameLayout(context, attrs) {
    interface Listener {
        fun onHeaderSnippetType9BottomContainerRightButtonClicked(buttonData: ButtonData?)
        fun onHeaderSnippetType9BottomContainerClicked(bottomContainer: ZHeaderSnippetDataType9.BottomContainer?)
    }

    var headerData: ZHeaderSnippetDataType9? = null
}

/** A type 9 header's data: its title and bottom row. */
class ZHeaderSnippetDataType9(
    @SerializedName("title")
    val title: TextData? = null,
    @SerializedName("bottom_container")
    val bottomContainer: BottomContainer? = null
) : Serializable {
    /** The header's bottom row and its right button. */
    class BottomContainer(
        @SerializedName("right_button")
        val rightButton: ButtonData? = null
    ) : Serializable
}
