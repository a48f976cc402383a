package com.application.zomato.loginConsent

import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** What the consent screen shows, and the action its button confirms. */
class LoginConsentData(
    val title: String? = null,
    val message: String? = null,
    val buttonText: String? = null,
    val clickAction: ActionItemData? = null
) : Serializable
