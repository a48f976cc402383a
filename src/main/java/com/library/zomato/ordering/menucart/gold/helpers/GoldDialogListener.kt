package com.library.zomato.ordering.menucart.gold.helpers

import android.view.View
import com.zomato.ui.atomiclib.snippets.dialog.DialogSnippet

/** The buttons of a gold popup: each tap runs its click listener, then closes the dialog. */
class GoldDialogListener(
    private val positiveClickListener: View.OnClickListener,
    private val negativeClickListener: View.OnClickListener,
) : DialogSnippet.ZCustomDialogListener {

    override fun onPositiveClicked(zCustomDialog: DialogSnippet) {
        positiveClickListener.onClick(zCustomDialog.positiveButton)
        zCustomDialog.dismiss()
    }

    override fun onNegativeClicked(zCustomDialog: DialogSnippet) {
        negativeClickListener.onClick(zCustomDialog.negativeButton)
        zCustomDialog.dismiss()
    }
}
