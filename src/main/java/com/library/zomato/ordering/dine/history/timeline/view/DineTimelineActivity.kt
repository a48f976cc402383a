package com.library.zomato.ordering.dine.history.timeline.view

import androidx.appcompat.app.AppCompatActivity

/** A dining order's timeline page; its toolbar's back button goes back. */
class DineTimelineActivity : AppCompatActivity()
