package com.zomato.android.zcommons.genericlisting.utils

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

/** The margin around a listing multiline text snippet's border: the page's side margin, a base gap above and below. */
class GenericListingMultilineBorderMargin : SpacingConfiguration(
    left = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side),
    top = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
    right = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side),
    bottom = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
)
