package com.application.zomato.newRestaurant.view

import androidx.appcompat.app.AppCompatActivity

/** The restaurant menu's "see more" page; its back button closes it. */
class MenuSeeMoreActivity : AppCompatActivity()
