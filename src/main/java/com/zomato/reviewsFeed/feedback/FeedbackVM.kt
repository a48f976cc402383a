package com.zomato.reviewsFeed.feedback

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.commons.events.Event

/** The feedback dialog's state: a tap on one of its buttons is sent as an event carrying its [DIALOG_CLICK_TYPE]. */
class FeedbackVM : ViewModel() {
    enum class DIALOG_CLICK_TYPE { POSITIVE, NEGATIVE }

    val dialogClickEvent = MutableLiveData<Event<DIALOG_CLICK_TYPE>>()

    fun onDialogButtonClicked(type: DIALOG_CLICK_TYPE) {
        dialogClickEvent.value = Event(DIALOG_CLICK_KEY, type)
    }

    companion object {
        const val DIALOG_CLICK_KEY = "feedback_dialog_click"
    }
}
