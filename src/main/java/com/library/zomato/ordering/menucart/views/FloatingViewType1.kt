package com.library.zomato.ordering.menucart.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** A view floating over the menu or cart; a tap hands its [data]'s click action to [interaction]. */
class FloatingViewType1 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    interface Interaction {
        fun handleClickAction(clickAction: ActionItemData?)
    }

    /** What the floating view is given by the server: the action its tap runs. */
    class Data(
        @SerializedName("click_action")
        val clickAction: ActionItemData? = null
    ) : Serializable

    var interaction: Interaction? = null

    var data: Data? = null

    init {
        setOnClickListener(FloatingViewClickListener(this))
    }

    /** An update of the view held until it is laid out (run by [onPostedUpdate]). */
    var pendingUpdate: Runnable? = null

    companion object {
        /** Runs [view]'s held update, once. */
        @JvmStatic
        fun onPostedUpdate(view: FloatingViewType1) {
            val update = view.pendingUpdate ?: return
            view.pendingUpdate = null
            update.run()
        }
    }
}
