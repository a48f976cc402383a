package com.zomato.android.zcommons.genericlisting.utils

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

/** The margin around a listing text snippet's border: the page's side margin, nothing above or below. */
class GenericListingBorderMargin : SpacingConfiguration(
    left = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side),
    top = 0,
    right = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side),
    bottom = 0
)
