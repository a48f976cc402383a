package com.zomato.ui.lib.organisms.snippets.imagetext.v2type28

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The data of image-text snippet V2 type 28. */
class V2ImageTextSnippetDataType28 : UniversalRvData, Serializable
