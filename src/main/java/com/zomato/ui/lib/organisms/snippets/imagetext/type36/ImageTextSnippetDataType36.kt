package com.zomato.ui.lib.organisms.snippets.imagetext.type36

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The image-text snippet type 36: a menu item whose description can be expanded. */
class ImageTextSnippetDataType36 : UniversalRvData, Serializable
