package com.application.zomato.pro.common.snippets.activationCodeBottomSheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.application.zomato.R
import com.application.zomato.app.uikit.handleClickAction
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.library.zomato.ordering.data.pro.ProApplyActivationCodeActionData
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/**
 * Pro's sheet where the user types an activation code (its "data" argument says what the apply
 * button does): the code is checked with the server, whose answer's action runs, or whose message
 * shows below the input.
 */
class ProActivationCodeBottomSheet : BottomSheetDialogFragment(), CoroutineScope by MainScope() {
    var inputField: ZTextInputField? = null
    var errorView: TextView? = null
    var loaderView: View? = null

    /** The code that was last applied. */
    var activationCode: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.sheet_pro_activation_code, container, false)
        inputField = view.findViewById(R.id.activation_code_input)
        errorView = view.findViewById(R.id.activation_code_error)
        loaderView = view.findViewById(R.id.activation_code_loader)
        val data = arguments?.getSerializable(DATA) as? ProApplyActivationCodeActionData ?: ProApplyActivationCodeActionData()
        view.requireViewById<ZButton>(R.id.activation_code_apply).setOnClickListener(ViewClickDispatcher(0, this, data))
        return view
    }

    override fun onDestroy() {
        cancel()
        super.onDestroy()
    }

    /** Runs [action] in the sheet's activity and closes the sheet. */
    fun handleClickAction(action: ActionItemData) {
        val context = context ?: return
        handleClickAction(context, action, null, null, null)
        dismissAllowingStateLoss()
    }

    /** Checks [code] with the server: a success runs its action, anything else shows its message. */
    suspend fun validateActivationCode(code: String) {
        val response = RetrofitHelper.createService(ProActivationCodeApi::class.java, "zomato").validateActivationCode(code)
        loaderView?.visibility = View.GONE
        val action = response.action
        if (response.status == "success" && action != null) {
            handleClickAction(action)
        } else {
            showError(response.message)
        }
    }

    /** Hides the loader and shows [message] (or the generic one) below the input. */
    fun showError(message: String?) {
        loaderView?.visibility = View.GONE
        errorView?.text = message ?: getString(R.string.something_went_wrong_generic)
        errorView?.visibility = View.VISIBLE
    }

    companion object {
        const val DATA = "data"
    }
}
