package com.library.zomato.ordering.menucart.views

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The sheet where the user picks which of an item's customisations in the cart to change. */
class ChangeCustomizationFragment : BottomSheetDialogFragment()
