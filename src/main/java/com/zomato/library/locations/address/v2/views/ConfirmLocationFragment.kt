package com.zomato.library.locations.address.v2.views

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import android.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.library.locations.address.activity.AddressFormActivity
import com.zomato.library.locations.address.v2.models.AddressActionModel
import com.zomato.library.locations.address.v2.repo.ConfirmLocationRepo
import com.zomato.library.locations.address.v2.viewmodels.ConfirmLocationViewModel
import com.zomato.library.locations.search.ui.LocationSearchActivity
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable
import java.lang.ref.WeakReference

/**
 * Confirms a location (argument [INIT_MODEL], an [InitModel]) through [ConfirmLocationViewModel]
 * and its [ConfirmLocationRepo]: the footer button saves it; once saved, flow types 1 and 2 open
 * the address editor ([AddressFormActivity], whose fields are saved in turn) and 3 and 4 return the
 * result to the host. Failures show the error text; back in flow 1 asks first ("address not saved").
 */
class ConfirmLocationFragment : Fragment() {

    /** How the screen was opened: the search config, the flow type, and the location to confirm. */
    class InitModel(
        val starterConfig: LocationSearchActivityStarterConfig = LocationSearchActivityStarterConfig(),
        val flowType: Int? = null,
        val location: ZomatoLocation? = null,
        val locationSource: Int = 0,
        /** Whether the page is part of the add-address flow, and whether closing it there asks the user first. */
        val isAddressFlow: Boolean = false,
        val confirmUserDismissOnAddAddress: Boolean = false,
        /** The location's and entity's types, and whether the location must be confirmed ([LocationSearchViewModel.confirmLocationFlag]). */
        val locationType: String? = null,
        val entityType: String? = null,
        val confirmLocationFlag: Boolean = false,
        /** Whether the page opened at the app's start (a location changed there is kept as it is). */
        val isInitialLaunch: Boolean = false
    ) : Serializable {
        constructor(
            starterConfig: LocationSearchActivityStarterConfig,
            isAddressFlow: Boolean,
            locationType: String?,
            entityType: String?,
            confirmLocationFlag: Boolean,
            confirmUserDismissOnAddAddress: Boolean = false
        ) : this(starterConfig, null, null, 0, isAddressFlow, confirmUserDismissOnAddAddress, locationType, entityType, confirmLocationFlag)
    }

    lateinit var repo: ConfirmLocationRepo
        private set
    lateinit var viewModel: ConfirmLocationViewModel
        private set
    private var editorSaved = false

    /** The page's confirm button, and the nudge shown over it. */
    var confirmButton: ZButton? = null
    var nudgeView: TextView? = null

    /** The host of the page that acts on what the user does here, when it is a [ConfirmLocationListener]. */
    var listenerRef: WeakReference<ConfirmLocationListener>? = null

    /** A host that acts on the page's actions through its presenter. */
    interface ConfirmLocationListener {
        fun getActionPresenter(): ConfirmPageActionPresenter?
    }

    /** Acts on the page's actions: a picked location, an address to update, the confirm tap. */
    interface ConfirmPageActionPresenter {
        fun onLocationSelected(location: ZomatoLocation)
        fun onAddressUpdated(action: AddressActionModel.AddressUpdateAction)
        fun onConfirmClicked()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val host = parentFragment as? ConfirmLocationListener ?: context as? ConfirmLocationListener
        listenerRef = host?.let { WeakReference(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_confirm_location, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val initModel = requireArguments().getSerializable(INIT_MODEL) as InitModel
        repo = ConfirmLocationRepo(initModel)
        viewModel = ViewModelProvider(this, ConfirmLocationViewModel.ConfirmLocationViewModelFactory(repo))
            .get(ConfirmLocationViewModel::class.java)
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction().replace(R.id.confirm_location_map, LocationMapFragment()).commitNow()
        }
        val footer = view.requireViewById<Button>(R.id.confirm_location_footer)
        val error = view.requireViewById<TextView>(R.id.confirm_location_error)
        viewModel.footerButton.observe(viewLifecycleOwner) { footer.text = it?.text }
        footer.setOnClickListener { viewModel.closeScreen() }
        viewModel.mergedData.observe(viewLifecycleOwner) { loading -> footer.isEnabled = loading != true }
        viewModel.errorMessage.observe(viewLifecycleOwner) {
            error.text = it
            error.visibility = View.VISIBLE
        }
        viewModel.editAddressEvent.observe(viewLifecycleOwner) {
            @Suppress("DEPRECATION")
            if (editorSaved) returnResult()
            else startActivityForResult(Intent(requireContext(), AddressFormActivity::class.java), REQUEST_EDIT_ADDRESS)
        }
        viewModel.resultEvent.observe(viewLifecycleOwner) { returnResult() }
        viewModel.displayTextEvent.observe(viewLifecycleOwner) { (title, subtitle) ->
            AlertDialog.Builder(requireContext()).setTitle(title).setMessage(subtitle)
                .setPositiveButton(android.R.string.ok) { _, _ -> requireActivity().finish() }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (!viewModel.onBackPressed()) requireActivity().finish()
            }
        })
        if (viewModel.footerButton.value == null) {
            viewModel.setPrimaryButton(ButtonData(getString(R.string.confirm_location_button)))
        }
    }

    /** The editor's fields go to the repository, then are saved through it. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != REQUEST_EDIT_ADDRESS || resultCode != Activity.RESULT_OK) return
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val fields = data?.getSerializableExtra(AddressFormActivity.EXTRA_FIELDS) as? Map<String, String> ?: return
        fields.forEach { (key, value) -> viewModel.onAddingTagStarted(key, value) }
        editorSaved = true
        viewModel.hideKeyboard()
    }

    private fun returnResult() {
        val activity = activity ?: return
        activity.setResult(Activity.RESULT_OK, Intent().putExtra(LocationSearchActivity.EXTRA_RESULT, repo.resultModel))
        activity.finish()
    }

    companion object {
        const val INIT_MODEL = "init_model"
        const val REQUEST_EDIT_ADDRESS = 12312

        @JvmStatic
        fun newInstance(initModel: InitModel) = ConfirmLocationFragment().apply {
            arguments = Bundle().apply { putSerializable(INIT_MODEL, initModel) }
        }
    }
}
