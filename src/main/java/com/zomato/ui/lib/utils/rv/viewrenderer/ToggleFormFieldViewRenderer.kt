package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZSwitch
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalViewRenderer
import com.zomato.ui.lib.data.formfieldtype2.ToggleFormFieldType2Data

/**
 * Draws a [ToggleFormFieldType2Data] row: its title and switch, and below them its input (shown
 * while the switch is on) and the input's error line, which an [Payload.ErrorPayload] fills (and
 * the item keeps).
 */
class ToggleFormFieldViewRenderer :
    UniversalViewRenderer<ToggleFormFieldType2Data>(ToggleFormFieldType2Data::class.java) {

    /** Row updates sent with notifyItemChanged. */
    sealed class Payload {
        /** [errorText] under input [inputFieldId] (any input of the row when null); no text clears it. */
        class ErrorPayload(val errorText: String?, val inputFieldId: String?) : Payload()
    }

    private class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: ZTextView = view.requireViewById(R.id.title)
        val toggle: ZSwitch = view.requireViewById(R.id.toggle)
        val input: EditText = view.requireViewById(R.id.input)
        val error: ZTextView = view.requireViewById(R.id.error_text)
        var item: ToggleFormFieldType2Data? = null
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_toggle_form_field_type_2, parent, false) as LinearLayout
        return Holder(view).apply {
            toggle.setOnCheckedChangeListener { _, checked ->
                item?.isChecked = checked
                input.visibility = if (checked) View.VISIBLE else View.GONE
            }
            input.doAfterTextChanged { item?.inputText = it?.toString() }
        }
    }

    override fun bindView(item: ToggleFormFieldType2Data, holder: RecyclerView.ViewHolder) {
        holder as Holder
        holder.item = null
        AtomicViewUtils.setTextData(holder.title, ZTextData.create(23, item.title))
        holder.input.hint = item.placeholder?.text
        holder.input.setText(item.inputText)
        holder.toggle.isChecked = item.isChecked == true
        holder.input.visibility = if (item.isChecked == true) View.VISIBLE else View.GONE
        showError(holder, item.errorText)
        holder.item = item
    }

    override fun bindView(item: ToggleFormFieldType2Data, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        holder as Holder
        payloads.filterIsInstance<Payload.ErrorPayload>().forEach { payload ->
            if (payload.inputFieldId != null && payload.inputFieldId != item.inputFieldId) return@forEach
            item.errorText = payload.errorText
            showError(holder, payload.errorText)
        }
    }

    private fun showError(holder: Holder, errorText: String?) {
        holder.error.text = errorText
        holder.error.visibility = if (errorText.isNullOrBlank()) View.GONE else View.VISIBLE
    }
}
