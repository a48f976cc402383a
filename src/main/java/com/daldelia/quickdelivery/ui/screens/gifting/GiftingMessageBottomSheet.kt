package com.daldelia.quickdelivery.ui.screens.gifting

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The gifting page's sheet with the gift message; its close button dismisses it. */
class GiftingMessageBottomSheet : BottomSheetDialogFragment()
