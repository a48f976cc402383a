package com.zomato.ui.lib.organisms.snippets.headers

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The data of a page header snippet (type 7), e.g. the cart page's header. */
class HeaderSnippetDataType7 : UniversalRvData, Serializable
