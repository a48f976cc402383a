package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.text.TextData

/** An item that shows a title and a subtitle. */
interface TitleSubtitleProvider {
    val titleData: TextData?
    val subtitleData: TextData?
}
