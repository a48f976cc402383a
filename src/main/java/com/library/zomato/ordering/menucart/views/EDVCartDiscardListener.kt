package com.library.zomato.ordering.menucart.views

import com.zomato.ui.atomiclib.snippets.dialog.DialogSnippet

/** The EDV page's "discard your cart?" dialog: yes leaves the page and its cart, no keeps both. */
class EDVCartDiscardListener(private val fragment: EDVFragment) : DialogSnippet.ZCustomDialogListener {
    override fun onPositiveClicked(zCustomDialog: DialogSnippet) {
        zCustomDialog.dismiss()
        fragment.discardCart()
    }

    override fun onNegativeClicked(zCustomDialog: DialogSnippet) = zCustomDialog.dismiss()
}
