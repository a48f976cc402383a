package com.zomato.android.zcommons.genericlisting.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.lib.data.action.HeaderData

/** The generic listing page: hosts a [GenericListingFragment] for the page that its intent names. */
class GenericListingActivity : AppCompatActivity() {

    companion object {
        /** Opens the listing page loaded from [url] (see [launch]). */
        @JvmStatic
        fun start(
            context: Context?,
            url: String?,
            postParams: String?,
            headerData: HeaderData?,
            postBody: String?,
            bgColorData: ColorData?,
            category: String?,
            isV18: Boolean?
        ) = launch(context, url, postParams, headerData, postBody, bgColorData, category, isV18)

        /**
         * Opens the listing page that a post of [postBody] or [postParams] to [url] loads, under
         * [headerData] on [bgColor]; [category] names the module that opens it (its source). This
         * plain page lays out a V18 page ([isV18]) as any other.
         */
        @JvmStatic
        fun launch(
            context: Context?,
            url: String? = null,
            postParams: String? = null,
            headerData: HeaderData? = null,
            postBody: String? = null,
            bgColor: ColorData? = null,
            category: String? = null,
            isV18: Boolean? = null
        ) {
            context ?: return
            val intent = Intent(context, GenericListingActivity::class.java)
                .putExtras(GenericListingFragment.arguments(url, postParams, headerData, postBody, bgColor, category, isV18))
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_generic_listing)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.generic_listing_container, GenericListingFragment().apply { arguments = intent.extras ?: Bundle() })
                .commitNow()
        }
    }
}
