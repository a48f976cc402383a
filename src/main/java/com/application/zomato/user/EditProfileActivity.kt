package com.application.zomato.user

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.R
import com.application.zomato.phoneverification.view.PhoneVerificationActivity
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.atom.ZTextView

/** The edit-profile screen: the phone/e-mail "verify" row opens verification, an overlay shows loading and errors. */
class EditProfileActivity : AppCompatActivity() {

    /** The views of the screen's layout. */
    class Binding(val root: View) {
        val verifyText: ZTextView = root.requireViewById(R.id.verify_text)
        val nitroOverlay: NitroOverlay<NitroOverlayData> = root.requireViewById(R.id.nitro_overlay)
        val submitButton: View? = root.findViewById(R.id.submit_button)
        val photoButton: ZTextView = root.requireViewById(R.id.photo_button)
    }

    /** Opens verification of the profile's phone number or e-mail. */
    inner class PhoneEmailVerifier {
        fun onVerifyClicked() {
            startActivity(Intent(this@EditProfileActivity, PhoneVerificationActivity::class.java))
        }
    }

    /** Acts on the screen's buttons: submitting the edits closes the screen with an OK result. */
    inner class Presenter {
        /** The screen it drives and the profile it edits. */
        val view: EditProfileActivity get() = this@EditProfileActivity
        val viewModel = EditProfileViewModel()

        fun onSubmitClicked() {
            setResult(RESULT_OK)
            finish()
        }
    }

    val presenter = Presenter()
    lateinit var binding: Binding
    val phoneEmailVerifyActivity = PhoneEmailVerifier()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_profile)
        binding = Binding(requireViewById(R.id.edit_profile_root))
    }
}
