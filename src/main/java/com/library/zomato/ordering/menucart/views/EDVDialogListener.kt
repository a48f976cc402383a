/*
 * Dialog listener for an EDV customisation popup. A positive click asks the fragment's view model
 * to show the message for the indexed item, and either button dismisses the dialog.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.data.PopupObject
import com.library.zomato.ordering.menucart.rv.data.cart.EDVIndexedData
import com.zomato.ui.atomiclib.snippets.dialog.DialogSnippet

class EDVDialogListener(
    val fragment: EDVCustomisationFragment,
    val data: EDVIndexedData<Pair<String, PopupObject>>,
) : DialogSnippet.ZCustomDialogListener {
    override fun onPositiveClicked(zCustomDialog: DialogSnippet) {
        val contract = fragment.viewModel
        // Passes the index and the string half of the paired data. A null viewModel skips this,
        // but the dialog is still dismissed.
        contract?.showItemMessage(data.getIndex(),
            data.getData().first)
        zCustomDialog.dismiss()
    }

    override fun onNegativeClicked(zCustomDialog: DialogSnippet) {
        zCustomDialog.dismiss()
    }
}
