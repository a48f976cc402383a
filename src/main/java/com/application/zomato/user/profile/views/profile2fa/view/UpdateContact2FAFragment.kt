package com.application.zomato.user.profile.views.profile2fa.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import androidx.fragment.app.Fragment

/** The two-factor page where the user updates the phone number (its country row opens the country chooser). */
class UpdateContact2FAFragment : Fragment() {
    /** The page's views: the field where the new number is typed. */
    class Binding(val root: LinearLayout, val inputField: EditText)

    lateinit var binding: Binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = LinearLayout(inflater.context)
        return root.also { binding = Binding(it, EditText(inflater.context).also { field -> it.addView(field) }) }
    }

    /** The page's button: the code page follows for the typed number (back comes here again). */
    fun onButtonClicked() {
        val otpFragment = Otp2FAFragment().apply { arguments = Bundle().apply { putString(ARG_PHONE, binding.inputField.text.toString()) } }
        parentFragmentManager.beginTransaction().replace(id, otpFragment).addToBackStack(null).commit()
    }

    companion object {
        const val ARG_PHONE = "phone"
    }
}
