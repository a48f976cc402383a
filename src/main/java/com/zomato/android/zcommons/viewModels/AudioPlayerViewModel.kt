package com.zomato.android.zcommons.viewModels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The screen-scoped [AudioPlayerInterface], kept across configuration changes. */
class AudioPlayerViewModel : ViewModel(), AudioPlayerInterface {
    /** The position of the audio playing in the list (-1: none). */
    val selectedPosition = MutableLiveData<Int>()
}
