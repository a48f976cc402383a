package com.zomato.android.zcommons.baseClasses

import android.content.Intent

/** A screen's result as onActivityResult received it. */
class ActivityResultData(val requestCode: Int, val resultCode: Int, val data: Intent?)
