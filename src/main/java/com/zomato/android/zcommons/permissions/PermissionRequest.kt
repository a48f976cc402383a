package com.zomato.android.zcommons.permissions

import android.app.Activity

/** A permission request to explain: the [permissions], the page that asks and why ([message]). */
class PermissionRequest(val permissions: Array<String>, val activity: Activity, val message: String)
