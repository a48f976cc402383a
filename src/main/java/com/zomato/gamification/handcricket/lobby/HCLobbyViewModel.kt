package com.zomato.gamification.handcricket.lobby

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.zomato.commons.network.retrofit.RetrofitHelper
import okhttp3.FormBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/** The hand-cricket lobby's view model: loads the lobby page with its init model's post body. */
class HCLobbyViewModel(private val initModel: HCLobbyInitModel?) : ViewModel() {

    /** The lobby's API: the page, sent the post body. */
    interface LobbyService {
        @POST("gamification/handcricket/lobby")
        fun getLobby(@Body body: FormBody): Call<ResponseBody>
    }

    /** The lobby page's JSON as the server sent it; [errorLiveData] when it could not be loaded. */
    val pageLiveData = MutableLiveData<String>()
    val errorLiveData = MutableLiveData<String>()

    /** The lobby page read from its JSON: its header, whose tap runs its click action. */
    class LobbyResponse(@SerializedName("header") private val headerData: HeaderData? = null) {
        fun getHeaderData(): HeaderData? = headerData
    }

    class HeaderData(@SerializedName("click_action") private val clickAction: ActionItemData? = null) {
        fun getClickAction(): ActionItemData? = clickAction
    }

    private val currentResponse = MutableLiveData<LobbyResponse>()

    fun getCurrentResponse(): LiveData<LobbyResponse> = currentResponse

    /** The actions the lobby page is to run (its page runs each). */
    val actionLiveData = MutableLiveData<ActionItemData>()

    /** Hands [action] (with [extras], unused by the lobby) to the page to run; nothing without one. */
    fun handleActionItemData(action: ActionItemData?, extras: Any?) {
        action?.let { actionLiveData.value = it }
    }

    /** Loads the lobby page (again), sending the init model's current post body. */
    fun getData() {
        val body = FormBody.Builder().add("post_body", initModel?.getPostBody() ?: "").build()
        RetrofitHelper.createService(LobbyService::class.java, "Zomato").getLobby(body)
            .enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    val page = response.body()?.string()
                    if (response.isSuccessful && page != null) {
                        currentResponse.postValue(Gson().fromJson(page, LobbyResponse::class.java))
                        pageLiveData.postValue(page)
                    }
                    else errorLiveData.postValue(response.message())
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    errorLiveData.postValue(t.message)
                }
            })
    }
}
