package com.zomato.ui.atomiclib.atom.staticviews

import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** Shows [data] in this view (hidden without text). */
fun StaticTextView?.setTextData(data: ZTextData?) = AtomicViewUtils.setTextData(this, data)
