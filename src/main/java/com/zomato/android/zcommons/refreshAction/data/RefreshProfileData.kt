package com.zomato.android.zcommons.refreshAction.data

import java.io.Serializable

/** A server action's request to refresh the profile. */
class RefreshProfileData : Serializable
