package com.zomato.library.mediakit.photos.photo

import androidx.appcompat.app.AppCompatActivity

/** The photos page; its upload button opens the photo picker (SelectMediaActivity), whose picks come back with request code 2331. */
class PhotosActivity : AppCompatActivity()
