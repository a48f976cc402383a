package com.zomato.ui.lib.data.checkbox

import com.zomato.android.zcommons.genericsnippetslist.BottomStickySnippetData

/** A snippet with a row of radio options ([radioSnippetData]), whose applied option the page keeps. */
interface RadioSnippetDataProvider {
    val radioSnippetData: BottomStickySnippetData.FilterRadioSnippetData?
}
