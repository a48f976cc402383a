package com.application.zomato.red.nitro.unlockflow.viewModel

import androidx.lifecycle.ViewModel

/** The Gold unlock flow's view model; [interaction] is the page, which runs what the user asks for. */
class UnlockFlowViewModel(val interaction: Interaction) : ViewModel() {
    /** What the page does for its view model: acts on a tap of its unlock button. */
    interface Interaction {
        fun buttonClick()
    }
}
