package com.zomato.library.locations.address.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.library.locations.address.init.AddressFormInitModel
import com.zomato.library.locations.address.v2.models.AddressTag
import com.zomato.library.locations.address.v2.rv.AddressTagView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/**
 * The address form: the complete address and the tag to save it under ([AddressTagView]: chips
 * for the named tags, a "Save as" input for a default tag). Each edit goes to the model's
 * setAddressField; "Save" checks the tags (showing the tag error row when they are invalid) and
 * returns the fields as the screen's result.
 */
class AddressFormActivity : AppCompatActivity() {

    lateinit var viewModel: AddressFormViewModelImpl
        private set

    /** The form's rows, when the form shows them in a list. */
    var adapter: UniversalAdapter? = null
    lateinit var tagView: AddressTagView
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_address_form)
        viewModel = ViewModelProvider(this)[AddressFormViewModelImpl::class.java]
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val tags = intent.getSerializableExtra(EXTRA_TAGS) as ArrayList<AddressTag>? ?: defaultTags()
        tagView = AddressTagView(this, viewModel = viewModel, lifecycleOwner = this)
        requireViewById<LinearLayout>(R.id.address_form_tags).addView(tagView)
        tagView.setData(
            viewModel.tagField(
                ResourceUtils.getString(R.string.address_form_tags_title),
                tags,
                ResourceUtils.getString(R.string.address_form_tags_error)
            )
        )
        requireViewById<EditText>(R.id.address_form_complete_address).doAfterTextChanged {
            val text = it?.toString().orEmpty()
            viewModel.setAddressField(AddressFormViewModelImpl.COMPLETE_ADDRESS, text, text.isNotBlank())
        }
        requireViewById<View>(R.id.address_form_save).setOnClickListener {
            if (viewModel.validateTags()) {
                val fields = HashMap(viewModel.fieldValues.mapValues { it.value.first })
                setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_FIELDS, fields))
                finish()
            }
        }
    }

    private fun defaultTags() = arrayListOf(
        AddressTag(1, TextData(getString(R.string.address_tag_home))),
        AddressTag(2, TextData(getString(R.string.address_tag_work))),
        AddressTag(3, TextData(getString(R.string.address_tag_other)), default = true)
    )

    companion object {
        const val EXTRA_TAGS = "tags"
        const val EXTRA_FIELDS = "fields"

        /** Confirms the form as its save button does: the address goes back when its tags are valid. */
        @JvmStatic
        fun onConfirmClicked(activity: AddressFormActivity) {
            activity.requireViewById<View>(R.id.address_form_save).performClick()
        }

        /** Opens the form from [activity]; the saved fields come back under [requestCode]. */
        @JvmStatic
        fun startForResult(activity: Activity, requestCode: Int) {
            activity.startActivityForResult(Intent(activity, AddressFormActivity::class.java), requestCode)
        }

        /** Opens the form from [activity] as [initModel] says; the saved fields come back under [requestCode]. */
        @JvmStatic
        fun startForResult(activity: Activity, initModel: AddressFormInitModel, requestCode: Int) {
            activity.startActivityForResult(Intent(activity, AddressFormActivity::class.java).putExtra(INIT_MODEL, initModel), requestCode)
        }

        const val INIT_MODEL = "address_form_init_model"
    }
}
