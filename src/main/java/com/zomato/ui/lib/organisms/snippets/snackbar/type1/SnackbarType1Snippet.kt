package com.zomato.ui.lib.organisms.snippets.snackbar.type1

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The snackbar snippet of type 1 showing [data]; a tap on its action goes to [listener]. */
class SnackbarType1Snippet @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    var data: SnackbarSnippetDataType1? = null

    var listener: Listener? = null

    interface Listener {
        fun onSnackbarActionClicked(data: SnackbarSnippetDataType1?)
    }
}

/** The server's data of [SnackbarType1Snippet]. */
class SnackbarSnippetDataType1 : UniversalRvData, Serializable
