package com.zomato.ui.lib.organisms.snippets.inforail.type8

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The info rail of type 8 showing [data]; a tap on it goes to [listener]. */
class InfoRailType8 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    var data: InfoRailType8Data? = null

    var listener: Listener? = null

    interface Listener {
        fun onInfoRailType8Clicked(data: InfoRailType8Data?)
    }

    companion object {
        /** Passes a tap on [view] to its listener, with the rail's data. */
        @JvmStatic
        fun handleClick(view: InfoRailType8) {
            view.listener?.onInfoRailType8Clicked(view.data)
        }
    }
}

/** The server's data of [InfoRailType8]. */
class InfoRailType8Data : UniversalRvData, Serializable
