package com.zomato.ui.lib.organisms.snippets.instructions.v2.view

import com.zomato.ui.atomiclib.snippets.dialog.DialogSnippet

/** The answer to "delete this recording?": yes stops the note and deletes it, no keeps it. */
class DeleteConfirmationListener(val view: InstructionsV2View) : DialogSnippet.ZCustomDialogListener {
    override fun onPositiveClicked(zCustomDialog: DialogSnippet) {
        view.stopPlayback()
        view.controls?.onStop()
        view.deleteListener?.onAction("delete")
        view.player?.onDeleted()
        zCustomDialog.dismiss()
    }

    override fun onNegativeClicked(zCustomDialog: DialogSnippet) {
        zCustomDialog.dismiss()
    }
}
