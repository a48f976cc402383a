package com.application.zomato.tabbed.showcase

import androidx.appcompat.app.AppCompatActivity

/** The showcase screen opened from the home tabs; its close button leaves it. */
class ShowcaseActivity : AppCompatActivity() {
    fun onCloseClicked() {
        finish()
    }
}
