package com.library.zomato.ordering.menucart.views.preview

import android.os.Bundle
import androidx.fragment.app.DialogFragment

/** A dialog previewing an item; its close button dismisses it. */
class GenericPreviewDialogFragment : DialogFragment() {
    companion object {
        /** The dialog previewing [data] (under "data"). */
        @JvmStatic
        fun newInstance(data: GenericPreviewDialogFragmentData): GenericPreviewDialogFragment =
            GenericPreviewDialogFragment().apply { arguments = Bundle().apply { putSerializable("data", data) } }
    }
}
