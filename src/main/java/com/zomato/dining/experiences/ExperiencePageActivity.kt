/*
 * Hosts the experience page. It reads an optional init model from the launching intent, passes it
 * to a single ExperiencePageFragment, and finishes when that fragment reports its page action. The
 * fragment is added only when none with the same tag exists. After recreation this keeps the
 * restored fragment and does not stack a second one.
 */
package com.zomato.dining.experiences

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.zomato.android.zcommons.legacyViews.utils.ViewUtils
import com.zomato.android.zcommons.tabbed.home.base.BaseAppCompactActivity
import com.zomato.android.zcommons.utils.ActivityHelper
import com.zomato.commons.logging.CrashLogger

class ExperiencePageActivity : BaseAppCompactActivity(), ExperiencePageFragment.ExperiencePageListener {
    private var initModel: ExperiencePageInitModel? = null

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // A missing extra, or one of another type, leaves the model null, and the fragment then
        // gets a null argument.
        initModel = intent.extras?.getSerializable(INIT_MODEL) as? ExperiencePageInitModel
        setContentView(R.layout.activity_experience_page)

        val fragmentManager = supportFragmentManager
        if (fragmentManager.findFragmentByTag(TAG) == null) {
            val transaction = fragmentManager.beginTransaction()
            val fragment: Fragment = ExperiencePageFragment()
            val arguments = Bundle()
            arguments.putSerializable(INIT_MODEL, initModel)
            fragment.arguments = arguments
            transaction.replace(R.id.fragment_container, fragment, TAG)
            transaction.commit()
        }
        ActivityHelper.setUpActivity(this)
        try {
            // A failure during window setup is only logged, so the page still opens.
            ViewUtils.setupWindow(this)
        } catch (e: Exception) {
            CrashLogger.logException(e)
        }
    }

    /** The page's close button: the page closes. */
    override fun onPageAction() = finish()

    companion object {
        private const val INIT_MODEL = "init_model"
        private const val TAG = "ExperiencePageFragment"
    }
}
