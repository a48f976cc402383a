package com.application.zomato.appicon

import com.zomato.ui.atomiclib.data.button.ButtonData

/** Receives the button that was tapped in an alert popup. */
interface AlertCommunicator {
    fun onActionClicked(buttonData: ButtonData?)
}
