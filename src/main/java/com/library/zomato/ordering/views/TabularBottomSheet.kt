package com.library.zomato.ordering.views

import android.os.Bundle
import android.view.View
import com.application.zomato.red.planpage.view.ClickRouter
import com.library.zomato.ordering.data.tableBottomSheet.TabularBottomSheetData
import com.zomato.android.zcommons.genericbottomsheet.BaseGenericBottomSheet
import com.zomato.ui.atomiclib.data.button.ButtonData

/** The sheet that shows a table of rows: its [TabularBottomSheetData] comes under "init_model". */
class TabularBottomSheet : BaseGenericBottomSheet() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // The base sheet draws the content that it finds under its own key.
        arguments?.let { it.putSerializable(DATA, (it.getSerializable("init_model") as? TabularBottomSheetData)?.toGenericBottomSheetData()) }
        super.onCreate(savedInstanceState)
    }

    /** The table's button opens its deep link and closes the sheet (ClickRouter case 6). */
    override fun bottomButtonClickListener(buttonData: ButtonData): View.OnClickListener =
        ClickRouter(6, buttonData, this)
}
