package com.library.zomato.ordering.views.reviews.bottomsheet

import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData

/** The content of the sheet offering a resolution for a review's complaint. */
class ReviewResolutionBottomSheetData : GenericBottomSheetData()
