package com.application.zomato.user.cover.viewmodel

import androidx.lifecycle.ViewModel

/** The cover photos page's view model; [interaction] is the page, which runs what the user asks for. */
class CoverPhotosViewModel(val interaction: Interaction) : ViewModel() {
    /** What the page does for its view model: opens the picker for a new cover image. */
    interface Interaction {
        fun pickImage()
    }
}
