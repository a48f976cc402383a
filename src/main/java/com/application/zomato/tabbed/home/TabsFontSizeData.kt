package com.application.zomato.tabbed.home

import com.zomato.ui.atomiclib.data.text.TextSizeData

/** The fonts of the home screen's tab titles: the selected tab's and the others'. */
class TabsFontSizeData(
    val selectedTitleFont: TextSizeData?,
    val unselectedTitleFont: TextSizeData?
)
