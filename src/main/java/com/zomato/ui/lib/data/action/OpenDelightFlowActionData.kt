package com.zomato.ui.lib.data.action

import java.io.Serializable

/** The click action that opens the delight flow. */
class OpenDelightFlowActionData : Serializable
