package com.zomato.android.zcommons.zStories

import android.animation.Animator
import androidx.fragment.app.Fragment
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A story page (type 3); a tap on its top runs the tap's action from this page. */
class ZStoryFragmentType3 : Fragment() {
    /** Plays the story's progress. */
    var storyAnimator: Animator? = null

    /** The close button: the stories' screen closes. */
    fun closeStory() {
        activity?.finish()
    }

    fun resolveClickAction(actionItemData: ActionItemData?, flowType: FLOW_TYPE, sourceTag: String?) {
        ActionItemResolver.resolve(actionItemData, context, this, flowType, sourceTag)
    }
}
