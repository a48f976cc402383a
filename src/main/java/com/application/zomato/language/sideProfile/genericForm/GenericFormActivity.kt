package com.application.zomato.language.sideProfile.genericForm

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

/** The side profile's form page; its answers live in its view model. */
class GenericFormActivity : AppCompatActivity() {
    private lateinit var viewModel: GenericFormViewModel

    fun getViewModel(): GenericFormViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[GenericFormViewModel::class.java]
    }
}
