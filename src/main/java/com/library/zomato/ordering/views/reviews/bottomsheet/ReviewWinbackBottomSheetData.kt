package com.library.zomato.ordering.views.reviews.bottomsheet

import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData

/** The content of the sheet that tries to win back a user who rated low. */
class ReviewWinbackBottomSheetData : GenericBottomSheetData()
