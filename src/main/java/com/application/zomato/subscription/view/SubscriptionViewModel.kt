package com.application.zomato.subscription.view

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** The subscription page's view model: the actions that its taps ask the page to run ([actionLD]). */
class SubscriptionViewModel : ViewModel() {
    val actionLD = MutableLiveData<ActionItemData>()

    /** The page's footer (its button), from the page's data. */
    val footerContentLD = MutableLiveData<SubscriptionFooterData?>()

    /** Asks the page to run [action]; a null action asks nothing. */
    fun resolveAction(action: ActionItemData?) {
        action?.let { actionLD.value = it }
    }
}

/** The subscription page's footer: its button. */
class SubscriptionFooterData(
    @SerializedName("button")
    val buttonData: ButtonData? = null,
    /** A second button under the first (the footer is taller then). */
    @SerializedName("button2")
    val bottomButton2Data: ButtonData? = null,
    /** The footer's background picture or video, drawn down to the screen's bottom edge. */
    @SerializedName("bg_media")
    val bgMedia: com.zomato.ui.atomiclib.data.image.ImageData? = null
) : Serializable
