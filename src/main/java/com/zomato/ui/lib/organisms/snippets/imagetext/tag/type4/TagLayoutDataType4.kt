package com.zomato.ui.lib.organisms.snippets.imagetext.tag.type4

import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A list row of [tags] laid out in a wrapping line. */
class TagLayoutDataType4(val tags: List<TagData>) : UniversalRvData
