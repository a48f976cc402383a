package com.application.zomato.photocake.cropper.ui

/** What the user asks the crop page to do. */
sealed class CropImageUiAction {
    /** Leave the editing and go back to the preview. */
    object CancelEdit : CropImageUiAction()

    /** Pick another photo. */
    object ChangePhoto : CropImageUiAction()

    /** Save the template made from the crop ([details]). */
    class SaveFinalTemplate(val details: String?) : CropImageUiAction()

    /** Save the picked photo as it is. */
    object SaveSelectedImage : CropImageUiAction()

    /** The page's bottom button was tapped. */
    object ButtonClicked : CropImageUiAction()
}
