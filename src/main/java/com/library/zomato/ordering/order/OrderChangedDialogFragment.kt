package com.library.zomato.ordering.order

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

/**
 * Tells the user the order changed; its button opens restaurant [resId]'s menu in [preferredMode].
 * [isActionTaken] is set once the user chose, so tearing the dialog down is not read as a dismissal.
 */
class OrderChangedDialogFragment : DialogFragment() {
    var isActionTaken: Boolean = false
    var resId: Int = 0
    var preferredMode: String? = null

    val hostActivity: FragmentActivity
        get() = requireActivity()
}
