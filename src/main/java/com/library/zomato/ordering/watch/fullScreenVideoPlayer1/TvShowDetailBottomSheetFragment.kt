package com.library.zomato.ordering.watch.fullScreenVideoPlayer1

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The show's details sheet over the player (tag "bottomSheetFragmentTag"); its close button removes it. */
class TvShowDetailBottomSheetFragment : BottomSheetDialogFragment()
