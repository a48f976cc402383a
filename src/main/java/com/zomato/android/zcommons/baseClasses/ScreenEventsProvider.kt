package com.zomato.android.zcommons.baseClasses

import androidx.lifecycle.MutableLiveData
import com.zomato.commons.common.EventWrapper
import com.zomato.commons.common.SingleLiveEvent

/** A screen whose pages hear its events: the results of the screens it opened, and sign-ins. */
interface ScreenEventsProvider {
    fun getActivityResultEvent(): MutableLiveData<EventWrapper<ActivityResultData>>?
    fun getLoginEvent(): SingleLiveEvent<Void>
}
