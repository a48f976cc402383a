package com.zomato.ui.lib.data.action

import java.io.Serializable

/** An action's data that asks the screen to show a native alert dialog. */
class AlertActionData : Serializable
