package com.zomato.android.zcommons.baseinterface

import androidx.appcompat.app.AppCompatActivity

/** The base of the app's screens that are rebuilt when the app's settings (language, theme) change. */
open class BaseActivity : AppCompatActivity()
