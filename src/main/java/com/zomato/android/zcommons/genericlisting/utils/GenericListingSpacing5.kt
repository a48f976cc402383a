package com.zomato.android.zcommons.genericlisting.utils

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

/**
 * A listing video snippet's place in the list: a mini gap on every side (the side gaps are what
 * ViewModelResultMapper takes off each staggered image's width).
 */
class GenericListingSpacing5 : SpacingConfiguration(
    left = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_mini),
    top = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_mini),
    right = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_mini),
    bottom = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
)
