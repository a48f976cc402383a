package com.application.zomato.user.profile.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.application.zomato.user.profile.model.ProfileModel
import com.library.zomato.commonskit.RetrofitHelper
import com.zomato.commons.network.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import retrofit2.http.GET
import retrofit2.http.Query

interface UserProfileService {
    @GET("user_profile")
    suspend fun getProfile(@Query("user_id") userId: String?): ProfileModel
}

/** Loads the user's profile into [profileLiveData]: loading, then the profile or the failure's message. */
class UserProfileRepository(private val service: UserProfileService, private val scope: CoroutineScope) {
    val profileLiveData = MutableLiveData<Resource<ProfileModel>>()

    /** Loads the profile of [userId] (null: the signed-in user's) again. */
    fun fetchData(userId: String?) {
        profileLiveData.value = Resource.loading()
        scope.launch {
            profileLiveData.value = try {
                Resource.success(service.getProfile(userId))
            } catch (e: Exception) {
                Resource.error(e.message)
            }
        }
    }
}

/** The user's profile page: the profile as [fetchData] loads it (again, from the failure view's retry, or a pull to refresh). */
class UserProfileViewModel(
    private val service: UserProfileService = RetrofitHelper.createService(UserProfileService::class.java)
) : ViewModel() {
    val repository = UserProfileRepository(service, viewModelScope)

    /** Loading, the profile, or the failure's message. */
    val profileLiveData = repository.profileLiveData

    /** The profile header's state (name, image, the profile's link). */
    var headerViewModel: UserProfileHeaderViewModel? = null

    /** Whether a pull to refresh is loading; [refreshState] shows it until the profile has loaded. */
    var isRefreshing = false

    val refreshState = MutableLiveData<Boolean>()

    fun fetchData() = repository.fetchData(null)

    /** The user whose stats the profile opens: id, name, image, whether verified, review count and the header colour. */
    class StatsData(
        val userId: Int,
        val userName: String?,
        val userThumb: String?,
        val isVerified: Boolean,
        val reviewCount: Int,
        val color: String?
    )
    /** Loads the profile again (as [fetchData]). */
    fun loadData() = fetchData()
}
