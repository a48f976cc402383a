package com.application.zomato.language.sideProfile.genericFormV2

import androidx.lifecycle.ViewModel
import com.zomato.commons.helpers.BasePreferencesManager

/** The values typed into the generic form, by field key; [saveData] keeps them for the next visit. */
class GenericFormV2ViewModel : ViewModel() {
    val formData: HashMap<String, String?> = HashMap()

    fun saveData() {
        formData.forEach { (key, value) -> BasePreferencesManager.putString(PREF_PREFIX + key, value) }
    }

    companion object {
        const val PREF_PREFIX = "generic_form_v2_"
    }
}
