package com.application.zomato.language

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.application.zomato.faq.views.MultiActionClickListener
import com.application.zomato.language.sideProfile.ChooseLanguageViewModel
import com.application.zomato.language.sideProfile.observeLanguages
import com.application.zomato.utils.LocaleUtils
import com.zomato.android.zcommons.tabbed.data.LanguageData
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The sheet where the user picks the app's language. */
class LanguageBottomSheet : BottomSheetDialogFragment() {

    /** The language tag picked in the sheet (null until one is picked). */
    var selectedLanguage: String? = null

    /** The language tag the app shows now. */
    val currentLanguage: String
        get() = LocaleUtils.getAppLanguage()

    /** Keeps the language that the sheet changes to. */
    val languageHolder = LanguageHolder()

    /** Told when the sheet closes after changing the language. */
    interface DismissListener {
        fun onDismiss()
    }

    var dismissListener: DismissListener? = null

    /** Closes the sheet; [allowStateLoss] closes it even after its activity saved its state. */
    fun close(allowStateLoss: Boolean) {
        if (allowStateLoss) dismissAllowingStateLoss() else dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.bottom_sheet_language, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val data = arguments?.getSerializable(ARG_DATA) as LanguageBottomSheetData?
        view.requireViewById<TextView>(R.id.language_sheet_title).text = data?.title ?: getString(R.string.change_language)
        val list = view.requireViewById<LinearLayout>(R.id.language_sheet_list)
        // A tap on a language picks it, and the sheet applies the pick (MultiActionClickListener case 1).
        data?.languages?.forEach { language ->
            list.addView(TextView(view.context).apply {
                text = (language as? LanguageData)?.title
                setOnClickListener {
                    selectedLanguage = (language as? LanguageData)?.displayCode
                    MultiActionClickListener(this@LanguageBottomSheet, 1).onClick(it)
                }
            })
        }
        // Opened without languages (the home header's language button): they load from the server.
        if (data == null) {
            val viewModel = ViewModelProvider(this).get(ChooseLanguageViewModel::class.java)
            observeLanguages(viewModel, viewLifecycleOwner, view, MultiActionClickListener(this, 1)) { selectedLanguage = it.displayCode }
            viewModel.fetchLanguages()
        }
    }

    companion object {
        private const val ARG_DATA = "data"
        private const val ARG_FROM_SETTINGS = "from_settings"
        private const val ARG_PENDING_ID = "pending_id"

        /**
         * A sheet listing [data]'s languages (the default title when null); [fromSettings] and
         * [pendingId] are kept in its arguments.
         */
        @JvmStatic
        fun newInstance(data: LanguageBottomSheetData?, fromSettings: Boolean, pendingId: Long?): LanguageBottomSheet =
            LanguageBottomSheet().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_DATA, data)
                    putBoolean(ARG_FROM_SETTINGS, fromSettings)
                    pendingId?.let { putLong(ARG_PENDING_ID, it) }
                }
            }
    }
}
