package com.zomato.android.zcommons.baseClasses

import android.widget.Toast
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The base of the app's bottom sheets. */
open class BaseBottomSheetProviderFragment : BottomSheetDialogFragment() {

    /** Shows [message] as a short toast while the sheet is attached; does nothing otherwise. */
    fun showToastSafely(message: String?) {
        val context = context ?: return
        if (message.isNullOrBlank() || !isAdded) return
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * An object of type [clazz] that the screen showing this sheet shares with it (a view model, a
     * data provider), as [BaseFragment.get] finds it: from the parent fragment, else the parent
     * fragment or the activity itself when it is of that type, else what that host shares.
     */
    open fun <T> get(clazz: Class<T>): T? = hostShared(this, clazz)
}
