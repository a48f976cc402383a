package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalViewRenderer
import com.zomato.ui.lib.data.textfield.TextFieldType2Data

/** Draws a [TextFieldType2Data] row as an input with its placeholder; what is typed goes into the item's text. */
class TextFieldType2ViewRenderer : UniversalViewRenderer<TextFieldType2Data>(TextFieldType2Data::class.java) {

    private class Holder(val input: EditText) : RecyclerView.ViewHolder(input) {
        var item: TextFieldType2Data? = null
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val input = EditText(parent.context)
        input.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return Holder(input).apply { input.doAfterTextChanged { text -> item?.text = TextData(text?.toString()) } }
    }

    override fun bindView(item: TextFieldType2Data, holder: RecyclerView.ViewHolder) {
        holder as Holder
        holder.item = null
        holder.input.hint = item.placeholder?.text
        holder.input.setText(item.text?.text)
        holder.item = item
    }
}
