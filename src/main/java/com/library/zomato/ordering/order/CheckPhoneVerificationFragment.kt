package com.library.zomato.ordering.order

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.zomato.ui.atomiclib.atom.ZTextView

/** The OTP screen: it names the phone the code went to ("verfication_phone") and takes the code. */
class CheckPhoneVerificationFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(ZTextView(context).apply { text = arguments?.getString("verfication_phone") })
            addView(EditText(context).apply {
                inputType = InputType.TYPE_CLASS_NUMBER
                setText(arguments?.getString("verification_code"))
            })
        }
    }
}
