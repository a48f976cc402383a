package com.application.zomato.language.sideProfile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.library.zomato.commonskit.RetrofitHelper
import com.zomato.ui.atomiclib.data.button.ButtonData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The choose-language page's state: the languages (with spacers) the server gave, or an error. */
class ChooseLanguageViewModel : ViewModel() {
    val languageItems: MutableList<Any> = ArrayList()
    val languageItemsLiveData = MutableLiveData<List<Any>>()
    val loadingLiveData = MutableLiveData<Boolean>()
    val errorLiveData = MutableLiveData<Boolean>()
    val titleLiveData = MutableLiveData<String?>()
    val selectButtonLiveData = MutableLiveData<ButtonData?>()

    /** Asks the server for the languages; the answer rebuilds the list. */
    fun fetchLanguages() {
        loadingLiveData.value = true
        errorLiveData.value = false
        val call = RetrofitHelper.createService(ChooseLanguageService::class.java).getLanguages()
        val callback = ChooseLanguageApiCallback(ChooseLanguageResultHandler(this))
        // The call runs off the main thread; its outcome is handled back on it.
        viewModelScope.launch {
            try {
                callback.onResponse(call, withContext(Dispatchers.IO) { call.execute() })
            } catch (e: Exception) {
                callback.onFailure(call, e)
            }
        }
    }
}
