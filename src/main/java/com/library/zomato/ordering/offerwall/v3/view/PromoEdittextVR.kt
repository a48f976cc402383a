/*
 * Builds the row's views in code and binds the hint, message and Apply tap in a full bind. A
 * partial bind with a message update changes only the message text, so the typed code stays in the
 * field.
 */
package com.library.zomato.ordering.offerwall.v3.view

import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.offerwall.v3.viewmodel.V3PromoViewModel
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalViewRenderer

/** The typed promo code row: an Apply tap hands the code to [viewModel]; a message update shows under it. */
class PromoEdittextVR(private val viewModel: V3PromoViewModel) :
    UniversalViewRenderer<PromoEdittextData>(PromoEdittextData::class.java) {

    /** A new message (an error) for the row, bound without rebinding the typed text. */
    class PromoEdittextMessageUpdate(val message: String?)

    class Holder(val root: LinearLayout, val input: EditText, val apply: Button, val message: TextView) : RecyclerView.ViewHolder(root)

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val context = parent.context
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        val input = EditText(context).apply { id = R.id.promo_code_input }
        val apply = Button(context).apply { id = R.id.promo_code_apply; text = ResourceUtils.getString(R.string.promo_apply) }
        val message = TextView(context).apply { id = R.id.promo_code_message }
        root.addView(input)
        root.addView(apply)
        root.addView(message)
        return Holder(root, input, apply, message)
    }

    override fun bindView(item: PromoEdittextData, holder: RecyclerView.ViewHolder) {
        // Assumes the holder came from createViewHolder above; any other holder type throws here.
        holder as Holder
        holder.input.hint = item.hint
        holder.message.text = item.message
        // The field is read at tap time, not bind time, so the code sent is what is typed when
        // Apply is tapped.
        holder.apply.setOnClickListener {
            // Surrounding spaces are dropped and missing text counts as empty: "  SAVE20 " sends
            // "SAVE20", while "   " sends nothing.
            val code = holder.input.text?.toString()?.trim().orEmpty()
            if (code.isNotEmpty()) viewModel.applyTypedPromoCode(code)
        }
    }

    override fun bindView(item: PromoEdittextData, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        // The last message update in the payloads wins; with none, as for an unrelated payload,
        // the row gets a full bind.
        val update = payloads.filterIsInstance<PromoEdittextMessageUpdate>().lastOrNull() ?: return bindView(item, holder)
        // Storing the message on the item makes a later full bind show the same text.
        item.message = update.message
        (holder as Holder).message.text = update.message
    }
}
