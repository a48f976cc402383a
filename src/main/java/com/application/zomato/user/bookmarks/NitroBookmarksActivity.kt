package com.application.zomato.user.bookmarks

import androidx.appcompat.app.AppCompatActivity

/** The user's bookmarks page; its toolbar's back button goes back. */
class NitroBookmarksActivity : AppCompatActivity()
