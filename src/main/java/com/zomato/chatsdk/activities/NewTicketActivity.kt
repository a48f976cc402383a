package com.zomato.chatsdk.activities

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.application.zomato.tabbed.home.TaggedCallbackDispatcher
import com.zomato.chatsdk.utils.helpers.MediaPickerHelper
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The chat's screen for raising a new support ticket; its toolbar has a right button. */
class NewTicketActivity : AppCompatActivity() {
    /** The ticket page's state: the right button's action, run by the page ([actionLD]). */
    class NewTicketViewModel : ViewModel() {
        var rightButtonAction: ActionItemData? = null
        val actionLD = MutableLiveData<ActionItemData>()

        fun handleRightButton() {
            rightButtonAction?.let { actionLD.value = it }
        }
    }

    var viewModel: NewTicketViewModel? = null

    /** The media picked for the ticket; the picker's answer comes back through [mediaPickerLauncher]. */
    val mediaPickerHelper = MediaPickerHelper()
    @Suppress("UNCHECKED_CAST")
    val mediaPickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), TaggedCallbackDispatcher(this, 1) as ActivityResultCallback<ActivityResult>
    )
}
