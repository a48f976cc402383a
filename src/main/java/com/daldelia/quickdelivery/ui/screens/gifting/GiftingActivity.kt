package com.daldelia.quickdelivery.ui.screens.gifting

import androidx.appcompat.app.AppCompatActivity

/** The quick-delivery gifting page; its top button closes it. */
class GiftingActivity : AppCompatActivity()
