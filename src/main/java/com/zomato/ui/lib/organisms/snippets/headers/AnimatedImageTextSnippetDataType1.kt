package com.zomato.ui.lib.organisms.snippets.headers

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The data of an animated image-and-text header (e.g. the cart's savings header). */
class AnimatedImageTextSnippetDataType1 : UniversalRvData, Serializable
