package com.application.zomato.red.screens.refundMembership.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.red.screens.cancelmembership.curators.MembershipRefundSectionsCurator
import com.application.zomato.red.screens.cancelmembership.repo.MembershipRefundRepository
import com.application.zomato.red.screens.cancelmembership.repo.RefundActionRepository
import com.application.zomato.red.screens.cancelmembership.snippets.GoldRefundInfoSnippetData
import com.application.zomato.red.screens.cancelmembership.snippets.MemberRefundHeaderData
import com.application.zomato.red.screens.refundMembership.domain.RefundMembershipViewModel
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.android.zcommons.data.ActionButtonData
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.helper.SnippetSpacingDecoration
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.ZV3ImageTextSnippetType34Renderer
import com.zomato.ui.lib.organisms.snippets.savings.type1.ZSavingSnippetDataType1

/**
 * The membership refund page: the title, the cross button and the sections that
 * [RefundMembershipViewModel] maps from the refund page that [MembershipRefundRepository] loads,
 * under an overlay (a progress bar while loading, the failure view whose retry loads again).
 */
class ProMembershipRefundFragment : Fragment() {

    /** What the host hears of the page's button taps. */
    interface Interaction {
        fun onButtonClicked(buttonData: ButtonData)
    }

    var interaction: Interaction? = null

    /** Hears the page's title text as the view model sets it. */
    interface Listener {
        fun onTextDataChanged(textData: ZTextData)
    }

    var listener: Listener? = null
    var viewModel: RefundMembershipViewModel? = null

    /** The bottom's disclaimer and its action button. */
    lateinit var disclaimerTextView: ZTextView
    var actionButton: ZButton? = null

    /** The bottom button was tapped: the host hears of it. */
    fun handleButtonClick(buttonData: ButtonData) {
        interaction?.onButtonClicked(buttonData)
    }
    private val adapter = UniversalAdapter(
        listOf(MemberRefundHeaderData::class.java, GoldRefundInfoSnippetData::class.java, MembershipRefundSectionsCurator.TextItem::class.java,
            ActionButtonData::class.java, ZSavingSnippetDataType1::class.java).map { RefundItemRenderer(it, this) } +
            ZV3ImageTextSnippetType34Renderer(null)
    )

    fun getAdapter(): UniversalAdapter = adapter

    /** The page's overlay (loader, failure view) and its content, the sections' list, which it covers; set once the view is made. */
    var overlay: BaseNitroOverlay<NitroOverlayData>? = null
    var contentView: View? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        interaction = context as? Interaction
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_pro_membership_refund, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        @Suppress("UNCHECKED_CAST")
        val params = (arguments?.getSerializable(PARAMS) as? HashMap<String, String>).orEmpty()
        val viewModel = ViewModelProvider(this, RefundMembershipViewModel.RefundViewModelFactory(MembershipRefundRepository(params), RefundActionRepository()))
            .get(RefundMembershipViewModel::class.java)
        this.viewModel = viewModel
        view.requireViewById<RecyclerView>(R.id.refund_rv).let {
            contentView = it
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = adapter
            it.addItemDecoration(SnippetSpacingDecoration(RefundSpacingProvider(this), styleProvider = RefundSnippetStyleProvider(this)))
        }
        val overlay = view.requireViewById<BaseNitroOverlay<NitroOverlayData>>(R.id.refund_overlay)
        this.overlay = overlay
        val title = view.requireViewById<TextView>(R.id.refund_title)
        val cross = view.requireViewById<View>(R.id.refund_cross)
        viewModel.pageTitle.observe(viewLifecycleOwner) { title.text = it }
        viewModel.crossButtonAction.observe(viewLifecycleOwner) { action -> cross.setOnClickListener { handleClickAction(action) } }
        cross.setOnClickListener { activity?.finish() }
        viewModel.resultData.observe(viewLifecycleOwner) { result ->
            val resource = result as? Resource<*> ?: return@observe
            overlay.setItem(NitroOverlayData().apply {
                when (resource.status) {
                    Resource.Status.LOADING -> overlayType = 2
                    Resource.Status.ERROR -> {
                        overlayType = 1
                        ncvType = 1
                        ncvRefreshClickListener = View.OnClickListener { viewModel.repository.fetchData() }
                    }
                    Resource.Status.SUCCESS -> overlayType = 0
                }
            })
            @Suppress("UNCHECKED_CAST")
            if (resource.status == Resource.Status.SUCCESS) adapter.setItems(resource.data as List<UniversalRvData>)
        }
        if (savedInstanceState == null || viewModel.resultData.value == null) viewModel.repository.fetchData()
    }

    /** Runs a server action of the page (a button's, the cross button's). */
    fun handleClickAction(clickAction: ActionItemData) {
        ActionItemResolver.resolve(clickAction, activity)
    }

    companion object {
        private const val PARAMS = "params"

        @JvmStatic
        fun newInstance(params: HashMap<String, String>) = ProMembershipRefundFragment().apply {
            arguments = Bundle().apply { putSerializable(PARAMS, params) }
        }
    }
}
