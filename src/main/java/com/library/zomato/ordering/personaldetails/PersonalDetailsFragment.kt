package com.library.zomato.ordering.personaldetails

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.zomato.ui.atomiclib.atom.ZButton

/** The cart's personal-details form (name, phone with its country code); the country row opens the country chooser. */
class PersonalDetailsFragment : Fragment() {

    /** The form's views: the phone field and the submit button. */
    class ViewHolder(val phoneInput: EditText, val submitButton: ZButton)

    lateinit var viewHolder: ViewHolder

    /** The field for a new phone number and its row, while the form asks for one (null: the profile's number is used). */
    var newPhoneLayout: View? = null
    lateinit var newPhoneInput: EditText

    /** The number being verified, its country, and what the OTP screen is opened with. */
    var phoneNumber: String = ""
    var countryData = CountryData()
    val verificationBundle = Bundle()

    /** The phone's country: its id and whether it verifies by a call (IVR) instead of an SMS. */
    class CountryData(var countryId: Int = 1, var isIvrVerification: Boolean = false)

    /** The activity hosting the form. */
    val hostActivity: FragmentActivity get() = requireActivity()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val phone = EditText(context).apply { inputType = InputType.TYPE_CLASS_PHONE }
        newPhoneInput = phone
        viewHolder = ViewHolder(phone, ZButton(context))
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(phone)
            addView(viewHolder.submitButton)
        }
    }

    /** The server refused the number (error type 1): the phone field empties for another number. */
    fun handleErrorType() {
        phoneNumber = ""
        viewHolder.phoneInput.setText("")
        viewHolder.phoneInput.requestFocus()
    }
}
