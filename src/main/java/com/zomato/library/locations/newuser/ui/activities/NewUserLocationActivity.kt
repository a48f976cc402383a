package com.zomato.library.locations.newuser.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.R
import com.zomato.library.locations.newuser.models.NewUserLocationInitConfig
import com.zomato.library.locations.search.ui.LocationSearchFragment

/** The new user's location page: it asks for the user's first location through the location search. */
class NewUserLocationActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this).apply { id = R.id.fragment_container }
        setContentView(container)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(container.id, LocationSearchFragment()).commitNow()
        }
    }

    companion object {
        private const val EXTRA_CONFIG = "new_user_location_config"

        /** Opens the page from [context] as [config] says. */
        @JvmStatic
        fun newIntent(context: Context, config: NewUserLocationInitConfig?): Intent =
            Intent(context, NewUserLocationActivity::class.java).putExtra(EXTRA_CONFIG, config)
    }
}
