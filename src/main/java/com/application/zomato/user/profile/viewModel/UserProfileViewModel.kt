package com.application.zomato.user.profile.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.application.zomato.user.profile.model.ProfileModel
import com.library.zomato.commonskit.RetrofitHelper
import com.zomato.commons.network.Resource
import kotlinx.coroutines.launch
import retrofit2.http.GET

interface UserProfileService {
    @GET("user_profile")
    suspend fun getProfile(): ProfileModel
}

/** The user's profile page: the profile as [fetchData] loads it (again, from the failure view's retry). */
class UserProfileViewModel(
    private val service: UserProfileService = RetrofitHelper.createService(UserProfileService::class.java)
) : ViewModel() {
    /** Loading, the profile, or the failure's message. */
    val profileLiveData = MutableLiveData<Resource<ProfileModel>>()

    /** The profile header's state (name, image, the profile's link). */
    var headerViewModel: UserProfileHeaderViewModel? = null

    fun fetchData() {
        profileLiveData.value = Resource.loading()
        viewModelScope.launch {
            profileLiveData.value = try {
                Resource.success(service.getProfile())
            } catch (e: Exception) {
                Resource.error(e.message)
            }
        }
    }
}
