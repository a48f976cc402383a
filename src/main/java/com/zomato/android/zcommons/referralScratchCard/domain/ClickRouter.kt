package com.zomato.android.zcommons.referralScratchCard.domain

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.library.zomato.commonskit.RetrofitHelper
import com.zomato.android.zcommons.referralScratchCard.data.DetailedScratchCardData
import com.zomato.commons.network.Resource
import java.io.IOException
import java.util.concurrent.CancellationException
import retrofit2.HttpException
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The scratch card page's repository: fetches a loyalty reward's card from the server and posts
 * the loading, the answer or the failure to [detailedScratchCardLiveData].
 */
class ClickRouter(
    private val service: DetailedScratchCardService = RetrofitHelper.createService(DetailedScratchCardService::class.java)
) {
    /** The loyalty reward endpoint. */
    interface DetailedScratchCardService {
        @GET("fetchLoyaltyReward")
        suspend fun fetchLoyaltyReward(@Query("id") id: Int, @Query("src") src: String?): DetailedScratchCardData
    }

    /** The reward that this page asked for last and its source: what its retry asks for again. */
    @Volatile
    var lastRequest: Pair<Int, String?>? = null
        private set

    private val liveData = MutableLiveData<Resource<DetailedScratchCardData>>()
    val detailedScratchCardLiveData: LiveData<Resource<DetailedScratchCardData>> = liveData

    /** Fetches reward [id] (opened from [src]); a failed call posts an error with its message. */
    suspend fun fetchLoyaltyReward(id: Int, src: String?) {
        lastRequest = id to src
        liveData.postValue(Resource.loading())
        val result = try {
            Resource.success(service.fetchLoyaltyReward(id, src))
        } catch (e: HttpException) {
            Resource.error("HTTP ${e.code()}")
        } catch (e: IOException) {
            Resource.error(e.message)
        } catch (e: CancellationException) {
            throw e
        } catch (e: RuntimeException) {
            Resource.error(e.message)
        }
        liveData.postValue(result)
    }
}
