package com.zomato.chatsdk.activities.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** A form in the chat: [formItems] holds the answers typed per field; its submit button sends them through [viewModel]. */
class ChatFormFragment : Fragment() {
    var viewModel: ChatFormViewModel? = null
    val formItems = LinkedHashMap<String, String>()

    /** The form shown ([currentForm], its id); a submitted form lands in [submittedForm]. */
    class ChatFormViewModel : ViewModel() {
        var currentForm: String? = null
        val submittedForm = MutableLiveData<Pair<String?, Map<String, String>>>()

        fun submitForm(formId: String?, answers: Map<String, String>) {
            submittedForm.value = formId to answers.toMap()
        }
    }
}
