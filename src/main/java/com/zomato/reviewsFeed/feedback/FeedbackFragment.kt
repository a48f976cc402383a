package com.zomato.reviewsFeed.feedback

import androidx.appcompat.widget.Toolbar
import com.application.zomato.qrScanner.view.ClickDispatcher
import com.zomato.android.zcommons.popups.BaseAlertPopupUtils
import com.zomato.reviewsFeed.feedback.repo.FeedbackRepository
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.bookmarks.views.actionsheets.ActionSheetObserver
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.snippets.FeedbackRatingBar
import com.zomato.ui.atomiclib.snippets.FeedbackRatingBarData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.organisms.snippets.helper.BackgroundColorItemDecoration

/**
 * The feedback page: a star bar over the page, the page's list (each item painted in its own
 * background colour, see [FeedbackSnippetDataProvider]) and a submit button that a rating turns on.
 */
class FeedbackFragment : Fragment() {
    lateinit var overlayRatingbar: FeedbackRatingBar
    lateinit var submitButton: ZButtonWithLoader

    /** The loader shown while the page's feedback is sent. */
    lateinit var loaderContainer: View

    /** The page's top bar, which shows its title. */
    lateinit var toolbar: Toolbar
    var viewModel: FeedbackViewModel? = null
    var nitroOverlay: BaseNitroOverlay<NitroOverlayData>? = null
    private val adapter = FeedbackAdapter()

    fun getAdapter(): UniversalAdapter = adapter

    fun feedbackAdapter(): FeedbackAdapter = adapter

    /** Runs the page's [action] (one its view model asks for) in its activity. */
    fun onActionItemClicked(action: ActionItemData?) {
        val context = context ?: return
        action?.let { com.application.zomato.app.uikit.handleClickAction(context, it, null, null, null) }
    }

    /** The page's list of feedback snippets (once its view is created). */
    val recyclerView: RecyclerView
        get() = requireView().requireViewById(R.id.feedback_list)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_feedback, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        overlayRatingbar = view.requireViewById(R.id.feedback_overlay_rating)
        submitButton = view.requireViewById(R.id.feedback_submit)
        submitButton.button.setText(R.string.feedback_submit)
        loaderContainer = view.requireViewById(R.id.feedback_loader_container)
        toolbar = Toolbar(view.context).also { (view as ViewGroup).addView(it, 0) }
        nitroOverlay = view.requireViewById(R.id.feedback_overlay)
        view.requireViewById<RecyclerView>(R.id.feedback_list).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@FeedbackFragment.adapter
            addItemDecoration(BackgroundColorItemDecoration(FeedbackSnippetDataProvider(this@FeedbackFragment), null, context))
        }
        val source = arguments?.getString("source")
        var created = false
        val vm = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                created = true
                return FeedbackViewModel(FeedbackRepository(source)) as T
            }
        }).get(FeedbackViewModel::class.java)
        viewModel = vm
        overlayRatingbar.setData(FeedbackRatingBarData(0, R.dimen.size8))
        overlayRatingbar.setOnRatingChangeListener(FeedbackRatingListener(this))
        vm.submitEnabledLiveData.observe(viewLifecycleOwner, LambdaObserver({ submitButton.isEnabled = it == true }, 0))
        submitButton.setOnClickListener(ClickDispatcher(this, 27))
        vm.pageLiveData.observe(viewLifecycleOwner) { submitButton.showLoader(false) }
        // A failed load or submit takes the loader away too, and its message shows as a toast.
        val errorToast = ActionSheetObserver(this, 28)
        vm.errorLiveData.observe(viewLifecycleOwner) {
            submitButton.showLoader(false)
            errorToast.onChanged(it?.message)
        }
        if (savedInstanceState == null || created) vm.loadPage()
    }

    companion object {
        /** Shows the page's server alert [alertData] (none: nothing) while the page is on screen. */
        @JvmStatic
        fun handleAlertData(fragment: FeedbackFragment, alertData: AlertData?) {
            val activity = fragment.activity?.takeIf { fragment.isAdded && !it.isFinishing } ?: return
            alertData?.let { BaseAlertPopupUtils.showAlertPopup("feedback", activity, activity, it, null) }
        }
    }
}
