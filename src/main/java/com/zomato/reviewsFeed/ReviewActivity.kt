package com.zomato.reviewsFeed

import androidx.appcompat.app.AppCompatActivity

/** The page where the user writes a review. */
class ReviewActivity : AppCompatActivity()
