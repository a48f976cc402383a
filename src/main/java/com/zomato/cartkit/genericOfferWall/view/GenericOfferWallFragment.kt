package com.zomato.cartkit.genericOfferWall.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

/** The offer wall: a field to type a promo code, applied with the apply button's action through [promoHelper]. */
class GenericOfferWallFragment : Fragment() {
    class Binding(val root: LinearLayout, val promoInputField: EditText, val loader: ProgressBar)

    lateinit var binding: Binding

    /** The apply button: whether it can be tapped, and its data (its action applies the code). */
    class GenericOfferWallViewModel : ViewModel() {
        val applyButtonData = MutableLiveData<Pair<Boolean, ButtonData?>>()
    }

    val viewModel: GenericOfferWallViewModel by lazy { ViewModelProvider(this)[GenericOfferWallViewModel::class.java] }

    /** Applies codes: the code ([promoCode], [isTyped] when the user typed it) and whether it is being applied. */
    class PromoHelper {
        var isApplying = false
        var promoCode: String? = null
        var isTyped = false

        fun updatePromoCode(code: CharSequence, typed: Boolean) {
            promoCode = code.toString()
            isTyped = typed
        }

        /** Applies [code] by running [clickAction] in [context]; [autoApply]: the cart applies it without asking. */
        fun applyPromoCode(context: Context, clickAction: ActionItemData, code: CharSequence, autoApply: Boolean, typed: Boolean) {
            updatePromoCode(code, typed)
            isApplying = true
            try {
                ActionItemResolver.resolve(clickAction, context)
            } finally {
                isApplying = false
            }
        }
    }

    val promoHelper = PromoHelper()

    /** Whether a code is applied without asking (null: yes). */
    var autoApply: Boolean? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        binding = Binding(LinearLayout(context), EditText(context), ProgressBar(context).apply { visibility = View.GONE })
        binding.root.orientation = LinearLayout.VERTICAL
        binding.root.addView(binding.promoInputField)
        binding.root.addView(binding.loader)
        return binding.root
    }

    fun startLoading() {
        binding.loader.visibility = View.VISIBLE
    }
}
