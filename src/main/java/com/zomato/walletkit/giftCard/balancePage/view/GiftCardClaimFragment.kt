package com.zomato.walletkit.giftCard.balancePage.view

import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.zomato.commons.events.Event
import com.zomato.commons.events.EventListener
import com.zomato.commons.events.EventBus
import com.zomato.commons.network.BaseGsonParser
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.walletkit.giftCard.giftCardClaimFragmentData.GiftCardClaimResponseData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.lib.data.action.GenericRefreshData
import com.zomato.walletkit.giftCard.GiftCardClaimRefreshTarget
import com.zomato.walletkit.giftCard.balancePage.viewModel.GiftCardBalanceVMImpl
import com.zomato.walletkit.wallet.utils.resolveAction
import java.io.Serializable

/**
 * The gift card claim page: one one-character field per character of the code; once all are
 * filled, submit claims the card (with the page's postback and deep-link params), and the answer's
 * action opens the balance page. A "gift_card_claim_page" refresh claims with the event's data.
 */
class GiftCardClaimFragment : Fragment() {

    /** What the page was opened with: the deep link's query params, the postback params and the code's length. */
    class InitModel(
        val deeplinkQueryParams: HashMap<String, String>? = null,
        val postbackParams: String? = null,
        val codeLength: Int = 0,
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
        submitButton = view.requireViewById<ZButton>(R.id.gift_card_submit).apply {
            setOnClickListener {
                if (!shouldEnableSubmit()) return@setOnClickListener
                val body = BaseGsonParser.toJson(hashMapOf("input_code" to inputFields.joinToString("") { it.inputText }), "walletkit")
                claim(GenericRefreshData(initModel?.postbackParams, body))
            }
            isClickable = false
        }
        val codeContainer = view.requireViewById<LinearLayout>(R.id.gift_card_code_container)
        this.codeContainer = codeContainer
        contentContainer = view
        loaderView = view.findViewById(R.id.gift_card_loader)
        imageView = view.findViewById(R.id.gift_card_image)
        titleTextView = view.findViewById(R.id.gift_card_title)
        infoSnippet = view.findViewById(R.id.gift_card_info)
        codeTitleTextView = view.findViewById(R.id.gift_card_code_title)
        pinTitleTextView = view.findViewById(R.id.gift_card_pin_title)
        pinContainer = view.findViewById(R.id.gift_card_pin_container)
        pinIcon = view.findViewById(R.id.gift_card_pin_icon)
        bottomTextView = view.findViewById(R.id.gift_card_bottom_text)
        val length = initModel?.codeLength ?: 0
        repeat(length) { inputFields.add(ZTextInputField(requireContext())) }
        inputFields.forEachIndexed { position, field ->
            field.setTextWatcher(GiftCardCodeTextWatcher(this, inputFields, length, true).apply { focusIndex = position })
            field.editText.setOnKeyListener(GiftCardCodeKeyListener(this, inputFields).apply { focusIndex = position })
            field.editText.imeOptions = if (position == length - 1) EditorInfo.IME_ACTION_DONE else EditorInfo.IME_ACTION_NEXT
            field.editText.setOnEditorActionListener(
                if (position == length - 1) GiftCardClaimEditorActionListener(this)
                else GiftCardCodeEditorActionListener(this, inputFields).apply { focusIndex = position }
            )
            codeContainer.addView(field)
        }
        viewModel.getClaimResponse().observe(viewLifecycleOwner, Observer { response ->
            val activity = activity ?: return@Observer
            response?.let { resolveAction(activity, ActionItemData("gift_card_claim", it)) }
        })
        // A failed claim (the view model's no-content overlay) shows the error line.
        viewModel.getOverlayData().observe(viewLifecycleOwner, Observer { overlay ->
            errorText?.visibility = if (overlay?.overlayType == 1) View.VISIBLE else View.GONE
        })
        EventBus.register(GiftCardClaimRefreshTarget, refreshListener)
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
