/*
 * Draws the thank-you content as a fixed column of two ZButtons, created once per holder. Binding
 * sets each button's text from the model and gives it a new click listener that carries the item
 * and the action handler. Data wraps the server model so it can sit in a UniversalAdapter list.
 */
package com.application.zomato.red.thankyoupage.renderers

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.pro.common.snippets.activationCodeBottomSheet.ViewClickDispatcher
import com.application.zomato.red.thankyoupage.viewholders.GoldThankYouActionHandler
import com.application.zomato.red.thankyoupage.viewholders.MultiActionClickListener
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.uitracking.TrackableData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalViewRenderer
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The gold thank-you page's content: its two buttons, whose taps open their deep links through [actionHandler]. */
class GoldThankYouContentRenderer(private val actionHandler: GoldThankYouActionHandler) :
    UniversalViewRenderer<GoldThankYouContentRenderer.Data>(Data::class.java) {

    /**
     * This is the row class the renderer is registered for; it wraps the parsed model.
     */
    class Data(val goldThankYouModel: GoldThankYouModel) : UniversalRvData

    /** The page's content as the server sends it: its main and second buttons. */
    class GoldThankYouModel(
        @SerializedName("action_button") val actionButton: Button? = null,
        @SerializedName("action_button_2") val actionButton2: Button? = null,
    ) : Serializable

    /** A button: its text and the deep link it opens. */
    class Button(
        @SerializedName("text") val text: String? = null,
        @SerializedName("deeplink") val deeplink: String? = null,
    ) : TrackableData, Serializable

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val column = LinearLayout(parent.context).apply { orientation = LinearLayout.VERTICAL }
        // Child 0 is the first action button and child 1 is the second. bindView reads them by
        // these indexes, so the order must match.
        column.addView(ZButton(parent.context))
        column.addView(ZButton(parent.context))
        return object : RecyclerView.ViewHolder(column) {}
    }

    override fun bindView(item: Data, holder: RecyclerView.ViewHolder) {
        val column = holder.itemView as LinearLayout
        (column.getChildAt(0) as ZButton).apply {
            // A null actionButton leaves this button with null text, but it still gets a listener.
            text = item.goldThankYouModel.actionButton?.text
            setOnClickListener(MultiActionClickListener(0, item, actionHandler))
        }
        (column.getChildAt(1) as ZButton).apply {
            text = item.goldThankYouModel.actionButton2?.text
            // The second button takes a different listener class, built with 2 rather than 0.
            setOnClickListener(ViewClickDispatcher(2, item, actionHandler))
        }
    }
}
