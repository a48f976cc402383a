package com.application.zomato.user

import androidx.appcompat.app.AppCompatActivity

/** The page of the foodies a user follows (or is followed by); its toolbar's back closes it. */
class FoodiesFollowActivity : AppCompatActivity()
