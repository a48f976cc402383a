package com.application.zomato.red

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.R
import com.application.zomato.red.webview.WebViewIntentModel

/** The membership web page: shows the page of the [WebViewIntentModel] it was opened with. */
class RedWebView : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview)
        val model = intent.getSerializableExtra(EXTRA_MODEL) as WebViewIntentModel?
        // Without a page to show the screen has nothing to do.
        if (model == null || model.url.isBlank()) {
            finish()
            return
        }
        findViewById<WebView>(R.id.webview)!!.loadUrl(model.url)
    }

    companion object {
        const val EXTRA_MODEL = "web_view_intent_model"

        /** The intent that opens the page of [model]. */
        @JvmStatic
        fun newIntent(context: Context, model: WebViewIntentModel): Intent =
            Intent(context, RedWebView::class.java).putExtra(EXTRA_MODEL, model)
    }
}
