package com.library.zomato.ordering.data.tableBottomSheet

import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData

/** A sheet of rows shown as a table ([com.library.zomato.ordering.views.TabularBottomSheet]'s "init_model"). */
class TabularBottomSheetData : GenericBottomSheetData()
