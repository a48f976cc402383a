package com.library.zomato.ordering.views

import android.os.Bundle
import com.zomato.android.zcommons.genericbottomsheet.BaseGenericBottomSheet

/** The sheet that shows a table of rows: its [com.library.zomato.ordering.data.tableBottomSheet.TabularBottomSheetData] comes under "init_model". */
class TabularBottomSheet : BaseGenericBottomSheet() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // The base sheet draws the content that it finds under its own key.
        arguments?.let { it.putSerializable(DATA, it.getSerializable("init_model")) }
        super.onCreate(savedInstanceState)
    }
}
