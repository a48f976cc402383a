package com.zomato.android.zcommons.search.renderers

import com.zomato.android.zcommons.search.data.AutoSuggestData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** Shows a search suggestion in the generic row. */
class AutoSuggestionGenericRenderer {

    /** The row's item: the suggestion [data]. */
    class Data(val data: AutoSuggestData) : UniversalRvData
}
