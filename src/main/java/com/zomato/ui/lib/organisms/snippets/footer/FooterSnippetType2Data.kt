package com.zomato.ui.lib.organisms.snippets.footer

import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.adapter.base.UniversalFooterViewRenderer

/** The footer that ends a list: its texts and the logo drawn under them ([logoRes]). */
class FooterSnippetType2Data(
    val titleData: TextData? = null,
    val subtitleData: TextData? = null,
    val topText: TextData? = null,
    val bottomText: TextData? = null,
    val id: String? = null,
    val logoRes: Int = 0,
) : UniversalFooterViewRenderer.FooterData(titleData?.text)
