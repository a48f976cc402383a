package com.application.zomato.user.bookmarks

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** The user's bookmarks page; its toolbar's back button goes back. */
class NitroBookmarksActivity : AppCompatActivity() {
    var viewModel: ViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[NitroBookmarksViewModel::class.java]
    }
}
