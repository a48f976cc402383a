package com.zomato.android.zcommons.genericlisting.utils

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

/** A listing multiline text snippet's place in the list: the page's side margin and an extra gap below. */
class GenericListingSpacing4 : SpacingConfiguration(
    left = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side),
    top = 0,
    right = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side),
    bottom = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
)
