package com.zomato.library.locations.search.ui

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.zomato.commons.network.LoadState
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.library.locations.address.activity.AddressFormActivity
import com.zomato.library.locations.address.ui.SwitchObserver
import com.zomato.library.locations.address.v2.repo.ConfirmLocationRepo
import com.zomato.library.locations.address.v2.rv.ResultObserver
import com.zomato.library.locations.address.v2.views.ConfirmLocationFragment
import com.zomato.library.locations.address.v2.views.SaveAddressFragment
import com.zomato.library.locations.databinding.ActivityLocationSearchBinding
import com.zomato.ui.android.utils.ActivityUtils

/**
 * The location search screen (opened where the app changes its location, e.g. the home header):
 * hosts [LocationSearchFragment] and returns the picked location as its result
 * ([EXTRA_RESULT], an AddressResultModel).
 */
class LocationSearchActivity : AppCompatActivity(), LocationSearchFragment.Communicator, LocationSearchFragment.Presenter,
    SaveAddressFragment.Communicator {

    /** How the search was opened (its intent's [EXTRA_SEARCH_CONFIG], else the plain search). */
    class Model(val searchConfig: LocationSearchActivityStarterConfig) {
        /** The config the search was initialised with (its source names the flow that opened it). */
        val initModel: LocationSearchActivityStarterConfig
            get() = searchConfig

        /** The confirm page to show in the add-address container (null once handled). */
        val confirmLocationEvent = MutableLiveData<ConfirmLocationFragment.InitModel?>()

        /** Whether the screen shows the address flow. */
        var isAddressFlow = false
    }

    val model: Model by lazy {
        Model(
            intent?.getSerializableExtra(EXTRA_SEARCH_CONFIG) as? LocationSearchActivityStarterConfig
                ?: LocationSearchActivityStarterConfig()
        )
    }

    lateinit var binding: ActivityLocationSearchBinding
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLocationSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.location_search_container, LocationSearchFragment())
                .commitNow()
        }
        // A request for the search box first dismisses the overlay, then focuses the box (m0, case 16).
        (supportFragmentManager.findFragmentById(R.id.location_search_container) as? LocationSearchFragment)?.let {
            val viewModel = ViewModelProvider(it)[LocationSearchViewModel::class.java]
            viewModel.searchFocusEvent.observe(this, LocationSearchDualObserver(this, 0))
            // A request for the current location first closes the overlays (l0, case 15).
            viewModel.currentLocationRequestEvent.observe(this, SwitchObserver(this, 2))
            // A request for a new address opens the address form for a result (ResultObserver, case 1).
            viewModel.addressFormEvent.observe(this, ResultObserver(this, 1))
        }
    }

    /**
     * The address form's fields (request 12312) are saved on the server as the confirm page saves
     * them; the saved address is the search's result, as a confirmed one is.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != ConfirmLocationFragment.REQUEST_EDIT_ADDRESS || resultCode != Activity.RESULT_OK) return
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val fields = data?.getSerializableExtra(AddressFormActivity.EXTRA_FIELDS) as? Map<String, String> ?: return
        val repo = ConfirmLocationRepo(ConfirmLocationFragment.InitModel(model.searchConfig))
        fields.forEach { (key, value) -> repo.setAddressField(key, value, true) }
        repo.loadState.observe(this) { state ->
            if (state == LoadState.LOADED) {
                setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_RESULT, repo.resultModel))
                finish()
            } else if (state == LoadState.FAILED) {
                Toast.makeText(this, R.string.error_try_again, Toast.LENGTH_SHORT).show()
            }
        }
        repo.onSaveClicked()
    }

    /** Whether the next back comes from closing an overlay (then it never leaves the screen). */
    var closedFromOverlay = false

    /** Back first dismisses the overlay on top (primary, secondary, then tertiary) when one shows, else leaves the screen. */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val overlay = listOf(binding.overlayView, binding.secondaryOverlay, binding.tertiaryOverlay).firstOrNull { it.visibility == View.VISIBLE }
        if (overlay != null) {
            overlay.visibility = View.GONE
        } else if (!closedFromOverlay) {
            super.onBackPressed()
        }
        closedFromOverlay = false
    }

    /**
     * Shows the confirm-location screen for [initModel] in place of the search; when that page
     * asks to be dismissed, the screen goes back ([LocationSearchFunctionObserver]).
     */
    override fun openConfirmLocation(initModel: ConfirmLocationFragment.InitModel) {
        val fragment = ConfirmLocationFragment.newInstance(initModel)
        supportFragmentManager.beginTransaction()
            .replace(R.id.location_search_container, fragment)
            .commitNow()
        fragment.viewModel.dismissEvent.observe(fragment.viewLifecycleOwner, LocationSearchFunctionObserver(this, 0))
    }

    /** Closes the search: its overlays go and the search box gives up its focus and the keyboard. */
    fun dismissSearch() {
        listOf(binding.overlayView, binding.secondaryOverlay, binding.tertiaryOverlay).forEach { it.visibility = View.GONE }
        currentFocus?.let { focused ->
            focused.clearFocus()
            (getSystemService(INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(focused.windowToken, 0)
        }
    }

    override fun getPresenter(): LocationSearchFragment.Presenter = this

    override fun getSearchViewModel(): LocationSearchViewModel? =
        (supportFragmentManager.findFragmentById(R.id.location_search_container) as? LocationSearchFragment)?.let {
            ViewModelProvider(it)[LocationSearchViewModel::class.java]
        }

    override fun onCurrentLocationUnavailable() =
        Toast.makeText(this, R.string.location_search_current_location_unavailable, Toast.LENGTH_SHORT).show()

    /** Runs [task] as [runTask] does when the app may read the device's location; else asks the user for that first. */
    fun runWithLocationCheck(task: Runnable) {
        val permissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        if (permissions.any { checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED }) runTask(task)
        else {
            pendingLocationTask = task
            requestPermissions(permissions, REQUEST_CODE)
        }
    }

    /** The task waiting for the user's answer to the location permission request (null: none). */
    private var pendingLocationTask: Runnable? = null

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode != REQUEST_CODE) return
        val task = pendingLocationTask ?: return
        pendingLocationTask = null
        if (grantResults.any { it == PackageManager.PERMISSION_GRANTED }) runTask(task)
    }

    /** Whether the add-address page shows in place of the search. */
    var addAddressMode = false
        private set

    fun setAddAddressMode(enabled: Boolean) {
        addAddressMode = enabled
    }

    fun setAddAddressHeaderVisible(visible: Boolean) {
        binding.addAddressHeader.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** The address flow is offered when the search was opened to add an address. */
    fun isAddressFlowEnabled(): Boolean = model.searchConfig.addAddressModel != null

    /** Shows the save-address page for [config] in the address flow's container. */
    fun setupAddressFlow(config: LocationSearchActivityStarterConfig) {
        val fragment = SaveAddressFragment()
        fragment.arguments = Bundle().apply { putSerializable(EXTRA_SEARCH_CONFIG, config) }
        ActivityUtils.replaceFragment(fragment, binding.addressFlowContainer.id, supportFragmentManager, "SaveAddressFragment")
    }

    /** The save-address page asked for the location search: a new search opens for [config]. */
    override fun openLocationSearch(config: LocationSearchActivityStarterConfig) {
        startActivity(Intent(this, LocationSearchActivity::class.java).putExtra(EXTRA_SEARCH_CONFIG, config))
    }

    /** Runs [task] on the screen's main thread (now, when called there). */
    fun runTask(task: Runnable) = runOnUiThread(task)

    companion object {
        const val EXTRA_RESULT = "address_result"
        const val EXTRA_SEARCH_CONFIG = "search_config"

        /** The location picked for quick grocery deliveries (null: none yet). */
        @JvmStatic
        var quickGroceryLocation: ZomatoLocation? = null
            private set

        @JvmStatic
        fun saveQuickGroceryLocation(location: ZomatoLocation) {
            quickGroceryLocation = location
        }
        const val REQUEST_CODE = 12313

        /** Opens the location search from [activity]; the pick comes back under [REQUEST_CODE]. */
        @JvmStatic
        fun startForResult(activity: Activity) {
            activity.startActivityForResult(newIntent(activity), REQUEST_CODE)
        }

        /** The location the user picked last (null: none yet). */
        @JvmStatic
        var selectedLocation: ZomatoLocation? = null
            private set

        @JvmStatic
        fun onLocationSelected(location: ZomatoLocation) {
            selectedLocation = location
        }

        /** Shows [shown] in place of [hidden] on [activity]'s screen. */
        @JvmStatic
        fun switchContainers(activity: LocationSearchActivity, shown: View, hidden: View) {
            if (activity.isFinishing) return
            hidden.visibility = View.GONE
            shown.visibility = View.VISIBLE
        }

        @JvmStatic
        fun newIntent(context: Context) = Intent(context, LocationSearchActivity::class.java)
    }
}
