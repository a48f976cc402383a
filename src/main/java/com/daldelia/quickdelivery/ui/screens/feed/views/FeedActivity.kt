package com.daldelia.quickdelivery.ui.screens.feed.views

import androidx.appcompat.app.AppCompatActivity

/** The quick-delivery feed screen; its toolbar's back button closes it. */
class FeedActivity : AppCompatActivity()
