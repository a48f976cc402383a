/*
 * Fetches a collection's pages through the api on the given scope and posts each result into a
 * LiveData: loading first, then success or the error's message. The page counter moves only when a
 * call succeeds, so a failed load-more asks for the same page again.
 */
package com.application.zomato.collections.v14.views

import androidx.lifecycle.MutableLiveData
import com.application.zomato.collections.v14.models.CollectionApiResponseV2
import com.application.zomato.collections.v14.models.CollectionDetailsApi
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.commons.network.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Fetches a collection's pages into [collectionData]: its first page ([RequestType.NORMAL]) or the
 * next one ([RequestType.LOAD_MORE]); [getRequestType] is the kind of the last request.
 */
class CollectionDetailsDataSource(private val api: CollectionDetailsApi, private val scope: CoroutineScope) {
    val collectionData = MutableLiveData<Resource<CollectionApiResponseV2>>()
    private var requestType = RequestType.NORMAL
    private var page = 1

    fun getRequestType(): RequestType = requestType

    fun load(collectionId: String?, type: RequestType) {
        // This is set before the call ends, so getRequestType gives the kind of the newest request
        // even while it is still loading.
        requestType = type
        // If two pages are loaded, a load-more asks for page 3; any other type restarts at page 1.
        val nextPage = if (type == RequestType.LOAD_MORE) page + 1 else 1
        val params = mapOf("collection_id" to collectionId.orEmpty(), "page" to nextPage.toString())
        collectionData.value = Resource.loading()
        scope.launch {
            collectionData.value = runCatching { api.getCollectionDetails(params) }
                .fold({ page = nextPage; Resource.success(it) }, { Resource.error(it.message) })
        }
    }
}
