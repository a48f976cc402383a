package com.zomato.library.locations.newuser.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.zomato.library.locations.newuser.models.NewUserLocationInitConfig
import com.zomato.library.locations.search.ui.LocationSearchFragment

/** The new user's location page: it asks for the user's first location through the location search. */
class NewUserLocationActivity : AppCompatActivity() {
    private var containerId = View.NO_ID

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        containerId = savedInstanceState?.getInt(KEY_CONTAINER_ID, View.NO_ID)?.takeIf { it != View.NO_ID }
            ?: View.generateViewId()
        val container = FrameLayout(this).apply { id = containerId }
        setContentView(container)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(container.id, LocationSearchFragment()).commitNow()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_CONTAINER_ID, containerId)
    }

    companion object {
        private const val EXTRA_CONFIG = "new_user_location_config"
        private const val KEY_CONTAINER_ID = "new_user_location_container_id"

        /** Opens the page from [context] as [config] says. */
        @JvmStatic
        fun newIntent(context: Context, config: NewUserLocationInitConfig?): Intent =
            Intent(context, NewUserLocationActivity::class.java).putExtra(EXTRA_CONFIG, config)
    }
}
