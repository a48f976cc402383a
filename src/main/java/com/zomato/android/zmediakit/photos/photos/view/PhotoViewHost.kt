package com.zomato.android.zmediakit.photos.photos.view

import android.app.Activity

/** The screen that shows a photo page. */
interface PhotoViewHost {
    val activity: Activity
}
