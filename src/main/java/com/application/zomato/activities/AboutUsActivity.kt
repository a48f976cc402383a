package com.application.zomato.activities

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.R
import com.library.zomato.commonskit.RetrofitHelper
import com.zomato.android.zcommons.webview.ui.WebViewActivity

/**
 * The "About" screen (opened from the side drawer): the app's legal pages, each opened in the
 * in-app web view.
 */
class AboutUsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about_us)
        bindLink(R.id.about_terms, R.string.about_terms, PATH_TERMS)
        bindLink(R.id.about_privacy, R.string.about_privacy, PATH_PRIVACY)
        findViewById<View>(R.id.about_us)!!.setOnClickListener(DispatchingClickListener(this, 0))
    }

    /** Opens the "About us" page (on the app's host) in the in-app web view. */
    fun openAboutUsScreen() {
        startActivity(WebViewActivity.Frames(this, RetrofitHelper.baseUrl() + PATH_ABOUT_US, getString(R.string.about_us)))
    }

    private fun bindLink(viewId: Int, titleRes: Int, path: String) {
        val url = RetrofitHelper.baseUrl() + path
        findViewById<View>(viewId)!!.setOnClickListener(OnTimeOrFreeClickListener(0, url, this, getString(titleRes)))
    }

    companion object {
        /** The pages' paths on the app's host. */
        const val PATH_TERMS = "terms"
        const val PATH_PRIVACY = "privacy"
        const val PATH_ABOUT_US = "about"
    }
}
