package com.zomato.android.zcommons.dialogs

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView

/** A dialog shown over the blurred screen; its content is a list ([rv], set by the dialog's view). */
open class ZBlurDialogFragment : DialogFragment() {
    lateinit var rv: RecyclerView
}
