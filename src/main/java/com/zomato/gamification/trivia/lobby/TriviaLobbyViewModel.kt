package com.zomato.gamification.trivia.lobby

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.library.zomato.commonskit.RetrofitHelper
import com.zomato.commons.network.Resource
import kotlinx.coroutines.launch
import okhttp3.MediaType
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/** The server's trivia lobby: the lobby for the post body sent. */
interface TriviaLobbyService {
    @POST("gamification/trivia/lobby")
    suspend fun getLobby(@Body body: RequestBody): TriviaLobbyResponseModel
}

/**
 * The trivia lobby's view model: the lobby as [fetchData] loads it (loading, then the lobby or the
 * failure's message), sending the [postBody] that a refresh action gave. Its mappings live in the
 * shared mapper classes, which read [STATIC_INIT_VALUE] first so that this class is initialised
 * before they run.
 */
class TriviaLobbyViewModel(
    private val service: TriviaLobbyService = RetrofitHelper.createService(TriviaLobbyService::class.java)
) : ViewModel() {
    /** The body sent with the lobby's next load. */
    var postBody: String? = null

    val lobbyLiveData = MutableLiveData<Resource<TriviaLobbyResponseModel>>()

    fun fetchData() {
        lobbyLiveData.value = Resource.loading()
        val body = RequestBody.create(MediaType.parse("application/json"), postBody.orEmpty())
        viewModelScope.launch {
            lobbyLiveData.value = try {
                Resource.success(service.getLobby(body))
            } catch (e: Exception) {
                Resource.error(e.message)
            }
        }
    }

    companion object {
        @JvmField
        val STATIC_INIT_VALUE: Int = 0
    }
}
