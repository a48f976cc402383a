package com.library.zomato.ordering.searchv14

import com.library.zomato.ordering.searchv14.source.curators.SnippetCurator
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.SnippetResponseData

/** Makes the search page's banner header rows of its header data: the snippet's list item. */
class BannerCurationLambda : (SnippetResponseData?) -> List<UniversalRvData> {
    override fun invoke(data: SnippetResponseData?): List<UniversalRvData> =
        SnippetCurator.curateSnippets(listOfNotNull(data))
}
