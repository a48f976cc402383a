/*
 * Shows the cover photo page by placing a CoverPhotoFragment in a plain FrameLayout built in code.
 */
package com.application.zomato.user.cover.view

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.R

/** The profile's cover photo screen: it shows the cover photo page ([CoverPhotoFragment]). */
class CoverPhotoActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this).apply { id = R.id.fragment_container }
        setContentView(container)
        // On recreation the fragment manager restores the fragment into this container's id, so it
        // is added only once.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(container.id, CoverPhotoFragment()).commit()
        }
    }
}
