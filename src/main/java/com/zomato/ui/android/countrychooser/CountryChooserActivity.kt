package com.zomato.ui.android.countrychooser

import androidx.appcompat.app.AppCompatActivity

/** Picks a country for a phone number's code; the chosen country goes back as the activity's result. */
class CountryChooserActivity : AppCompatActivity()
