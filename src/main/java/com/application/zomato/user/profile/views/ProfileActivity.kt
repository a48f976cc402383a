/*
 * Hosts the profile fragment in the window's content area.
 */
package com.application.zomato.user.profile.views

import android.R
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/** The user's profile page: hosts [ProfileFragment]. */
class ProfileActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fresh start only: on recreation the fragment manager restores the fragment itself, and
        // adding it again would make a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.content, ProfileFragment()).commitNow()
        }
    }
}
