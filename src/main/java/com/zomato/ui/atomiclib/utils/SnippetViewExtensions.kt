package com.zomato.ui.atomiclib.utils

import android.widget.TextView
import com.zomato.ui.atomiclib.data.text.ZTextData

/** Shows [zTextData] in this text view (see [AtomicViewUtils.setTextData]). */
fun TextView.bindTextData(zTextData: ZTextData?) = AtomicViewUtils.setTextData(this, zTextData)
