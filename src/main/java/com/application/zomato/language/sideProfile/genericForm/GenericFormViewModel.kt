package com.application.zomato.language.sideProfile.genericForm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.library.zomato.commonskit.RetrofitHelper
import com.zomato.android.zcommons.genericForm.GenericFormResponse
import kotlinx.coroutines.launch
import retrofit2.http.GET

interface GenericFormService {
    @GET("getGenericForm")
    suspend fun getGenericForm(): GenericFormResponse
}

/** The side profile form's state. */
class GenericFormViewModel : ViewModel() {
    /** The form's answers keyed by field id. */
    val formValues = HashMap<String, String>()

    private val submitted = MutableLiveData<Map<String, String>>()

    /** The answers as they stood at the form's last event. */
    val submittedValues: LiveData<Map<String, String>> = submitted

    /** The form page from the server. */
    val formResponse = MutableLiveData<GenericFormResponse?>()

    /** Loads the form page into [formResponse]; a failed load leaves it as it was. */
    fun fetchForm(service: GenericFormService = RetrofitHelper.createService(GenericFormService::class.java)) {
        viewModelScope.launch {
            runCatching { service.getGenericForm() }.onSuccess { formResponse.value = it }
        }
    }

    /** What a tap on the form's bottom button is tracked with: that button. */
    fun getTrackingPayload(): List<Any> = listOfNotNull(formResponse.value?.response?.bottomButton?.buttonData)

    /** Handles a form event: hands a copy of the current answers on to [submittedValues]. */
    fun handleEvent() {
        submitted.value = HashMap(formValues)
    }
}
