package com.application.zomato.photocake.cropper.ui

/** What the crop page shows: its [mode]. */
class CropImageUiState(val mode: Mode) {
    enum class Mode { PREVIEW, EDITING, CROPPED, UPLOADED }
}
