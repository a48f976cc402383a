package com.daldelia.quickdelivery.ui.screens.pdp.views

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The quick-delivery product's detail sheet. */
class PDPBottomSheetFragment : BottomSheetDialogFragment()
