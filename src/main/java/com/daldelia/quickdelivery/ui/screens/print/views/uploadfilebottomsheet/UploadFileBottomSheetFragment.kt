package com.daldelia.quickdelivery.ui.screens.print.views.uploadfilebottomsheet

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The print screen's sheet for uploading a file; its close button dismisses it. */
class UploadFileBottomSheetFragment : BottomSheetDialogFragment()
