package com.zomato.android.zcommons.refreshAction

import java.io.Serializable

/** A server action's request to refresh a generic cart. */
class RefreshGenericCartData : Serializable
