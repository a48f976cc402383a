package com.zomato.library.locations.address.bottomsheet

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.utils.ViewUtils

/**
 * The sheet where the user gives a location's delivery instructions ([rvData], from its "data"
 * argument); its bottom button turns on once an instruction is given.
 */
class LocationDeliveryInstructionBottomSheet : BottomSheetDialogFragment() {

    var isDismissed = false
    var rvData: LocationDeliveryInstructionBottomSheetData? = null
    private lateinit var bottomButton: ZButton

    fun getBottomButton(): ZButton = bottomButton

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        rvData = arguments?.getSerializable(DATA) as? LocationDeliveryInstructionBottomSheetData
        val view = inflater.inflate(R.layout.sheet_location_delivery_instruction, container, false)
        bottomButton = view.requireViewById(R.id.instruction_bottom_button)
        return view
    }

    /** Turns the bottom button on: enabled, clickable and in the theme's colour. */
    fun enableBottomButton() {
        bottomButton.isEnabled = true
        bottomButton.isClickable = true
        ViewUtils.setRoundedBackground(
            ResourceUtils.getDimension(R.dimen.sushi_corner_radius),
            ContextCompat.getColor(bottomButton.context, R.color.sushi_red_500),
            bottomButton
        )
    }

    override fun onDismiss(dialog: DialogInterface) {
        isDismissed = true
        super.onDismiss(dialog)
    }

    companion object {
        const val DATA = "data"
    }
}
