package com.application.zomato.pro.homepage.view

import androidx.appcompat.app.AppCompatActivity

/** The Zomato Pro home page; its close button finishes it. */
class ProHomePageActivity : AppCompatActivity()
