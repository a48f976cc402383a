package com.zomato.android.zmediakit.photos.photos.view

import androidx.appcompat.app.AppCompatActivity

/** The photo picker page; its extras say where it was opened from ("source") and what is picked already. */
class SelectMediaActivity : AppCompatActivity()
