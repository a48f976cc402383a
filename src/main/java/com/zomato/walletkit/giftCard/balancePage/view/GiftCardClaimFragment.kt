package com.zomato.walletkit.giftCard.balancePage.view

import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.application.zomato.brandreferral.view.ObserverDispatcher2
import com.zomato.commons.events.Event
import com.zomato.commons.events.EventListener
import com.zomato.commons.events.EventBus
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.walletkit.giftCard.giftCardClaimFragmentData.GiftCardClaimResponseData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.library.locations.address.ui.SwitchObserver
import com.zomato.ui.lib.data.action.GenericRefreshData
import com.zomato.walletkit.giftCard.GiftCardClaimRefreshTarget
import com.zomato.walletkit.giftCard.balancePage.viewModel.GiftCardBalanceVMImpl
import java.io.Serializable

/**
 * The gift card claim page: on opening it asks its data from the server with the deep link's params
 * (the claim without a code), which [SwitchObserver] case 5 draws: one one-character field per 'X'
 * of the code's format. Once all are filled, the claim button posts the code; a refused claim shows
 * the error line, a claim that goes through runs its action (the balance page) and closes the page.
 * A "gift_card_claim_page" refresh claims with the event's data.
 */
class GiftCardClaimFragment : Fragment() {

    /** What the page was opened with: the deep link's query params. */
    class InitModel(
        val deeplinkQueryParams: HashMap<String, String>? = null,
        /** The page's data from the server (its claim button with its action, fields, texts). */
        var data: GiftCardClaimResponseData? = null
    ) : Serializable

    /** The host that shows the page's header title. */
    interface Communicator {
        fun setHeaderTitle(title: TextData)
    }

    val communicator: Communicator?
        get() = activity as? Communicator

    val initModel: InitModel? by lazy { arguments?.getSerializable(INIT_MODEL) as? InitModel }

    /** The page's views that its server data fills (see [GiftCardClaimResponseData]). */
    var loaderView: View? = null
    var contentContainer: View? = null
    var imageView: ImageView? = null
    var infoSnippet: ZTextView? = null
    var titleTextView: ZTextView? = null
    var codeTitleTextView: ZTextView? = null
    var pinTitleTextView: ZTextView? = null
    var bottomTextView: ZTextView? = null
    var pinIcon: TextView? = null
    var codeContainer: LinearLayout? = null
    var pinContainer: LinearLayout? = null

    /** The pin's one-character fields, built from the server's pin format. */
    val pinFields = ArrayList<ZTextInputField>()

    /** How many code and pin characters the formats ask for, each field's width, and the next prefill character. */
    var codeLength = 0
    var pinLength = 0
    var fieldWidth = 0
    var prefillIndex = 0

    /** A one-character field [width] px wide, showing [prefill] (if any); [index] is its place in the format. */
    fun createInputField(index: Int, width: Int, prefill: Char?): ZTextInputField? {
        val context = context ?: return null
        return ZTextInputField(context).apply {
            id = View.generateViewId()
            tag = index
            layoutParams = LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            prefill?.let { editText.setText(it.toString()) }
        }
    }

    /** The dash between groups of fields. */
    fun createSeparator(): View = TextView(requireContext()).apply { text = "-" }

    /** The last field's keyboard offers Done (submit) when the page's claim button can act. */
    fun shouldShowDoneAction(): Boolean = initModel?.data?.expandedButton?.clickAction != null

    var submitButton: ZButton? = null
    var errorText: TextView? = null
    var nitroOverlay: BaseNitroOverlay<NitroOverlayData>? = null
    val inputFields = ArrayList<ZTextInputField>()

    /** Set once a claim went through and its action ran: the page closes ([ObserverDispatcher2] case 24). */
    val claimedLiveData = MutableLiveData<ActionItemData?>()

    /** The code typed across [inputFields], and the PIN across [pinFields] (null when the card asks none). */
    fun getInputCodeAndPin(): Pair<String, String?> =
        Pair(inputFields.joinToString("") { it.inputText }, pinFields.takeIf { it.isNotEmpty() }?.joinToString("") { it.inputText })

    /** True while one listener sets a field's text, so the others skip reacting to it. */
    var isSettingText = false

    lateinit var viewModel: GiftCardBalanceVMImpl

    private val refreshListener = EventListener { event -> claim(event.content as? GenericRefreshData) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_gift_card_claim, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this, GiftCardBalanceViewModelFactory(this))[GiftCardBalanceVMImpl::class.java]
        errorText = view.findViewById(R.id.gift_card_error)
        nitroOverlay = view.findViewById(R.id.gift_card_overlay)
        submitButton = view.requireViewById<ZButton>(R.id.gift_card_submit).apply { isClickable = false }
        codeContainer = view.requireViewById(R.id.gift_card_code_container)
        contentContainer = view
        // The overlay shows while the page's data loads (or failed); the data hides it.
        loaderView = nitroOverlay
        imageView = view.findViewById(R.id.gift_card_image)
        titleTextView = view.findViewById(R.id.gift_card_title)
        infoSnippet = view.findViewById(R.id.gift_card_info)
        codeTitleTextView = view.findViewById(R.id.gift_card_code_title)
        pinTitleTextView = view.findViewById(R.id.gift_card_pin_title)
        pinContainer = view.findViewById(R.id.gift_card_pin_container)
        pinIcon = view.findViewById(R.id.gift_card_pin_icon)
        bottomTextView = view.findViewById(R.id.gift_card_bottom_text)
        viewModel.getClaimResponse().observe(viewLifecycleOwner, SwitchObserver(this, 5))
        viewModel.getOverlayData().observe(viewLifecycleOwner, GiftCardResultObserver(this, 0))
        claimedLiveData.observe(viewLifecycleOwner, ObserverDispatcher2(this, 24))
        EventBus.register(GiftCardClaimRefreshTarget, refreshListener)
        if (savedInstanceState == null) viewModel.claimGiftCard(null)
    }

    override fun onDestroyView() {
        EventBus.unregister(GiftCardClaimRefreshTarget, refreshListener)
        super.onDestroyView()
    }

    /** Submit is on once every code field holds its character. */
    fun shouldEnableSubmit(): Boolean = inputFields.isNotEmpty() && inputFields.all { it.inputText.length == 1 }

    private fun claim(data: GenericRefreshData?) {
        errorText?.visibility = View.GONE
        viewModel.claimGiftCard(data)
    }

    companion object {
        private const val INIT_MODEL = "init_model"

        @JvmStatic
        fun newInstance(initModel: InitModel): GiftCardClaimFragment =
            GiftCardClaimFragment().apply { arguments = Bundle().apply { putSerializable(INIT_MODEL, initModel) } }
    }
}
