package com.library.zomato.ordering.zomatoAwards

import androidx.appcompat.app.AppCompatActivity

/** The Zomato Awards page; its close button finishes it. */
class ZomatoAwardsActivity : AppCompatActivity()
