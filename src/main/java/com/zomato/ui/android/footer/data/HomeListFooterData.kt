package com.zomato.ui.android.footer.data

import java.io.Serializable

/** The footer under a home list: its action's text. */
class HomeListFooterData(val actionText: String? = null) : Serializable
