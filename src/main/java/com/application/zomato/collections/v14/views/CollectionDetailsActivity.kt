package com.application.zomato.collections.v14.views

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.application.zomato.R

/**
 * Hosts a collection's page ([detailsFragment]); its toolbar's share button shares the collection.
 * Over the page lies its toolbar ([dummyContainer]): the toolbar, the white bar behind it
 * ([viewToolbarDummy]) and the status bar's gradient ([viewToolbarGradientStatusBar]).
 */
class CollectionDetailsActivity : AppCompatActivity() {
    var detailsFragment: CollectionDetailsFragment? = null

    lateinit var dummyContainer: View
    lateinit var toolbarCollectionDetails: Toolbar
    lateinit var viewToolbarDummy: View
    lateinit var viewToolbarGradientStatusBar: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val fragment = supportFragmentManager.findFragmentById(android.R.id.content) as? CollectionDetailsFragment
            ?: CollectionDetailsFragment().also { supportFragmentManager.beginTransaction().replace(android.R.id.content, it).commitNow() }
        detailsFragment = fragment
        dummyContainer = layoutInflater.inflate(R.layout.collection_details_toolbar, null)
        addContentView(dummyContainer, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        toolbarCollectionDetails = requireViewById(R.id.toolbar_collection_details)
        viewToolbarDummy = requireViewById(R.id.view_toolbar_dummy)
        viewToolbarGradientStatusBar = requireViewById(R.id.view_toolbar_gradient_status_bar)
    }
}
