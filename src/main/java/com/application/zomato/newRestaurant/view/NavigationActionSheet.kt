package com.application.zomato.newRestaurant.view

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The restaurant page's sheet of ways to navigate to the restaurant; its cross dismisses it. */
class NavigationActionSheet : BottomSheetDialogFragment()
