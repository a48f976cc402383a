package com.zomato.android.zcommons.viewModels

import androidx.lifecycle.ViewModel

/** The screen-scoped [AudioPlayerInterface], kept across configuration changes. */
class AudioPlayerViewModel : ViewModel(), AudioPlayerInterface
