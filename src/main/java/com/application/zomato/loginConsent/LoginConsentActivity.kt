/*
 * Shows a consent screen built from a LoginConsentData passed in the intent, then returns the
 * confirmed action to the caller. onCreate copies that data into the view model once. It fills the
 * title, message and button from the data, falling back to string resources, and wires up the
 * button. handleClickAction then does one of two things: given an action, it finishes with
 * RESULT_OK and that action; given none, it hides the loader and restores the button's text.
 */
package com.application.zomato.loginConsent

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.library.zomato.ordering.uikit.UiKitUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.uitracking.TrackingProvider

/**
 * The login consent screen: shows the terms the server asks the user to accept, and its button
 * confirms them. The caller reads the confirmed action from "consent_action" on RESULT_OK.
 */
class LoginConsentActivity : AppCompatActivity() {
    /**
     * These lateinit fields are set in onCreate, so the accessors below throw if they are called
     * before it.
     */
    private lateinit var consentViewModel: LoginConsentViewModel
    private lateinit var loader: View
    private lateinit var button: ZButton

    /** The UI kit's tracker, made on first use. */
    val tracker: TrackingProvider by lazy { UiKitUtils.trackingProvider }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login_consent)
        consentViewModel = ViewModelProvider(this).get(LoginConsentViewModel::class.java)
        // Only the first creation reads the intent. After a configuration change the retained view
        // model already holds the data, so the intent is not read again.
        if (consentViewModel.currentData == null) {
            consentViewModel.currentData = intent.getSerializableExtra(EXTRA_CONSENT_DATA) as? LoginConsentData
        }
        loader = requireViewById(R.id.login_consent_loader)
        button = requireViewById(R.id.login_consent_action)
        val data = consentViewModel.currentData
        requireViewById<TextView>(R.id.login_consent_title).text = data?.title ?: getString(R.string.login_consent_title)
        // The message has no fallback, so a null message leaves the text view empty.
        requireViewById<TextView>(R.id.login_consent_message).text = data?.message
        button.setButtonData(ButtonData(text = buttonText(), clickAction = data?.clickAction))
        button.setOnClickListener(MultiTargetClickListener(this, 0))
    }

    fun loaderView(): View = loader

    fun actionButton(): ZButton = button

    fun getConsentViewModel(): LoginConsentViewModel = consentViewModel

    /** Confirms the consent with [clickAction]; with no action the button becomes usable again. */
    fun handleClickAction(clickAction: ActionItemData?) {
        // With no action, the loading state is undone (loader hidden, label restored) so the user
        // can tap again instead of the screen closing.
        if (clickAction == null) {
            loader.visibility = View.GONE
            button.text = buttonText()
            return
        }
        setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_CONSENT_ACTION, clickAction))
        finish()
    }

    private fun buttonText(): String = consentViewModel.currentData?.buttonText ?: getString(R.string.login_consent_accept)

    companion object {
        const val EXTRA_CONSENT_DATA = "login_consent_data"
        const val EXTRA_CONSENT_ACTION = "consent_action"
    }
}
