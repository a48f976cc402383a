package com.zomato.android.zcommons.tabbed.home.base

import androidx.appcompat.app.AppCompatActivity

/**
 * The base of the app's screens that can show the aero bar (the strip of ongoing carts and
 * orders): its frame is the view of id aerobar_container in the screen's layout, which
 * [com.zomato.android.zcommons.aerobar.AeroBarHelper] shows and hides.
 */
open class BaseAppCompactActivity : AppCompatActivity()
