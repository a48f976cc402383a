package com.application.zomato.language.sideProfile.genericFormV2

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZButton

/**
 * The profile form (second version): its fields' values live in [viewModel]; the picture row opens
 * options (change or remove the picture) and the submit button sends the form.
 */
class GenericFormActivityV2 : AppCompatActivity() {

    private val formViewModel: GenericFormV2ViewModel by lazy { ViewModelProvider(this)[GenericFormV2ViewModel::class.java] }
    var pictureOptionsView: View? = null
    var submitButton: ZButton? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_generic_form_v2)
        pictureOptionsView = findViewById(R.id.picture_options)
        submitButton = findViewById(R.id.submit_button)
    }

    fun viewModel(): GenericFormV2ViewModel = formViewModel

    fun showPictureOptions(show: Boolean) {
        pictureOptionsView?.visibility = if (show) View.VISIBLE else View.GONE
    }

    /** Drops what was typed, back to the form as it opened. */
    fun resetFormState() {
        formViewModel.formData.clear()
    }

    /** While [loading], the submit button takes no taps and shows dimmed. */
    fun setLoading(loading: Boolean) {
        submitButton?.isEnabled = !loading
        submitButton?.alpha = if (loading) 0.5f else 1f
    }

    fun updateSubmitButton(enabled: Boolean) {
        submitButton?.isEnabled = enabled
    }

    /** Clears the profile picture field and keeps the form. */
    fun removePicture() {
        formViewModel.formData[PICTURE_KEY] = null
        formViewModel.saveData()
    }

    companion object {
        const val TOAST_MESSAGE = "Details saved"
        const val FIELD_KEY = "field_value"
        const val RESULT_EXTRA = "result_value"
        const val PICTURE_KEY = "profile_picture"
    }
}
