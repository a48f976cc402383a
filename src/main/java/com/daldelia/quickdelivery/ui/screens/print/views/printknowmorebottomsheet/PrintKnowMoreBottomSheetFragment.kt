package com.daldelia.quickdelivery.ui.screens.print.views.printknowmorebottomsheet

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The print page's "know more" sheet; its close button dismisses it. */
class PrintKnowMoreBottomSheetFragment : BottomSheetDialogFragment()
