package com.library.zomato.ordering.zomatoAwards.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.zomatoAwards.ZomatoAwardsFragment

/**
 * The awards page: which award is picked ([awardInfo]), the section it shows ([getPageData]) and
 * how the current request was made ([getRequestType]); [refresh] loads the page again.
 */
class AwardsViewModel : ViewModel() {

    /** The picked award: its ids and label. */
    class AwardInfo(val primaryId: String?, val secondaryId: String?, val label: String?)

    /** The awards page's section being shown. */
    class PageData(val sectionId: String?)

    var awardInfo: AwardInfo? = null
        private set
    private var pageData: PageData? = null
    private var requestType: ZomatoAwardsFragment.Companion.RequestType = ZomatoAwardsFragment.Companion.RequestType.TYPE_INITIAL

    /** Raised with the request type each time the page is to be loaded. */
    val loadRequests: MutableLiveData<ZomatoAwardsFragment.Companion.RequestType> = MutableLiveData()

    fun getRequestType(): ZomatoAwardsFragment.Companion.RequestType = requestType

    fun getPageData(): PageData? = pageData

    /** The category the page shows now (its section). */
    class SelectedCategory(val categoryId: String?)

    fun getSelectedCategory(): SelectedCategory? = pageData?.let { SelectedCategory(it.sectionId) }

    fun setPageData(data: PageData?) {
        pageData = data
    }

    fun selectAward(primaryId: String?, secondaryId: String?, label: String?) {
        awardInfo = AwardInfo(primaryId, secondaryId, label)
        fetchData(ZomatoAwardsFragment.Companion.RequestType.TYPE_SECTION)
    }

    fun fetchData(type: ZomatoAwardsFragment.Companion.RequestType) {
        requestType = type
        loadRequests.value = type
    }

    fun refresh() = fetchData(ZomatoAwardsFragment.Companion.RequestType.TYPE_REFRESH)

    /** After a pull to refresh the page forgets its shown section, so it shows the first one again. */
    fun handleRefresh() {
        pageData = null
    }
}
