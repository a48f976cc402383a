package com.application.zomato.photocake.cropper.ui

/** What the crop page shows: its [mode], whether it offers a retry, the template made from the crop. */
data class CropImageUiState(val mode: Mode, val showRetry: Boolean = false, val finalTemplateDetails: String? = null) {
    enum class Mode { PREVIEW, EDITING, CROPPED, UPLOADED, CROPPER, EXISTING_PREVIEW, USER_SELECTED_IMAGE_PREVIEW }
}
