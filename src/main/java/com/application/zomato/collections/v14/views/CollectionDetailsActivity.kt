package com.application.zomato.collections.v14.views

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/** Hosts a collection's page ([detailsFragment]); its toolbar's share button shares the collection. */
class CollectionDetailsActivity : AppCompatActivity() {
    var detailsFragment: CollectionDetailsFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val fragment = supportFragmentManager.findFragmentById(android.R.id.content) as? CollectionDetailsFragment
            ?: CollectionDetailsFragment().also { supportFragmentManager.beginTransaction().replace(android.R.id.content, it).commitNow() }
        detailsFragment = fragment
    }
}
