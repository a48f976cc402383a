/*
 * Reads an InitModel from the KEY_CONFIG extra and, on a first start, shows a
 * ZomatoLiveHomeListFragment built from the model's filters with the APP_LAUNCH_CACHE location
 * source. As the HomeActivityCallbacks host it treats no page as an offer page and hands out an
 * events LiveData that this class never posts to. A search request opens the auto-suggestion
 * screen with the search id and page name.
 */
package com.zomato.dining.zomatoLive

import android.R
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.home.HomeActivityCallbacks
import com.library.zomato.ordering.home.HomeListFragment
import com.library.zomato.ordering.home.ZomatoLiveHomeListFragment
import com.library.zomato.ordering.searchv14.AutoSuggestionV14Activity
import com.zomato.android.locationkit.utils.LocationSearchSource
import com.zomato.dining.search.view.DiningSearchV14Activity
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The live events home screen: a [ZomatoLiveHomeListFragment] that loads the search that its "KEY_CONFIG" extra names, with its filters. */
class ZomatoLiveHomeActivity : AppCompatActivity(), HomeActivityCallbacks {
    var initModel: DiningSearchV14Activity.InitModel? = null
        private set

    /** The screen has no home actions for its page to follow. */
    private val homeEvents = MutableLiveData<ActionItemData>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is null when the extra is missing or not an InitModel, and the fragment then gets
        // null filters.
        initModel = intent.getSerializableExtra(KEY_CONFIG) as? DiningSearchV14Activity.InitModel
        if (savedInstanceState == null) {
            // The filters are copied into a HashMap for newInstance, and null stays null.
            val filters = initModel?.filters?.let { HashMap<String, Any>(it) }
            val page = ZomatoLiveHomeListFragment().apply {
                // Only the arguments of the newInstance fragment are kept, so the live subclass
                // starts with the same setup.
                arguments = HomeListFragment.newInstance(filters, locationSearchSource = LocationSearchSource.APP_LAUNCH_CACHE).arguments
            }
            supportFragmentManager.beginTransaction().replace(R.id.content, page).commitNow()
        }
    }

    override fun isOfferPage(pageName: String): Boolean = false

    override fun getHomeEventsLD(): LiveData<ActionItemData> = homeEvents

    override fun onSearchRequested(searchId: String?, pageName: String) = AutoSuggestionV14Activity.start(
        this, null, AutoSuggestionV14Activity.Companion.TrackingInitModel(searchId, pageName), null, null
    )

    companion object {
        const val KEY_CONFIG = "KEY_CONFIG"
    }
}
