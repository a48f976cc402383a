package com.zomato.android.zcommons.referralScratchCard.view

import androidx.appcompat.app.AppCompatActivity

/** The scratch card's full-screen page (opened from a card); it fades in over the screen below. */
class DetailedScratchCardActivity : AppCompatActivity()
