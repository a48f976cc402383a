package com.zomato.ui.lib.organisms.snippets.calculation

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A tap on one [item] of the calculation snippet, told to [callback]. */
class CalculationSnippetListener(val item: UniversalRvData?, val callback: Callback?) {
    interface Callback {
        fun onCalculationItemClick(item: UniversalRvData?)
    }
}
