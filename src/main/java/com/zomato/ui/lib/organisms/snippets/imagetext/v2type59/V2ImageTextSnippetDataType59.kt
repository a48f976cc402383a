package com.zomato.ui.lib.organisms.snippets.imagetext.v2type59

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** An image text snippet (v2 type 59): a header that sticks over a list. */
class V2ImageTextSnippetDataType59 : UniversalRvData, Serializable
