package com.application.zomato.photocake.cropper.ui

/** What the user asks the crop page to do. */
sealed class CropImageUiAction {
    /** Leave the editing and go back to the preview. */
    object CancelEdit : CropImageUiAction()

    /** Pick another photo. */
    object ChangePhoto : CropImageUiAction()
}
