package com.zomato.gamification.handcricket.room

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.gamification.trivia.views.TriviaToolbar
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData

/**
 * The hand-cricket room page's view model: what the room's answer ([HCRoomResponse]) shows (its
 * toolbar, header, bottom image and background, and the action it runs once loaded), or the message
 * of a failed load.
 */
class HCRoomViewModel : ViewModel() {
    val toolbarDataLD = MutableLiveData<TriviaToolbar.ToolbarData>()
    val headerDataLD = MutableLiveData<HCRoomState>()
    val bottomImageLD = MutableLiveData<ImageData>()
    val pageLoadActionLD = MutableLiveData<ActionItemData>()
    val bgGradientLD = MutableLiveData<GradientColorData>()
    val errorMessageLD = MutableLiveData<String>()
}
