package com.zomato.ui.lib.utils

import android.app.Activity

/** [activity] while it is alive (neither finishing nor destroyed), else null. */
fun getValidActivity(activity: Activity?): Activity? =
    activity?.takeIf { !it.isFinishing && !it.isDestroyed }
