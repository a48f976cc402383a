package com.daldelia.quickdelivery.ui.screens.alternatives.views

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The quick-delivery sheet of alternatives to an item; its close button dismisses it. */
class AlternativesBottomSheet : BottomSheetDialogFragment()
