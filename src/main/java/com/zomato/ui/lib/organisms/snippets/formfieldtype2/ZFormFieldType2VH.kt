package com.zomato.ui.lib.organisms.snippets.formfieldtype2

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The holder of a type-2 form field snippet. */
class ZFormFieldType2VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /** Told of what the user does with the form field. */
    interface FormFieldCallbacks
}
