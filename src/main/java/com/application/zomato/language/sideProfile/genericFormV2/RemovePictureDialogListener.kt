package com.application.zomato.language.sideProfile.genericFormV2

import com.zomato.ui.atomiclib.snippets.dialog.DialogSnippet

/** The "remove picture?" dialog's buttons: yes removes the form's picture, no only closes. */
class RemovePictureDialogListener(private val activity: GenericFormActivityV2) : DialogSnippet.ZCustomDialogListener {
    override fun onPositiveClicked(zCustomDialog: DialogSnippet) {
        activity.removePicture()
        zCustomDialog.dismiss()
    }

    override fun onNegativeClicked(zCustomDialog: DialogSnippet) = zCustomDialog.dismiss()
}
