package com.application.zomato.language.sideProfile.genericForm

import androidx.lifecycle.ViewModel

/** The side profile form's state. */
class GenericFormViewModel : ViewModel() {
    /** The form's answers keyed by field id. */
    val formValues = HashMap<String, String>()
}
