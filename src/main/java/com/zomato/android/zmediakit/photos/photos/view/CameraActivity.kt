package com.zomato.android.zmediakit.photos.photos.view

import androidx.appcompat.app.AppCompatActivity

/** The media kit's camera screen; its back button leaves it. */
class CameraActivity : AppCompatActivity()
