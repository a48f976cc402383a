package com.zomato.gamification.handcricket.rewards

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.app.uikit.handleClickAction
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** The hand-cricket rewards page. */
class HCRewardsFragment : BaseFragment() {
    /** What the page opens with (its arguments' [KEY_INIT_MODEL]): the page type and the post body its load sends. */
    class InitModel(val pageType: String? = null, postBody: String? = null) : Serializable {
        private var body: String? = postBody
        val postBody: String?
            get() = body

        fun setPostBody(body: String?) {
            this.body = body
        }
    }

    val initModel: InitModel? by lazy { arguments?.getSerializable(KEY_INIT_MODEL) as? InitModel }

    val viewModel: HCRewardsViewModel? by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = HCRewardsViewModel(initModel) as T
        })[HCRewardsViewModel::class.java]
    }

    /** Runs a reward's [action] in the page's activity. */
    fun handleClickAction(action: ActionItemData?) = handleRewardClickAction(this, action)

    companion object {
        const val KEY_INIT_MODEL = "init_model"

        /** Runs a reward's [action] in the page's activity. */
        @JvmStatic
        fun handleRewardClickAction(fragment: HCRewardsFragment, action: ActionItemData?) {
            val context = fragment.context ?: return
            action?.let { handleClickAction(context, it, null, null, null) }
        }
    }
}
