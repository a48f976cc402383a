/*
 * Handles the OTP screen's dialog buttons: negative only dismisses, positive passes the activity,
 * track id and dialog to NativeOTPActivity.onDialogConfirmed, which decides what to do with the
 * dialog.
 */
package payments.zomato.paymentkit.nativeotp.view

import payments.zomato.paymentkit.ui.dialogs.CustomDialog

class NativeOTPDialogListener(val activity: NativeOTPActivity,
                              val trackId: String?) :
    CustomDialog.DialogActionListener {
    override fun onNegativeButtonClick(customDialog: CustomDialog) {
        customDialog.dismiss()
    }

    override fun onPositiveButtonClick(customDialog: CustomDialog) {
        NativeOTPActivity.onDialogConfirmed(activity, trackId, customDialog)
    }
}
