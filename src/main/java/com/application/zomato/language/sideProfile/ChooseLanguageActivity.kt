package com.application.zomato.language.sideProfile

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.application.zomato.activities.ViewClickDispatcher as ActivitiesClickDispatcher
import com.application.zomato.app.FeatureFlags
import com.application.zomato.app.ZomatoApp
import com.application.zomato.language.VernacStringsRepo
import com.application.zomato.utils.LocaleUtils
import com.application.zomato.infinity.misc.viewmodels.SpaceVM

/** The choose-language page: the languages the server offers, the device's language selected. */
class ChooseLanguageActivity : AppCompatActivity() {
    lateinit var viewModel: ChooseLanguageViewModel

    /** The language code of the row the user picked (the selected one until then). */
    var selectedLanguage: String? = null

    /** The language the app showed when the page opened. */
    val currentLanguage: String? = LocaleUtils.getAppLanguage()

    /** Where the page was opened from (its intent's "source" extra). */
    val source: String?
        get() = intent?.getStringExtra("source")

    val zomatoFeatures: FeatureFlags get() = ZomatoApp.instance.featureFlags

    /** Fetches the app's strings in a newly picked language. */
    val vernacStringsRepo by lazy { VernacStringsRepo() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_choose_language)
        viewModel = ViewModelProvider(this).get(ChooseLanguageViewModel::class.java)
        observeLanguages(viewModel, this, window.decorView) { selectedLanguage = it.displayCode }
        viewModel.selectButtonLiveData.observe(this) { button ->
            requireViewById<Button>(R.id.language_select_button).apply {
                text = button?.text
                visibility = if (button == null) View.GONE else View.VISIBLE
            }
        }
        // Select applies the picked language (or, with the current one, closes); close leaves.
        requireViewById<Button>(R.id.language_select_button).setOnClickListener(ActivitiesClickDispatcher(this, 1))
        requireViewById<View>(R.id.language_close).setOnClickListener(ViewClickDispatcher(this, 0))
        if (savedInstanceState == null) viewModel.fetchLanguages()
    }
}

/**
 * Shows [viewModel]'s title, error and languages in [root]'s views (language_sheet_title,
 * language_error, language_sheet_list); a tap on a language selects it and tells [onPick], then [onTap].
 */
fun observeLanguages(viewModel: ChooseLanguageViewModel, owner: LifecycleOwner, root: View, onTap: View.OnClickListener? = null, onPick: (ChooseLanguageData) -> Unit) {
    val title = root.requireViewById<TextView>(R.id.language_sheet_title)
    val list = root.requireViewById<LinearLayout>(R.id.language_sheet_list)
    viewModel.titleLiveData.observe(owner) { title.text = it }
    viewModel.errorLiveData.observe(owner) { error ->
        root.requireViewById<TextView>(R.id.language_error).apply {
            setText(R.string.error_try_again)
            visibility = if (error) View.VISIBLE else View.GONE
        }
    }
    viewModel.languageItemsLiveData.observe(owner) { items ->
        list.removeAllViews()
        items.forEach { item ->
            when (item) {
                is ChooseLanguageData -> list.addView(TextView(list.context).apply {
                    text = item.title
                    isSelected = item.selected
                    if (item.selected) onPick(item)
                    setOnClickListener {
                        items.filterIsInstance<ChooseLanguageData>().forEach { it.selected = it === item }
                        for (i in 0 until list.childCount) list.getChildAt(i).isSelected = false
                        isSelected = true
                        onPick(item)
                        onTap?.onClick(this)
                    }
                })
                is SpaceVM.Companion.ItemData -> list.addView(Space(list.context), LinearLayout.LayoutParams(0, item.heightPx))
            }
        }
    }
}
