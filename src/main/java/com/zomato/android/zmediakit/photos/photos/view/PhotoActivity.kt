package com.zomato.android.zmediakit.photos.photos.view

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import com.zomato.android.zmediakit.photos.photos.model.Photo

/** The full-screen photo page; [photoActionItemData] is the photo it was opened on (its intent's extra [PHOTO]). */
class PhotoActivity : AppCompatActivity(), PhotoViewHost {

    val photoActionItemData: Photo?
        get() = intent?.extras?.getSerializable(PHOTO) as? Photo

    override val activity: Activity
        get() = this

    companion object {
        const val PHOTO = "photo"
    }
}
