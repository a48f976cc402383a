package com.application.zomato.language.sideProfile.genericForm

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.android.zcommons.genericForm.GenericFormResponse
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** The side profile's form page; its answers live in its view model. */
class GenericFormActivity : AppCompatActivity() {
    private lateinit var viewModel: GenericFormViewModel

    fun getViewModel(): GenericFormViewModel = viewModel

    /** The form's bottom button: it sends the answers. */
    lateinit var submitButton: ZButton

    lateinit var removePictureButton: ZButton

    /** Opens the photo picker for a new profile picture (DispatchingClickListener case 0). */
    lateinit var changePictureButton: ZButton

    /** Shows or hides the picture's options (change, remove). */
    fun showMediaPicker(show: Boolean) {
        val visibility = if (show) View.VISIBLE else View.GONE
        changePictureButton.visibility = visibility
        removePictureButton.visibility = visibility
    }

    /** The form's consent checkbox (its text row toggles it), once the form has loaded. */
    var checkBox: ZCheckBox? = null

    /** Adds the loaded form's consent checkbox, which writes its answer, and its text row to [root]. */
    private fun showCheckbox(root: LinearLayout, pageData: GenericFormResponse.PageData?) {
        val model = pageData?.checkbox ?: return
        checkBox = ZCheckBox(this).also {
            it.isChecked = model.checked
            it.setOnCheckedChangeListener(DispatchingCheckedChangeListener(0, this, model))
            root.addView(it)
        }
        ZTextView(this).also {
            it.text = pageData.checkboxText?.text
            it.setOnClickListener(ClickActionDispatcher2(this, 0))
            root.addView(it)
        }
    }

    /** The form's rows. */
    var adapter: UniversalAdapter? = null

    /** The page's loader, shown while the form is busy. */
    var loader: View? = null

    fun toggleLoader(show: Boolean) {
        loader?.visibility = if (show) View.VISIBLE else View.GONE
    }

    /** Runs [action] (e.g. the bottom button's) in this page. */
    fun handleClickAction(action: ActionItemData) {
        ActionItemResolver.resolve(action, this)
    }

    /** Sends the form's answers on ([GenericFormViewModel.submittedValues]); [closeAfter] also leaves the page. */
    fun submitForm(closeAfter: Boolean) {
        viewModel.handleEvent()
        if (closeAfter) finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[GenericFormViewModel::class.java]
        val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        submitButton = ZButton(this).also {
            it.setText(R.string.generic_form_submit)
            it.setOnClickListener(DispatchingClickListener2(this, 0))
            root.addView(it)
        }
        changePictureButton = ZButton(this).also {
            it.setText(R.string.change_picture)
            it.setOnClickListener(DispatchingClickListener(this, 0))
            root.addView(it)
        }
        // The profile picture's remove button asks first (ActionClickListener case 0).
        removePictureButton = ZButton(this).also {
            it.setText(R.string.remove_picture)
            it.setOnClickListener(ActionClickListener(this, 0))
            root.addView(it)
        }
        loader = ProgressBar(this).also {
            it.visibility = View.GONE
            root.addView(it)
        }
        setContentView(root)
        viewModel.formResponse.observe(this) { showCheckbox(root, it?.response) }
        if (savedInstanceState == null) viewModel.fetchForm()
    }

    companion object {
        /** What the form page tells when a step of it fails. */
        @JvmStatic
        val errorMessage: String
            get() = ResourceUtils.getString(R.string.error_try_again)
    }
}
