package com.zomato.dining.experiences

import androidx.compose.foundation.text.selection.c_2
import androidx.lifecycle.Observer
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

/** Shows the page's overlay state (loading, the error with its retry, or none); the shimmer shows while it loads. */
class ExperienceEventObserver(private val fragment: ExperiencePageFragment) : Observer<NitroOverlayData> {
    override fun onChanged(value: NitroOverlayData) {
        ObserveEventsOverlayListener(fragment)(value)
        ObserveEventsLoadingListener(fragment)(value.overlayType == OVERLAY_LOADING)
    }

    private companion object {
        const val OVERLAY_LOADING = 2
    }
}

/** A tapped call-to-action: its tap is tracked and its action runs. */
class ExperienceCtaEventObserver(private val fragment: ExperiencePageFragment) : Observer<ButtonData> {
    override fun onChanged(value: ButtonData) {
        c_2.g?.getTrackingProvider()?.trackClick(value)
        ExperiencePageFragment.handleActionItemClick(value.clickAction, fragment.activity)
    }
}

/** A submitting action: it runs, then the page loads again. */
class ExperienceSubmitEventObserver(private val fragment: ExperiencePageFragment) : Observer<ActionItemData> {
    override fun onChanged(value: ActionItemData) {
        ExperiencePageFragment.handleActionItemClick(value, fragment.activity)
        fragment.viewModel.fetchPageData(null)
    }
}

/** An action that a tap on the page starts. */
class ExperienceActionItemClickEventObserver(private val fragment: ExperiencePageFragment) : Observer<ActionItemData> {
    override fun onChanged(value: ActionItemData) {
        ExperiencePageFragment.handleActionItemClick(value, fragment.activity)
    }
}
