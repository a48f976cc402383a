package com.application.zomato.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.R
import com.application.zomato.phoneverification.view.PhoneVerificationActivity
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.restaurantkit.newRestaurant.data.user.UserProfile
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.atom.ZTextView

/** The edit-profile screen: the phone/e-mail "verify" row opens verification, an overlay shows loading and errors. */
class EditProfileActivity : AppCompatActivity() {

    /** The views of the screen's layout. */
    class Binding(val root: View) {
        val verifyText: ZTextView = root.requireViewById(R.id.verify_text)
        val nitroOverlay: NitroOverlay<NitroOverlayData> = root.requireViewById(R.id.nitro_overlay)
        val submitButton: View = root.requireViewById(R.id.submit_button)
        /** The form's rows of inputs. */
        val editProfileContainer: LinearLayout = root.requireViewById(R.id.edit_profile_container)
        val photoButton: ZTextView = root.requireViewById(R.id.photo_button)
        val nameInput: EditText = root.requireViewById(R.id.name_input)
        val phoneInput: EditText = root.requireViewById(R.id.phone_input)
        val emailInput: EditText = root.requireViewById(R.id.email_input)
        val cityInput: EditText = root.requireViewById(R.id.city_input)
        val descriptionInput: EditText = root.requireViewById(R.id.description_input)
        val genderInput: GenderInputView = root.requireViewById(R.id.gender_input)
        val birthdayInput: EditText = root.requireViewById(R.id.birthday_input)
        val anniversaryInput: EditText = root.requireViewById(R.id.anniversary_input)
        val handleInput: EditText = root.requireViewById(R.id.handle_input)
        /** Shown while the details are being saved. */
        val progressView: View = root.requireViewById(R.id.progress_view)
        /** The account's row (phone and email); a tap opens their verification. */
        val llAccountDetails: LinearLayout = root.requireViewById(R.id.ll_account_details)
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

        fun onAccountDetailsClicked() = phoneEmailVerifyActivity.onVerifyClicked()

        fun onSubmitClicked() {
            setResult(RESULT_OK)
            finish()
        }

        /** The profile being edited ([screen]'s holder), the user's city and the details as last saved. */
        val screen = Screen()
        var cityId = 0
        var savedName: String? = null
        var savedPhone: String? = null
        var savedCity: String? = null
        var savedDescription: String? = null
        var savedGender: String? = null
    }

    /** Holds the profile the screen edits. */
    class ProfileHolder(val userProfile: UserProfile = UserProfile())

    /** The screen's state: its profile holder. */
    class Screen(val profileHolder: ProfileHolder = ProfileHolder())

    val presenter = Presenter()
    lateinit var binding: Binding

    /** Save even when nothing was changed. */
    var forceSave = false
    val phoneEmailVerifyActivity = PhoneEmailVerifier()

    companion object {
        /** The intent that opens the edit page from [context] with [extras]. */
        @JvmStatic
        fun newIntent(context: Context?, extras: Bundle?): Intent =
            Intent(context, EditProfileActivity::class.java).apply { extras?.let { putExtras(it) } }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_profile)
        binding = Binding(requireViewById(R.id.edit_profile_root))
    }
}
